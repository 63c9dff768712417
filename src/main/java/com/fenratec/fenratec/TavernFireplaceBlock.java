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
 * A fireplace three cells wide and two tall, the master in the middle of the bottom row. Placed
 * lit; use on any cell (a dummy routes it here) puts the fire out or lights it again (see
 * {@link TavernLight}). Only the master gives light.
 */
public class TavernFireplaceBlock extends MultiCellFurnitureBlock {

    // north-facing, in pixels: hearth, left and right sides, back, mantel, chimney breast
    private static final double[][] BOXES = {
            { -16, 0, 2, 32, 3, 16 },
            { -16, 3, 4, -4, 22, 16 },
            { 20, 3, 4, 32, 22, 16 },
            { -4, 3, 12, 20, 22, 16 },
            { -16, 22, 2, 32, 26, 16 },
            { -10, 26, 6, 26, 32, 16 },
    };

    /** x from -16 to 32 and y up to 32: the three columns of both rows. */
    private static final List<BlockPos> NORTH_CELLS = List.of(
            new BlockPos(0, 0, 0), new BlockPos(-1, 0, 0), new BlockPos(1, 0, 0),
            new BlockPos(0, 1, 0), new BlockPos(-1, 1, 0), new BlockPos(1, 1, 0));

    public TavernFireplaceBlock(BlockBehaviour.Properties properties) {
        super(properties, BOXES, NORTH_CELLS);
        // Lit by default, so a placed fireplace starts lit. LIT must be added in m_7926_ below.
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
