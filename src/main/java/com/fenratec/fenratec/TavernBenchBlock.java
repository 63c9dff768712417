package com.fenratec.fenratec;

import java.util.List;

import net.minecraft.core.BlockPos;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.BlockHitResult;

import org.jetbrains.annotations.NotNull;

/**
 * A tavern bench over two cells side by side. Using either cell seats the player on the master
 * cell (a dummy routes the use here with the master's position), with the field chair's refusals.
 */
public class TavernBenchBlock extends MultiCellFurnitureBlock {

    /** Height handed to SeatEntity.sit: the seat top is at 10 pixels, as the stool's. */
    private static final double SEAT_HEIGHT = 0.36;

    // north-facing, in pixels: the seat board, then a trestle leg at each end
    private static final double[][] BOXES = {
            { 0, 7, 3, 32, 10, 13 },
            { 1, 0, 4, 4, 7, 12 },
            { 28, 0, 4, 31, 7, 12 },
    };

    /** The board runs to x = 32, so the cell east of the master in the north layout is claimed. */
    private static final List<BlockPos> NORTH_CELLS = List.of(
            new BlockPos(0, 0, 0),
            new BlockPos(1, 0, 0));

    public TavernBenchBlock(BlockBehaviour.Properties properties) {
        super(properties, BOXES, NORTH_CELLS);
    }

    @Override
    public @NotNull InteractionResult m_6227_(@NotNull BlockState state, @NotNull Level level, @NotNull BlockPos pos,
                                              @NotNull Player player, @NotNull InteractionHand hand,
                                              @NotNull BlockHitResult hit) {
        // Either player check refuses seating.
        if (player.m_36341_() || player.m_20159_()) {
            return InteractionResult.PASS;
        }
        // When SeatEntity.sit refuses (the seat is taken), PASS leaves the click to other handlers.
        if (!SeatEntity.sit(level, pos, player, SEAT_HEIGHT)) {
            return InteractionResult.PASS;
        }
        return InteractionResult.m_19078_(level.f_46443_);
    }
}
