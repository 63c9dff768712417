package com.fenratec.fenratec;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.DyeColor;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.BlockGetter;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.LevelAccessor;
import net.minecraft.world.level.LevelReader;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.StateDefinition;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.HitResult;
import net.minecraft.world.phys.shapes.Shapes;
import net.minecraft.world.phys.shapes.VoxelShape;

import org.jetbrains.annotations.NotNull;

/**
 * The field lantern hanging from the block above it. {@link FieldLanternItem} places it when
 * the underside of a block is clicked, with the stack's colour; it stays only while that block
 * holds it.
 *
 * <p>Use with dye in hand colours it; any other use does nothing.
 */
public class FieldLanternCeilingBlock extends ModFacingBlock {

    /**
     * Lantern body, then the hook it hangs by, in pixels. The hook reaches the top of the cell,
     * where the supporting block is.
     */
    private static final VoxelShape SHAPE = Shapes.m_83110_(
            Block.m_49796_(3, 0, 3, 13, 12, 13),
            Block.m_49796_(7, 12, 7, 9, 16, 9));

    public FieldLanternCeilingBlock(BlockBehaviour.Properties properties) {
        super(properties, SHAPE);
        // White by default; FieldLanternItem then sets the stack's colour on placement.
        this.m_49959_(this.m_49966_().m_61124_(FurnitureDye.COLOR, DyeColor.WHITE));
    }

    @Override
    protected void m_7926_(StateDefinition.Builder<Block, BlockState> builder) {
        super.m_7926_(builder);
        builder.m_61104_(FurnitureDye.COLOR);
    }

    @Override
    public boolean m_7898_(@NotNull BlockState state, @NotNull LevelReader level, @NotNull BlockPos pos) {
        // Support needs a sturdy downward face on the block directly above. FieldLanternItem checks
        // this before placing, so an unsupported lantern is refused.
        BlockPos above = pos.m_7494_();
        return level.m_8055_(above).m_60783_(level, above, Direction.DOWN);
    }

    @Override
    public @NotNull BlockState m_7417_(@NotNull BlockState state, @NotNull Direction direction,
                                      @NotNull BlockState neighborState, @NotNull LevelAccessor level,
                                      @NotNull BlockPos pos, @NotNull BlockPos neighborPos) {
        // Only a change above can take the support away; the lantern then turns into air.
        if (direction == Direction.UP && !m_7898_(state, level, pos)) {
            return Blocks.f_50016_.m_49966_();
        }
        return super.m_7417_(state, direction, neighborState, level, pos, neighborPos);
    }

    @Override
    public @NotNull InteractionResult m_6227_(@NotNull BlockState state, @NotNull Level level, @NotNull BlockPos pos,
                                              @NotNull Player player, @NotNull InteractionHand hand,
                                              @NotNull BlockHitResult hit) {
        return FurnitureDye.apply(level, pos, state, player, hand);
    }

    @Override
    public @NotNull ItemStack getCloneItemStack(BlockState state, HitResult target, BlockGetter level,
                                                BlockPos pos, Player player) {
        // The block has no item of its own; pick-block gives the lantern item that places it.
        return new ItemStack(ModItems.FIELD_LANTERN.get());
    }
}
