package com.fenratec.fenratec;

import java.util.List;

import net.minecraft.core.BlockPos;
import net.minecraft.world.level.block.state.BlockBehaviour;

/**
 * Acorn Lantern: a two-cell hanging lantern. The master cell holds the stem
 * and the top of the acorn, which reaches down into the cell below.
 */
public class AcornLanternBlock extends MultiCellFurnitureBlock {
    /**
     * Pixel boxes relative to the master cell. The body starts at y=-5, so it reaches into the
     * cell below, which NORTH_CELLS must list.
     */
    private static final double[][] BOXES = {
            {2.5, -5, 2.5, 13.5, 8, 13.5},    // acorn body, reaching into the cell below
            {7, 8, 7, 9, 16, 9}               // stem above the acorn
    };

    /**
     * Offsets for a north facing. (0, -1, 0) is the lower cell holding the bottom of the acorn.
     */
    private static final List<BlockPos> NORTH_CELLS = List.of(
            new BlockPos(0, 0, 0),
            new BlockPos(0, -1, 0)
    );

    public AcornLanternBlock(BlockBehaviour.Properties properties) {
        super(properties, BOXES, NORTH_CELLS);
    }
}
