package com.fenratec.fenratec;

import java.util.List;

import net.minecraft.core.BlockPos;
import net.minecraft.world.level.block.state.BlockBehaviour;

/**
 * A four-wheeled open wooden wagon, three cells wide, drawn by {@link MarketPropRenderer} at
 * twice its model size.
 * See {@link MarketPropBlock} for the origin and render radius.
 */
public class WoodenWagonBlock extends MarketPropBlock {

    // north-facing, in pixels: bed, front wheels, back wheels, then the tongue in front
    private static final double[][] BOXES = {
            { -6, 10, 0, 22, 18, 40 },
            { -8, 0, 4, 24, 14, 14 },
            { -8, 0, 26, 24, 14, 36 },
            { 6, 8, -16, 10, 10, 0 },
    };

    /**
     * The bed spans x -6 to 22 and z 0 to 40 and rises to 18 pixels, and the tongue reaches
     * 16 pixels in front of the master: three columns of three cells on two levels, plus the
     * cell in front.
     */
    private static final List<BlockPos> NORTH_CELLS = List.of(
            new BlockPos(0, 0, 0),
            new BlockPos(0, 0, -1),
            new BlockPos(-1, 0, 0), new BlockPos(1, 0, 0),
            new BlockPos(-1, 0, 1), new BlockPos(0, 0, 1), new BlockPos(1, 0, 1),
            new BlockPos(-1, 0, 2), new BlockPos(0, 0, 2), new BlockPos(1, 0, 2),
            new BlockPos(-1, 1, 0), new BlockPos(0, 1, 0), new BlockPos(1, 1, 0),
            new BlockPos(-1, 1, 1), new BlockPos(0, 1, 1), new BlockPos(1, 1, 1),
            new BlockPos(-1, 1, 2), new BlockPos(0, 1, 2), new BlockPos(1, 1, 2));

    /**
     * The model is authored centred in its 16 px cube, so at 2x its centre lands 16 px past the
     * origin: the origin is the footprint's centre (x 8, z 12) less 16 px.
     */
    private static final double ORIGIN_X = -8, ORIGIN_Y = 0, ORIGIN_Z = -4;

    /** The wagon reaches 1.5 blocks past the master cell; 3 blocks leaves a margin. */
    private static final double RENDER_RADIUS = 3.0D;

    public WoodenWagonBlock(BlockBehaviour.Properties properties) {
        super(properties, BOXES, NORTH_CELLS, ORIGIN_X, ORIGIN_Y, ORIGIN_Z, RENDER_RADIUS);
    }
}
