package com.fenratec.fenratec;

import java.util.List;

import net.minecraft.core.BlockPos;
import net.minecraft.world.level.block.state.BlockBehaviour;

/**
 * A boar's head on a wooden plaque, one cell on a wall.
 */
public class TavernBoarHeadMountBlock extends WallMultiCellFurnitureBlock {

    /**
     * North-facing, in pixels: the wall is on the south side (z = 16). The plaque lies flat on
     * it and the head stands out 8 pixels.
     */
    private static final double[][] BOXES = {
            { 2, 2, 14, 14, 14, 16 },
            { 4, 3, 6, 12, 12, 14 },
    };

    /** The head fits in its own cell, so there are no dummies. */
    private static final List<BlockPos> NORTH_CELLS = List.of(new BlockPos(0, 0, 0));

    public TavernBoarHeadMountBlock(BlockBehaviour.Properties properties) {
        super(properties, BOXES, NORTH_CELLS);
    }
}
