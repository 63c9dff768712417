package com.fenratec.fenratec;

import java.util.List;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.world.item.context.BlockPlaceContext;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.LevelAccessor;
import net.minecraft.world.level.LevelReader;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * A {@link MultiCellFurnitureBlock} hung on a wall, the way {@link BlacksmithWallRackBlock} is:
 * it goes only on a side face, FACING is the clicked face (out of the wall), and its north-frame
 * boxes lean against z = 16. Only the master needs the wall behind it; the dummies follow the
 * master.
 */
public class WallMultiCellFurnitureBlock extends MultiCellFurnitureBlock {

    public WallMultiCellFurnitureBlock(BlockBehaviour.Properties properties,
                                       double[][] boxes, List<BlockPos> northCells) {
        super(properties, boxes, northCells);
    }

    public WallMultiCellFurnitureBlock(BlockBehaviour.Properties properties,
                                       double[][] boxes, List<BlockPos> northCells, boolean collision) {
        super(properties, boxes, northCells, collision);
    }

    /** The wall side the piece hangs on. */
    private static Direction support(Direction facing) {
        return facing.m_122424_();
    }

    @Nullable
    @Override
    public BlockState m_5573_(BlockPlaceContext context) {
        Direction clicked = context.m_43719_();
        // Floors and ceilings are refused; nothing is placed.
        if (clicked.m_122434_().m_122478_()) return null;
        Level level = context.m_43725_();
        BlockPos pos = context.m_8083_();
        BlockState state = m_49966_().m_61124_(FACING, clicked);
        // The wall is checked before the room, so a piece with no wall gives no warning.
        if (!hasWallSupport(level, pos, clicked)) return null;
        // The same offsets placeDummies fills for this state.
        if (!MultiblockHelper.hasRoom(level, pos, getDummyOffsets(state), context)) return null;
        return state;
    }

    private static boolean hasWallSupport(LevelReader level, BlockPos pos, Direction facing) {
        BlockPos wallPos = pos.m_121945_(support(facing));
        return level.m_8055_(wallPos).m_60783_(level, wallPos, facing);
    }

    @Override
    public boolean m_7898_(BlockState state, @NotNull LevelReader level, @NotNull BlockPos pos) {
        return hasWallSupport(level, pos, state.m_61143_(FACING));
    }

    @Override
    public @NotNull BlockState m_7417_(BlockState state, @NotNull Direction direction, @NotNull BlockState neighborState,
                                       @NotNull LevelAccessor level, @NotNull BlockPos pos, @NotNull BlockPos neighborPos) {
        // Only a change on the wall side can take the support away. The master turning to air
        // takes its dummies with it through m_6810_.
        if (direction == support(state.m_61143_(FACING)) && !m_7898_(state, level, pos)) {
            return Blocks.f_50016_.m_49966_();
        }
        return super.m_7417_(state, direction, neighborState, level, pos, neighborPos);
    }
}
