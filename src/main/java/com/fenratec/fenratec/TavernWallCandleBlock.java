package com.fenratec.fenratec;

import java.util.List;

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

import org.jetbrains.annotations.NotNull;

/**
 * A candle sconce on a wall, one cell. Placed lit; use blows it out or lights it again (see
 * {@link TavernLight}). It goes when its wall goes, as every {@link WallMultiCellFurnitureBlock}.
 */
public class TavernWallCandleBlock extends WallMultiCellFurnitureBlock {

    /**
     * North-facing, in pixels: the wall is on the south side (z = 16). A back plate flat on the
     * wall, then the cup and candle standing out from it.
     */
    private static final double[][] BOXES = {
            { 6, 2, 15, 10, 12, 16 },
            { 5, 4, 9, 11, 13, 15 },
    };

    /** The candle fits in its own cell, so there are no dummies. */
    private static final List<BlockPos> NORTH_CELLS = List.of(new BlockPos(0, 0, 0));

    public TavernWallCandleBlock(BlockBehaviour.Properties properties) {
        // No collision: like a torch, it is walked past rather than bumped into.
        super(properties, BOXES, NORTH_CELLS, false);
        // Lit by default, so a placed candle starts lit. LIT must be added in m_7926_ below.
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
