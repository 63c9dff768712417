package com.fenratec.fenratec;

import java.util.List;

import net.minecraft.core.BlockPos;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.DyeColor;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.StateDefinition;
import net.minecraft.world.phys.BlockHitResult;

import org.jetbrains.annotations.NotNull;

/**
 * An enclosed wooden carriage with a driver's bench and shaft, drawn by
 * {@link MarketPropRenderer} at twice its model size. The cabin takes the dye colour.
 * See {@link MarketPropBlock} for the origin and render radius.
 *
 * <p>Use with dye in hand colours it; any other use does nothing.
 */
public class WoodenCarriageBlock extends MarketPropBlock {

    // north-facing, in pixels: cabin, roof, front wheels, back wheels, driver's bench, shaft
    private static final double[][] BOXES = {
            { -6, 10, 8, 22, 40, 40 },
            { -8, 40, 6, 24, 44, 42 },
            { -8, 0, 2, 24, 18, 14 },
            { -8, 0, 32, 24, 18, 44 },
            { -4, 14, -8, 20, 24, 8 },
            { 6, 8, -24, 10, 10, -8 },
    };

    /**
     * The cabin, roof and wheels span x -8 to 24 and z 2 to 44 and rise to 44 pixels; the bench
     * and shaft reach 24 pixels in front of the master, two cells forward.
     */
    private static final List<BlockPos> NORTH_CELLS = List.of(
            new BlockPos(0, 0, 0),
            new BlockPos(0, 0, -2),
            new BlockPos(-1, 0, -1), new BlockPos(0, 0, -1), new BlockPos(1, 0, -1),
            new BlockPos(-1, 0, 0), new BlockPos(1, 0, 0),
            new BlockPos(-1, 0, 1), new BlockPos(0, 0, 1), new BlockPos(1, 0, 1),
            new BlockPos(-1, 0, 2), new BlockPos(0, 0, 2), new BlockPos(1, 0, 2),
            new BlockPos(-1, 1, -1), new BlockPos(0, 1, -1), new BlockPos(1, 1, -1),
            new BlockPos(-1, 1, 0), new BlockPos(0, 1, 0), new BlockPos(1, 1, 0),
            new BlockPos(-1, 1, 1), new BlockPos(0, 1, 1), new BlockPos(1, 1, 1),
            new BlockPos(-1, 1, 2), new BlockPos(0, 1, 2), new BlockPos(1, 1, 2),
            new BlockPos(-1, 2, 0), new BlockPos(0, 2, 0), new BlockPos(1, 2, 0),
            new BlockPos(-1, 2, 1), new BlockPos(0, 2, 1), new BlockPos(1, 2, 1),
            new BlockPos(-1, 2, 2), new BlockPos(0, 2, 2), new BlockPos(1, 2, 2));

    /**
     * The model is authored centred in its 16 px cube, so at 2x its centre lands 16 px past the
     * origin: the origin is the footprint's centre (x 8, z 10) less 16 px.
     */
    private static final double ORIGIN_X = -8, ORIGIN_Y = 0, ORIGIN_Z = -6;

    /** The carriage reaches 1.75 blocks past the master cell; 3.5 blocks leaves a margin. */
    private static final double RENDER_RADIUS = 3.5D;

    public WoodenCarriageBlock(BlockBehaviour.Properties properties) {
        super(properties, BOXES, NORTH_CELLS, ORIGIN_X, ORIGIN_Y, ORIGIN_Z, RENDER_RADIUS);
        // White by default; MarketPropRenderer tints the model by this COLOR.
        this.m_49959_(this.m_49966_().m_61124_(FurnitureDye.COLOR, DyeColor.WHITE));
    }

    @Override
    protected void m_7926_(StateDefinition.Builder<Block, BlockState> builder) {
        // The super call keeps FACING; COLOR goes on top of it.
        super.m_7926_(builder);
        builder.m_61104_(FurnitureDye.COLOR);
    }

    @Override
    public @NotNull InteractionResult m_6227_(@NotNull BlockState state, @NotNull Level level, @NotNull BlockPos pos,
                                              @NotNull Player player, @NotNull InteractionHand hand,
                                              @NotNull BlockHitResult hit) {
        // Only dyeing does anything here; a dummy cell routes its use to this master.
        return FurnitureDye.apply(level, pos, state, player, hand);
    }
}
