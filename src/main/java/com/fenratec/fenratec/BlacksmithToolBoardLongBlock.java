/*
 * Declares a three-cell wall tool board centred on the master, with one neighbour on each side
 * along x.
 */
package com.fenratec.fenratec;

import java.util.List;

import net.minecraft.core.BlockPos;
import net.minecraft.world.level.block.state.BlockBehaviour;

public class BlacksmithToolBoardLongBlock extends WallMultiCellFurnitureBlock {

    /**
     * x runs from -16 to 32, so the box spans the cells at x -1, 0 and 1 that NORTH_CELLS lists.
     */
    private static final double[][] BOXES = {
            { -16, -2, 10.5, 32, 18, 16 }
    };

    private static final List<BlockPos> NORTH_CELLS = List.of(
            new BlockPos(0, 0, 0),
            new BlockPos(-1, 0, 0),
            new BlockPos(1, 0, 0)
    );

    public BlacksmithToolBoardLongBlock(BlockBehaviour.Properties properties) {
        super(properties, BOXES, NORTH_CELLS);
    }
}
