package com.fenratec.fenratec;

import java.util.List;

import net.minecraft.core.BlockPos;
import net.minecraft.world.level.block.state.BlockBehaviour;

/**
 * Three-cell table: the master with one neighbour on each side along x.
 */
public class BlacksmithWorktableLongBlock extends MultiCellFurnitureBlock {

    /**
     * x from -16 to 32 fills the cells at offsets -1, 0 and 1 completely.
     */
    private static final double[][] BOXES = {
            { -16, 0, 0, 32, 16, 16 }        // the table
    };

    private static final List<BlockPos> NORTH_CELLS = List.of(
            new BlockPos(0, 0, 0),
            new BlockPos(-1, 0, 0),
            new BlockPos(1, 0, 0)
    );

    public BlacksmithWorktableLongBlock(BlockBehaviour.Properties properties) {
        super(properties, BOXES, NORTH_CELLS);
    }
}
