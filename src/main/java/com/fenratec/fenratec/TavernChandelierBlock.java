package com.fenratec.fenratec;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.LevelAccessor;
import net.minecraft.world.level.LevelReader;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.StateDefinition;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.shapes.Shapes;
import net.minecraft.world.phys.shapes.VoxelShape;

import org.jetbrains.annotations.NotNull;

/**
 * A chandelier hanging from the block above, one cell. It needs a sturdy underside above it to be
 * placed and goes when that block goes. Placed lit; use puts it out or lights it again (see
 * {@link TavernLight}).
 */
public class TavernChandelierBlock extends ModFacingBlock {

    /** The candle ring low in the cell, and the chain from it up to the ceiling. */
    private static final VoxelShape SHAPE = Shapes.m_83110_(
            Block.m_49796_(1, 2, 1, 15, 9, 15),
            Block.m_49796_(7, 9, 7, 9, 16, 9));

    public TavernChandelierBlock(BlockBehaviour.Properties properties) {
        super(properties, SHAPE);
        // Lit by default, so a placed chandelier starts lit. LIT must be added in m_7926_ below.
        this.m_49959_(this.m_49966_().m_61124_(TavernLight.LIT, true));
    }

    @Override
    protected void m_7926_(StateDefinition.Builder<Block, BlockState> builder) {
        super.m_7926_(builder);
        builder.m_61104_(TavernLight.LIT);
    }

    /** The placement is refused too when this is false, since the game checks survival first. */
    @Override
    public boolean m_7898_(@NotNull BlockState state, @NotNull LevelReader level, @NotNull BlockPos pos) {
        BlockPos above = pos.m_7494_();
        return level.m_8055_(above).m_60783_(level, above, Direction.DOWN);
    }

    @Override
    public @NotNull BlockState m_7417_(@NotNull BlockState state, @NotNull Direction direction,
                                      @NotNull BlockState neighborState, @NotNull LevelAccessor level,
                                      @NotNull BlockPos pos, @NotNull BlockPos neighborPos) {
        // Only a change above can take the support away; air removes the chandelier.
        if (direction == Direction.UP && !m_7898_(state, level, pos)) {
            return Blocks.f_50016_.m_49966_();
        }
        return super.m_7417_(state, direction, neighborState, level, pos, neighborPos);
    }

    @Override
    public @NotNull InteractionResult m_6227_(@NotNull BlockState state, @NotNull Level level, @NotNull BlockPos pos,
                                              @NotNull Player player, @NotNull InteractionHand hand,
                                              @NotNull BlockHitResult hit) {
        return TavernLight.toggle(level, pos, state);
    }
}
