package com.fenratec.fenratec;

import java.util.List;

import net.minecraft.core.BlockPos;
import net.minecraft.world.level.block.state.BlockBehaviour;

/**
 * One-cell small maple-leaf streamer hanging on a wall.
 */
public class SmallMapleLeafStreamerBlock extends WallMultiCellFurnitureBlock {

    /**
     * Pixel box for the north-facing model. It spans the cell's width and hangs from the top down
     * to 2 px; z from 15 to 16 keeps it a 1 px layer against the wall.
     */
    private static final double[][] BOXES = {
            {0, 2, 15, 16, 16, 16},
    };

    /**
     * The box stays inside the master's cell, so no dummy is needed.
     */
    private static final List<BlockPos> NORTH_CELLS = List.of(
            new BlockPos(0, 0, 0)
    );

    public SmallMapleLeafStreamerBlock(BlockBehaviour.Properties properties) {
        super(properties, BOXES, NORTH_CELLS, false);
    }
}
