package com.fenratec.fenratec;

import java.util.List;

import net.minecraft.core.BlockPos;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.DyeColor;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.StateDefinition;
import net.minecraft.world.phys.BlockHitResult;

import org.jetbrains.annotations.NotNull;

/**
 * A field table two cells long, with a dyeable cloth over its top.
 * See {@link MultiCellFurnitureBlock} for the geometry convention.
 *
 * <p>Use with dye in hand colours it; any other use does nothing.
 */
public class FieldTableBlock extends MultiCellFurnitureBlock {

    // north-facing, in pixels: top, then the four legs
    private static final double[][] BOXES = {
            { 0, 13, 0, 32, 16, 16 },
            { 1, 0, 1, 4, 13, 4 },
            { 28, 0, 1, 31, 13, 4 },
            { 1, 0, 12, 4, 13, 15 },
            { 28, 0, 12, 31, 13, 15 },
    };

    /**
     * The top runs to 32 pixels along x, so the cell one block east (in the north frame) is
     * claimed too; the two far legs stand in it.
     */
    private static final List<BlockPos> NORTH_CELLS = List.of(
            new BlockPos(0, 0, 0),
            new BlockPos(1, 0, 0));

    public FieldTableBlock(BlockBehaviour.Properties properties) {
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
}
