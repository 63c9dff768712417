/*
 * Declares a free-standing sword rack that covers two cells in a row. Its collision boxes and cell
 * offsets go to the MultiCellFurnitureBlock constructor.
 */
package com.fenratec.fenratec;

import java.util.List;

import net.minecraft.core.BlockPos;
import net.minecraft.world.level.block.state.BlockBehaviour;

public class BlacksmithSwordRackEmptyBlock extends MultiCellFurnitureBlock {

    /**
     * Boxes are written for the north-facing layout. Negative x values lie toward the (-1,0,0)
     * cell listed in NORTH_CELLS, so the base and cross piece stretch across both cells.
     */
    private static final double[][] BOXES = {
            { -15, 0, 0, 15, 2, 16 },      // base plank
            { -15, 2, 7, -12, 16, 9 },     // post left
            { 12, 2, 7, 15, 16, 9 },       // post right
            { -12, 15, 7, 12, 16, 9 }      // cross piece near top
    };

    private static final List<BlockPos> NORTH_CELLS = List.of(
            new BlockPos(0, 0, 0),
            new BlockPos(-1, 0, 0)
    );

    public BlacksmithSwordRackEmptyBlock(BlockBehaviour.Properties properties) {
        super(properties, BOXES, NORTH_CELLS);
    }
}
