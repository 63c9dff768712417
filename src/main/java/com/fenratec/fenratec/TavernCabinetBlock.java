package com.fenratec.fenratec;

import java.util.List;

import net.minecraft.core.BlockPos;
import net.minecraft.world.level.block.state.BlockBehaviour;

/**
 * A tavern cabinet two cells wide and two tall. The master is in the upper row, which is why its
 * item is a ShelfItem lifting 1. Serves both tavern_cabinet and tavern_cabinet_empty.
 */
public class TavernCabinetBlock extends MultiCellFurnitureBlock {

    // north-facing, in pixels: the body, then the cornice standing out at the top
    private static final double[][] BOXES = {
            { 0, -16, 2, 32, 14, 16 },
            { -0.5, 14, 1, 32.5, 16, 16 },
    };

    /**
     * x up to 32 and y from -16: the master, its east neighbour in the north layout and the two
     * cells below. The cornice's half pixel past each side adds no cell.
     */
    private static final List<BlockPos> NORTH_CELLS = List.of(
            new BlockPos(0, 0, 0), new BlockPos(1, 0, 0),
            new BlockPos(0, -1, 0), new BlockPos(1, -1, 0));

    public TavernCabinetBlock(BlockBehaviour.Properties properties) {
        super(properties, BOXES, NORTH_CELLS);
    }
}
