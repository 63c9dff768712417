/*
 * A cornucopia lying across two cells, given as two north-facing pixel boxes plus the cells they
 * cover, both handed to MultiCellFurnitureBlock.
 */
package com.fenratec.fenratec;

import net.minecraft.world.level.block.state.BlockBehaviour;

/**
 * A cornucopia lying across two horizontal cells.
 */
public class CornucopiaBlock extends MultiCellFurnitureBlock {

    // north-facing, in pixels
    private static final double[][] BOXES = {
            { 0, 0, -2, 16, 7.5, 7 },
            { 2.75, 0, 4.94, 13.25, 11.6, 26.17 },
    };

    /**
     * The second cell lies one step toward +z, because the horn box runs to z 26.17, past the
     * first cell's 16-pixel edge.
     */
    private static final java.util.List<net.minecraft.core.BlockPos> NORTH_CELLS = java.util.List.of(
            new net.minecraft.core.BlockPos(0, 0, 0),
            new net.minecraft.core.BlockPos(0, 0, 1));

    public CornucopiaBlock(BlockBehaviour.Properties properties) {
        super(properties, BOXES, NORTH_CELLS);
    }
}
