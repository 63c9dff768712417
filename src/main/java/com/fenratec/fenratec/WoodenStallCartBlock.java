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
 * A wooden market stall on wheels, its counter under an awning on two posts, drawn by
 * {@link MarketPropRenderer} at twice its model size. The awning takes the dye colour.
 * See {@link MarketPropBlock} for the origin and render radius.
 *
 * <p>Use with dye in hand colours it; any other use does nothing.
 */
public class WoodenStallCartBlock extends MarketPropBlock {

    // north-facing, in pixels: counter, wheels, left post, right post, then the awning
    private static final double[][] BOXES = {
            { -6, 4, 0, 22, 16, 16 },
            { -8, 0, 4, 24, 10, 12 },
            { -6, 16, 12, -4, 36, 16 },
            { 20, 16, 12, 22, 36, 16 },
            { -8, 36, -6, 24, 40, 16 },
    };

    /**
     * The wheels and awning span x -8 to 24, three cells; the posts stand in the side cells of
     * the middle level, leaving the space above the counter open, and the awning at 36 to 40
     * pixels overhangs 6 pixels into the cells in front.
     */
    private static final List<BlockPos> NORTH_CELLS = List.of(
            new BlockPos(0, 0, 0),
            new BlockPos(-1, 0, 0), new BlockPos(1, 0, 0),
            new BlockPos(-1, 1, 0), new BlockPos(1, 1, 0),
            new BlockPos(-1, 2, -1), new BlockPos(0, 2, -1), new BlockPos(1, 2, -1),
            new BlockPos(-1, 2, 0), new BlockPos(0, 2, 0), new BlockPos(1, 2, 0));

    /**
     * The model is authored centred in its 16 px cube, so at 2x its centre lands 16 px past the
     * origin: the origin is the footprint's centre (x 8, z 5) less 16 px.
     */
    private static final double ORIGIN_X = -8, ORIGIN_Y = 0, ORIGIN_Z = -11;

    /** The awning reaches 1.5 blocks above the master cell; 3 blocks leaves a margin. */
    private static final double RENDER_RADIUS = 3.0D;

    public WoodenStallCartBlock(BlockBehaviour.Properties properties) {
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
