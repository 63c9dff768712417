/*
 * A wall-hung decoration three cells wide: the master in the middle and one cell to each side in
 * the north-facing layout, shaped by one thin box along the back face.
 */
package com.fenratec.fenratec;

import java.util.List;

import net.minecraft.core.BlockPos;
import net.minecraft.world.level.block.state.BlockBehaviour;

/**
 * Three-by-one large maple-leaf streamer hanging on a wall.
 */
public class LargeMapleLeafStreamerBlock extends WallMultiCellFurnitureBlock {

    /**
     * The box spans x from -8 to 24 pixels, which is 32 pixels or two blocks wide, and z from 15
     * to 16, a one-pixel layer at the back.
     */
    private static final double[][] BOXES = {
            {-8, 0, 15, 24, 16, 16},
    };

    private static final List<BlockPos> NORTH_CELLS = List.of(
            new BlockPos(0, 0, 0),
            new BlockPos(-1, 0, 0),
            new BlockPos(1, 0, 0)
    );

    public LargeMapleLeafStreamerBlock(BlockBehaviour.Properties properties) {
        super(properties, BOXES, NORTH_CELLS, false);
    }
}
