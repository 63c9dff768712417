/*
 * Declares a nine-cell shelf, three wide and three high, as data for MultiCellFurnitureBlock,
 * built like the two-wide shelf.
 */
package com.fenratec.fenratec;

import java.util.List;

import net.minecraft.core.BlockPos;
import net.minecraft.world.level.block.state.BlockBehaviour;

/**
 * Grande étagère blacksmith — même archétype que la petite
 * {@link BlacksmithShelfBlock}, sur 3 cellules de large et 3 de haut.
 */
public class BlacksmithShelfLongBlock extends MultiCellFurnitureBlock {

    /**
     * The right panel moves to x 29..32 and the boards widen to -13..29. x spans -16..32, which is
     * three 16-pixel cells at x -1, 0 and 1, each present in rows y -1, 0 and 1.
     */
    private static final double[][] BOXES = {
            {-16, -16, 0, -13, 32, 16},
            {29, -16, 0, 32, 32, 16},
            {-13, -2, 1, 29, 0, 15},
            {-13, 14, 1, 29, 16, 15},
            {-13, 30, 1, 29, 32, 15},
    };
    private static final List<BlockPos> NORTH_CELLS = List.of(
            new BlockPos(0, 0, 0), new BlockPos(-1, 0, 0),
            new BlockPos(1, 0, 0), new BlockPos(0, -1, 0),
            new BlockPos(-1, -1, 0), new BlockPos(1, -1, 0),
            new BlockPos(0, 1, 0), new BlockPos(-1, 1, 0),
            new BlockPos(1, 1, 0));

    public BlacksmithShelfLongBlock(BlockBehaviour.Properties properties) {
        super(properties, BOXES, NORTH_CELLS);
    }
}
