package com.fenratec.fenratec;

import java.util.List;

import net.minecraft.core.BlockPos;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.DyeColor;
import net.minecraft.world.level.BlockGetter;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.StateDefinition;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.Vec3;

import org.jetbrains.annotations.NotNull;

/**
 * A haystack two cells long: a large bale with a smaller one on top, tied with a dyeable band.
 * Every cell is bouncy: landing on it halves the fall distance and throws a falling entity back
 * up. The dummies get that from {@link MultiblockDummyBlock} through {@link #isDummyBouncy}; the
 * master cell applies the same rule itself, so the whole stack behaves alike.
 *
 * <p>Use with dye in hand colours it; any other use does nothing.
 */
public class FieldHaystackBlock extends MultiCellFurnitureBlock {

    // north-facing, in pixels: lower bale, then upper bale
    private static final double[][] BOXES = {
            { 0, 0, 0, 32, 16, 16 },
            { 4, 16, 2, 28, 24, 14 },
    };

    /**
     * The bales run to 32 pixels along x and the upper one rises to 24 pixels, so the cell east of
     * the master and the two cells above are claimed too.
     */
    private static final List<BlockPos> NORTH_CELLS = List.of(
            new BlockPos(0, 0, 0),
            new BlockPos(1, 0, 0),
            new BlockPos(0, 1, 0),
            new BlockPos(1, 1, 0));

    public FieldHaystackBlock(BlockBehaviour.Properties properties) {
        super(properties, BOXES, NORTH_CELLS);
        // White by default; COLOR is added in m_7926_, so it can be set here.
        this.m_49959_(this.m_49966_().m_61124_(FurnitureDye.COLOR, DyeColor.WHITE));
    }

    @Override
    protected void m_7926_(StateDefinition.Builder<Block, BlockState> builder) {
        // The super call keeps FACING; COLOR goes on top of it.
        super.m_7926_(builder);
        builder.m_61104_(FurnitureDye.COLOR);
    }

    @Override
    public @NotNull InteractionResult m_6227_(@NotNull BlockState state, @NotNull Level level, @NotNull BlockPos pos,
                                              @NotNull Player player, @NotNull InteractionHand hand,
                                              @NotNull BlockHitResult hit) {
        // Only dyeing does anything here; a dummy cell routes its use to this master.
        return FurnitureDye.apply(level, pos, state, player, hand);
    }

    /** Every dummy cell of the haystack is bouncy. */
    @Override
    public boolean isDummyBouncy(BlockState masterState, BlockPos offset) {
        return true;
    }

    // Landing on the master halves the fall distance, as on a bouncy dummy cell.
    @Override
    public void m_142072_(@NotNull Level level, @NotNull BlockState state, @NotNull BlockPos pos,
                          @NotNull Entity entity, float fallDistance) {
        super.m_142072_(level, state, pos, entity, fallDistance * 0.5F);
    }

    @Override
    public void m_5548_(@NotNull BlockGetter level, @NotNull Entity entity) {
        // The same bounce as MultiblockDummyBlock: an entity that suppresses bouncing (one
        // sneaking) lands as on any block.
        if (entity.m_20162_()) {
            super.m_5548_(level, entity);
            return;
        }
        Vec3 motion = entity.m_20184_();
        // Only downward motion is reflected, keeping 66% for living entities and 52.8% for others.
        if (motion.f_82480_ < 0) {
            entity.m_20334_(motion.f_82479_,
                    -motion.f_82480_ * 0.66D * (entity instanceof LivingEntity ? 1.0D : 0.8D),
                    motion.f_82481_);
        }
    }
}
