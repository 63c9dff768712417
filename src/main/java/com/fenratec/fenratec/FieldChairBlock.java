/*
 * A two-cell chair whose north-facing boxes put the seat in the lower cell and a backrest reaching
 * pixel 21 in the cell above; using it seats the player through SeatEntity at SEAT_HEIGHT.
 */
package com.fenratec.fenratec;

import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;

import org.jetbrains.annotations.NotNull;

/**
 * A chair two cells tall: the seat in the lower cell and the backrest reaching
 * into the cell above. See {@link MultiCellFurnitureBlock} for the geometry convention.
 */
public class FieldChairBlock extends MultiCellFurnitureBlock {

    /**
     * Height passed to SeatEntity.sit, lower than the 0.36 used by FeastChairBlock.
     */
    private static final double SEAT_HEIGHT = 0.30;

    // north-facing, in pixels: seat, then backrest
    private static final double[][] BOXES = {
            { 0.5, 0, 1.5, 15.5, 9, 14.5 },
            { 1.5, 9, 10.5, 14.5, 21, 14 },
    };

    private static final java.util.List<net.minecraft.core.BlockPos> NORTH_CELLS = java.util.List.of(
            new net.minecraft.core.BlockPos(0, 0, 0),
            new net.minecraft.core.BlockPos(0, 1, 0));

    public FieldChairBlock(BlockBehaviour.Properties properties) {
        super(properties, BOXES, NORTH_CELLS);
    }

    @Override
    public @NotNull net.minecraft.world.InteractionResult m_6227_(@NotNull BlockState state, @NotNull net.minecraft.world.level.Level level, @NotNull net.minecraft.core.BlockPos pos,
                                                                  @NotNull net.minecraft.world.entity.player.Player player, @NotNull net.minecraft.world.InteractionHand hand,
                                                                  @NotNull net.minecraft.world.phys.BlockHitResult hit) {
        // Players using the secondary action or already riding something are left to default
        // handling with PASS.
        if (player.m_36341_() || player.m_20159_()) {
            return net.minecraft.world.InteractionResult.PASS;
        }
        // A refused seat returns PASS so other handling can run; a successful one returns a
        // success for the calling side.
        if (!SeatEntity.sit(level, pos, player, SEAT_HEIGHT)) {
            return net.minecraft.world.InteractionResult.PASS;
        }
        return net.minecraft.world.InteractionResult.m_19078_(level.f_46443_);
    }
}
