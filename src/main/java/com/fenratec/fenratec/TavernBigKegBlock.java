package com.fenratec.fenratec;

import java.util.List;

import net.minecraft.core.BlockPos;
import net.minecraft.world.level.block.state.BlockBehaviour;

/**
 * A big keg lying in a cradle, two cells wide and two tall, its tap at the front.
 */
public class TavernBigKegBlock extends MultiCellFurnitureBlock {

    // north-facing, in pixels: cradle, barrel, tap
    private static final double[][] BOXES = {
            { 0, 0, 1, 32, 4, 15 },
            { 1, 4, 2, 31, 30, 16 },
            { 14, 8, 0, 18, 12, 2 },
    };

    /** x up to 32 and y up to 30: the master, its east neighbour and the two cells above. */
    private static final List<BlockPos> NORTH_CELLS = List.of(
            new BlockPos(0, 0, 0), new BlockPos(1, 0, 0),
            new BlockPos(0, 1, 0), new BlockPos(1, 1, 0));

    public TavernBigKegBlock(BlockBehaviour.Properties properties) {
        super(properties, BOXES, NORTH_CELLS);
    }
}
