/*
 * Declares a two-cell log holder purely as data for MultiCellFurnitureBlock: north-oriented pixel
 * boxes relative to the master, and the cell list.
 */
package com.fenratec.fenratec;

import java.util.List;

import net.minecraft.core.BlockPos;
import net.minecraft.world.level.block.state.BlockBehaviour;

/**
 * Porte-bûches sur deux cellules horizontales.
 */
public class BlacksmithLogHolderBlock extends MultiCellFurnitureBlock {

    /**
     * x spans -16..16, covering the master (0..16) and the cell at x -1. Two uprights at y 12..16
     * stand near the outer edges.
     */
    private static final double[][] BOXES = {
            {-16, 0, 0, 16, 12, 16},
            {-15, 12, 0, -13, 16, 16},
            {13, 12, 0, 15, 16, 16}
    };
    private static final List<BlockPos> NORTH_CELLS = List.of(
            new BlockPos(0, 0, 0),
            new BlockPos(-1, 0, 0));

    public BlacksmithLogHolderBlock(BlockBehaviour.Properties properties) {
        super(properties, BOXES, NORTH_CELLS);
    }
}
