package com.fenratec.fenratec;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.BlockGetter;
import net.minecraft.world.level.LevelAccessor;
import net.minecraft.world.level.LevelReader;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.HitResult;
import net.minecraft.world.phys.shapes.Shapes;
import net.minecraft.world.phys.shapes.VoxelShape;

import org.jetbrains.annotations.NotNull;

/**
 * A potted sunflower standing on the block below it. {@link PottedSunflowerItem} places it on any
 * face but the underside; it stays only while the block below holds it.
 */
public class PottedSunflowerFloorBlock extends ModFacingBlock {

    /**
     * Pot, then the flower head above it, in pixels; the head is wider than the pot and stops at
     * the top of the cell.
     */
    private static final VoxelShape SHAPE = Shapes.m_83110_(
            Block.m_49796_(4, 0, 4, 12, 6, 12),
            Block.m_49796_(3, 6, 3, 13, 16, 13));

    public PottedSunflowerFloorBlock(BlockBehaviour.Properties properties) {
        super(properties, SHAPE);
    }

    @Override
    public boolean m_7898_(@NotNull BlockState state, @NotNull LevelReader level, @NotNull BlockPos pos) {
        // Support needs a sturdy upward face on the block directly below. PottedSunflowerItem
        // checks this before placing, so an unsupported pot is refused.
        BlockPos below = pos.m_7495_();
        return level.m_8055_(below).m_60783_(level, below, Direction.UP);
    }

    @Override
    public @NotNull BlockState m_7417_(@NotNull BlockState state, @NotNull Direction direction,
                                      @NotNull BlockState neighborState, @NotNull LevelAccessor level,
                                      @NotNull BlockPos pos, @NotNull BlockPos neighborPos) {
        // Only a change below can take the support away; the pot then turns into air.
        if (direction == Direction.DOWN && !m_7898_(state, level, pos)) {
            return Blocks.f_50016_.m_49966_();
        }
        return super.m_7417_(state, direction, neighborState, level, pos, neighborPos);
    }

    @Override
    public @NotNull ItemStack getCloneItemStack(BlockState state, HitResult target, BlockGetter level,
                                                BlockPos pos, Player player) {
        // The block has no item of its own; pick-block gives the potted sunflower item that
        // places it.
        return new ItemStack(ModItems.POTTED_SUNFLOWER.get());
    }
}
