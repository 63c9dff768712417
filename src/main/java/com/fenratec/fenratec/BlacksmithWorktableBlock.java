package com.fenratec.fenratec;

import java.util.List;

import net.minecraft.core.BlockPos;
import net.minecraft.world.level.block.state.BlockBehaviour;

/**
 * Two-cell table: the master and its x - 1 neighbour in the north layout.
 */
public class BlacksmithWorktableBlock extends MultiCellFurnitureBlock {

    /**
     * Full-height box from x -16 to 16 fills both cells exactly.
     */
    private static final double[][] BOXES = {
            { -16, 0, 0, 16, 16, 16 }        // the table
    };

    private static final List<BlockPos> NORTH_CELLS = List.of(
            new BlockPos(0, 0, 0),
            new BlockPos(-1, 0, 0)
    );

    public BlacksmithWorktableBlock(BlockBehaviour.Properties properties) {
        super(properties, BOXES, NORTH_CELLS);
    }
}
