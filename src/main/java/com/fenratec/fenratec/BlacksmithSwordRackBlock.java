/*
 * Declares a two-cell sword rack as data for MultiCellFurnitureBlock: a 2-pixel base plate and an
 * upright panel at z 4..10. Both span x -15..15 across the master and the cell at x -1.
 */
package com.fenratec.fenratec;

import java.util.List;

import net.minecraft.core.BlockPos;
import net.minecraft.world.level.block.state.BlockBehaviour;

/**
 * Râtelier à épées blacksmith — multicellule de 2 cellules horizontales.
 */
public class BlacksmithSwordRackBlock extends MultiCellFurnitureBlock {

    private static final double[][] BOXES = {
            {-15, 0, 0, 15, 2, 16},
            {-15, 2, 4, 15, 16, 10},
    };
    private static final List<BlockPos> NORTH_CELLS = List.of(
            new BlockPos(0, 0, 0), new BlockPos(-1, 0, 0));

    public BlacksmithSwordRackBlock(BlockBehaviour.Properties properties) {
        super(properties, BOXES, NORTH_CELLS);
    }
}
