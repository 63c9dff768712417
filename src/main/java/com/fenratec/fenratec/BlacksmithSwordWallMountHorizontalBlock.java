/*
 * Declares a horizontal wall-mounted sword holder that covers the master cell and the cell at x
 * -1. It passes one box and its cell list to WallMultiCellFurnitureBlock.
 */
package com.fenratec.fenratec;

import java.util.List;

import net.minecraft.core.BlockPos;
import net.minecraft.world.level.block.state.BlockBehaviour;

public class BlacksmithSwordWallMountHorizontalBlock extends WallMultiCellFurnitureBlock {

    /**
     * One slab, from z 12 to 16 in the north layout, that runs from x -16 to 17 across both listed
     * cells.
     */
    private static final double[][] BOXES = {
            { -16, 0, 12, 17, 15, 16 }
    };

    private static final List<BlockPos> NORTH_CELLS = List.of(
            new BlockPos(0, 0, 0),
            new BlockPos(-1, 0, 0)
    );

    public BlacksmithSwordWallMountHorizontalBlock(BlockBehaviour.Properties properties) {
        super(properties, BOXES, NORTH_CELLS);
    }
}
