/*
 * Declares a two-cell wall tool board that passes a single box and its cell offsets to
 * WallMultiCellFurnitureBlock.
 */
package com.fenratec.fenratec;

import java.util.List;

import net.minecraft.core.BlockPos;
import net.minecraft.world.level.block.state.BlockBehaviour;

public class BlacksmithToolBoardBlock extends WallMultiCellFurnitureBlock {

    /**
     * The board sits at z 10.5 to 16 and runs from y -2 to 18. The boxes are doubles, so
     * fractional values like 10.5 are allowed.
     */
    private static final double[][] BOXES = {
            { -16, -2, 10.5, 17, 18, 16 }
    };

    private static final List<BlockPos> NORTH_CELLS = List.of(
            new BlockPos(0, 0, 0),
            new BlockPos(-1, 0, 0)
    );

    public BlacksmithToolBoardBlock(BlockBehaviour.Properties properties) {
        super(properties, BOXES, NORTH_CELLS);
    }
}
