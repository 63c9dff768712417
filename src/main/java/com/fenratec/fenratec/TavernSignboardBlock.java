package com.fenratec.fenratec;

import java.util.List;

import net.minecraft.core.BlockPos;
import net.minecraft.world.level.block.state.BlockBehaviour;

/**
 * A tavern signboard: a post with an arm and the board hanging from it, two cells wide and two
 * tall, drawn by {@link MarketPropRenderer} at 2x.
 */
public class TavernSignboardBlock extends MarketPropBlock {

    // north-facing, in pixels: post, arm, hanging board
    private static final double[][] BOXES = {
            { 6, 0, 6, 10, 32, 10 },
            { 6, 28, 7, 32, 31, 9 },
            { 12, 10, 7, 30, 26, 9 },
    };

    /** The arm and the board reach x = 32 in both rows, so the east column is claimed too. */
    private static final List<BlockPos> NORTH_CELLS = List.of(
            new BlockPos(0, 0, 0), new BlockPos(1, 0, 0),
            new BlockPos(0, 1, 0), new BlockPos(1, 1, 0));

    /** Same frame as the keg station: x and y 0..32 over the four cells, z -8..24. */
    private static final double ORIGIN_X = 0, ORIGIN_Y = 0, ORIGIN_Z = -8;

    /** The model reaches two blocks from the master; one more block of margin. */
    private static final double RENDER_RADIUS = 3.0D;

    public TavernSignboardBlock(BlockBehaviour.Properties properties) {
        super(properties, BOXES, NORTH_CELLS, ORIGIN_X, ORIGIN_Y, ORIGIN_Z, RENDER_RADIUS);
    }
}
