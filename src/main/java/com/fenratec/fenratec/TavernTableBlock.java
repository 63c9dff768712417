package com.fenratec.fenratec;

import java.util.List;

import net.minecraft.core.BlockPos;
import net.minecraft.world.level.block.state.BlockBehaviour;

/**
 * A long tavern table over two cells side by side.
 */
public class TavernTableBlock extends MultiCellFurnitureBlock {

    // north-facing, in pixels: the top, then a leg at each corner
    private static final double[][] BOXES = {
            { 0, 13, 1, 32, 16, 15 },
            { 1, 0, 2, 4, 13, 5 },
            { 28, 0, 2, 31, 13, 5 },
            { 1, 0, 11, 4, 13, 14 },
            { 28, 0, 11, 31, 13, 14 },
    };

    /** The top runs to x = 32, so the cell east of the master in the north layout is claimed. */
    private static final List<BlockPos> NORTH_CELLS = List.of(
            new BlockPos(0, 0, 0),
            new BlockPos(1, 0, 0));

    public TavernTableBlock(BlockBehaviour.Properties properties) {
        super(properties, BOXES, NORTH_CELLS);
    }
}
