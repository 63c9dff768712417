package com.fenratec.fenratec;

import net.minecraft.core.BlockPos;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.StateDefinition;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.shapes.Shapes;
import net.minecraft.world.phys.shapes.VoxelShape;

import org.jetbrains.annotations.NotNull;

/**
 * A bottle with a candle stuck in its neck. It is placed lit; use blows it out or lights it again
 * (see {@link TavernLight}).
 */
public class TavernCandleBottleBlock extends ModFacingBlock {

    /**
     * The bottle has the plain bottles' 4 x 10 footprint and height (ModBlocks' SHAPE_TAVERN_BOTTLE);
     * the candle adds a thinner box up to 14.
     */
    private static final VoxelShape SHAPE = Shapes.m_83110_(
            Block.m_49796_(6, 0, 6, 10, 10, 10),
            Block.m_49796_(7, 10, 7, 9, 14, 9));

    public TavernCandleBottleBlock(BlockBehaviour.Properties properties) {
        super(properties, SHAPE);
        // Lit by default, so a placed bottle starts lit. LIT must be added in m_7926_ below.
        this.m_49959_(this.m_49966_().m_61124_(TavernLight.LIT, true));
    }

    @Override
    protected void m_7926_(StateDefinition.Builder<Block, BlockState> builder) {
        super.m_7926_(builder);
        builder.m_61104_(TavernLight.LIT);
    }

    @Override
    public @NotNull InteractionResult m_6227_(@NotNull BlockState state, @NotNull Level level, @NotNull BlockPos pos,
                                              @NotNull Player player, @NotNull InteractionHand hand,
                                              @NotNull BlockHitResult hit) {
        return TavernLight.toggle(level, pos, state);
    }
}
