package com.fenratec.fenratec;

import java.util.List;

import net.minecraft.core.BlockPos;
import net.minecraft.world.level.block.state.BlockBehaviour;

/**
 * A keg station: a rack with kegs on it, two cells wide and two tall, drawn by
 * {@link MarketPropRenderer} at 2x.
 */
public class TavernKegStationBlock extends MarketPropBlock {

    // north-facing, in pixels: the rack, then the row of kegs on it
    private static final double[][] BOXES = {
            { 0, 0, 2, 32, 10, 16 },
            { 1, 10, 3, 31, 28, 15 },
    };

    private static final List<BlockPos> NORTH_CELLS = List.of(
            new BlockPos(0, 0, 0), new BlockPos(1, 0, 0),
            new BlockPos(0, 1, 0), new BlockPos(1, 1, 0));

    /**
     * A 16-pixel model drawn at 2x covers 32 pixels from its origin: x 0..32 and y 0..32 over the
     * four cells, and z -8..24, so a model centred in depth lands in the one row of cells.
     */
    private static final double ORIGIN_X = 0, ORIGIN_Y = 0, ORIGIN_Z = -8;

    /** The model reaches two blocks from the master; one more block of margin. */
    private static final double RENDER_RADIUS = 3.0D;

    public TavernKegStationBlock(BlockBehaviour.Properties properties) {
        super(properties, BOXES, NORTH_CELLS, ORIGIN_X, ORIGIN_Y, ORIGIN_Z, RENDER_RADIUS);
    }
}
