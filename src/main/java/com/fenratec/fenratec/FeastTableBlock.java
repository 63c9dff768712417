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
 * A long feast table on two trestles, three cells wide, drawn by {@link MarketPropRenderer} at
 * twice its model size. Its cloth takes the dye colour.
 * See {@link MarketPropBlock} for the origin and render radius.
 *
 * <p>Use with dye in hand colours it; any other use does nothing.
 */
public class FeastTableBlock extends MarketPropBlock {

    // north-facing, in pixels: top, then the two trestles at its ends
    private static final double[][] BOXES = {
            { -16, 12, 0, 32, 15, 16 },
            { -14, 0, 2, -10, 12, 14 },
            { 26, 0, 2, 30, 12, 14 },
    };

    /**
     * The top runs from -16 to 32 pixels along x, so the cells on both sides of the master are
     * claimed; the trestles stand in them.
     */
    private static final List<BlockPos> NORTH_CELLS = List.of(
            new BlockPos(0, 0, 0),
            new BlockPos(-1, 0, 0),
            new BlockPos(1, 0, 0));

    /**
     * The model is authored centred in its 16 px cube, so at 2x its centre lands 16 px past the
     * origin: the origin is the footprint's centre (x 8, z 8) less 16 px.
     */
    private static final double ORIGIN_X = -8, ORIGIN_Y = 0, ORIGIN_Z = -8;

    /** The table reaches a block past the master cell on each side; 2 blocks leaves a margin. */
    private static final double RENDER_RADIUS = 2.0D;

    public FeastTableBlock(BlockBehaviour.Properties properties) {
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
