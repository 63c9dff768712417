/*
 * Declares a six-cell shelf, two cells wide and three high, as data for MultiCellFurnitureBlock:
 * north-oriented pixel boxes and cell offsets with the master first.
 */
package com.fenratec.fenratec;

import java.util.List;

import net.minecraft.core.BlockPos;
import net.minecraft.world.level.block.state.BlockBehaviour;

/**
 * Étagère blacksmith — multicellule de 2 cellules de large sur 3 de haut.
 */
public class BlacksmithShelfBlock extends MultiCellFurnitureBlock {

    /**
     * Side panels cover y -16..32, all three rows. The boards at y -2..0, 14..16 and 30..32 each
     * sit at the top of one row.
     */
    private static final double[][] BOXES = {
            {-16, -16, 0, -13, 32, 16},
            {13, -16, 0, 16, 32, 16},
            {-13, -2, 1, 13, 0, 15},
            {-13, 14, 1, 13, 16, 15},
            {-13, 30, 1, 13, 32, 15},
    };
    private static final List<BlockPos> NORTH_CELLS = List.of(
            new BlockPos(0, 0, 0), new BlockPos(-1, 0, 0),
            new BlockPos(0, -1, 0), new BlockPos(-1, -1, 0),
            new BlockPos(0, 1, 0), new BlockPos(-1, 1, 0));

    public BlacksmithShelfBlock(BlockBehaviour.Properties properties) {
        super(properties, BOXES, NORTH_CELLS);
    }
}
