package com.fenratec.fenratec;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.world.item.context.BlockPlaceContext;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.state.BlockState;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * The tiered fountain crowned by a separate {@link FountainAngelStatueBlock} two cells above its
 * master. Placing the fountain sets the angel; removing the fountain removes the angel, and
 * breaking the angel breaks the fountain (see FountainAngelStatueBlock).
 */
public class TieredFountainAngelBlock extends TieredFountainBlock {

    /**
     * Straight up from the master, the cell TieredFountainBlock's own cells leave free. With no x
     * or z part it stays the same for every facing.
     */
    private static final BlockPos ANGEL_OFFSET = new BlockPos(0, 2, 0);

    public TieredFountainAngelBlock() {
        super();
    }

    @Override
    @Nullable
    public BlockState m_5573_(BlockPlaceContext context) {
        Level level = context.m_43725_();
        BlockPos pos = context.m_8083_();
        // Faces the placer, like the plain fountain.
        Direction facing = context.m_8125_().m_122424_();
        BlockState state = m_49966_().m_61124_(FACING, facing);
        // One room check over the dummy cells and the angel's cell, so a refusal reports every
        // blocked cell at once. Copied so the shared per-facing list is left untouched.
        List<BlockPos> need = new ArrayList<>(getDummyOffsets(state));
        need.add(ANGEL_OFFSET);
        if (!MultiblockHelper.hasRoom(level, pos, need, context)) return null;
        return state;
    }

    @Override
    public void m_6807_(BlockState state, @NotNull Level level, @NotNull BlockPos pos,
                        BlockState oldState, boolean isMoving) {
        // The parent places the dummies first.
        super.m_6807_(state, level, pos, oldState, isMoving);
        if (!level.f_46443_) {
            // The angel takes the fountain's facing so the two look the same way.
            level.m_7731_(pos.m_121955_(ANGEL_OFFSET), ModBlocks.FOUNTAIN_ANGEL_STATUE.get().m_49966_()
                    .m_61124_(ModFacingBlock.FACING, state.m_61143_(FACING)), 3);
        }
    }

    @Override
    public void m_6810_(@NotNull BlockState state, @NotNull Level level, @NotNull BlockPos pos,
                        @NotNull BlockState newState, boolean isMoving) {
        super.m_6810_(state, level, pos, newState, isMoving);
        // A state change on this same block keeps the angel, as it keeps the dummies.
        if (newState.m_60734_() == this) return;
        BlockPos angel = pos.m_121955_(ANGEL_OFFSET);
        // Only an angel statue is removed, without drops, so an unrelated block in that cell stays
        // and the fountain's own drop is the only one.
        if (level.m_8055_(angel).m_60734_() == ModBlocks.FOUNTAIN_ANGEL_STATUE.get()) {
            level.m_46961_(angel, false);
        }
    }
}
