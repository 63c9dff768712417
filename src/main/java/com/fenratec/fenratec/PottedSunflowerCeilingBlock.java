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
 * A potted sunflower hanging from the block above it. {@link PottedSunflowerItem} places it when
 * the underside of a block is clicked; it stays only while that block holds it.
 */
public class PottedSunflowerCeilingBlock extends ModFacingBlock {

    /**
     * Flower head drooping below the pot, the pot, then the cord it hangs by, in pixels. The cord
     * reaches the top of the cell, where the supporting block is.
     */
    private static final VoxelShape SHAPE = Shapes.m_83110_(Shapes.m_83110_(
            Block.m_49796_(3, 0, 3, 13, 6, 13),
            Block.m_49796_(4, 6, 4, 12, 12, 12)),
            Block.m_49796_(7, 12, 7, 9, 16, 9));

    public PottedSunflowerCeilingBlock(BlockBehaviour.Properties properties) {
        super(properties, SHAPE);
    }

    @Override
    public boolean m_7898_(@NotNull BlockState state, @NotNull LevelReader level, @NotNull BlockPos pos) {
        // Support needs a sturdy downward face on the block directly above. PottedSunflowerItem
        // checks this before placing, so an unsupported pot is refused.
        BlockPos above = pos.m_7494_();
        return level.m_8055_(above).m_60783_(level, above, Direction.DOWN);
    }

    @Override
    public @NotNull BlockState m_7417_(@NotNull BlockState state, @NotNull Direction direction,
                                      @NotNull BlockState neighborState, @NotNull LevelAccessor level,
                                      @NotNull BlockPos pos, @NotNull BlockPos neighborPos) {
        // Only a change above can take the support away; the pot then turns into air.
        if (direction == Direction.UP && !m_7898_(state, level, pos)) {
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
