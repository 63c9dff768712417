package com.fenratec.fenratec;

import java.util.List;

import net.minecraft.core.BlockPos;
import net.minecraft.world.level.block.state.BlockBehaviour;

/**
 * A two-wheeled wooden hand cart with fenced sides, drawn by {@link MarketPropRenderer} at
 * twice its model size.
 * See {@link MarketPropBlock} for the origin and render radius.
 */
public class WoodenFencedCartBlock extends MarketPropBlock {

    // north-facing, in pixels: bed with fenced sides, wheels on their axle, handles in front
    private static final double[][] BOXES = {
            { 1, 6, 0, 15, 22, 28 },
            { 0, 0, 8, 16, 12, 20 },
            { 3, 7, -10, 13, 9, 0 },
    };

    /**
     * The handles reach 10 pixels in front of the master and the bed runs back to 28 pixels, so
     * the cells in front and behind are claimed; the fence rises to 22 pixels, so the cells above
     * the bed are claimed too.
     */
    private static final List<BlockPos> NORTH_CELLS = List.of(
            new BlockPos(0, 0, 0),
            new BlockPos(0, 0, -1),
            new BlockPos(0, 0, 1),
            new BlockPos(0, 1, 0),
            new BlockPos(0, 1, 1));

    /**
     * The model is authored centred in its 16 px cube, so at 2x its centre lands 16 px past the
     * origin: the origin is the footprint's centre (x 8, z 9) less 16 px.
     */
    private static final double ORIGIN_X = -8, ORIGIN_Y = 0, ORIGIN_Z = -7;

    /** The cart reaches under a block past the master cell; 2 blocks leaves a margin. */
    private static final double RENDER_RADIUS = 2.0D;

    public WoodenFencedCartBlock(BlockBehaviour.Properties properties) {
        super(properties, BOXES, NORTH_CELLS, ORIGIN_X, ORIGIN_Y, ORIGIN_Z, RENDER_RADIUS);
    }
}
