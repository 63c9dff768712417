/*
 * Defines a wall-hung rack, two cells tall, that keeps its own FACING state and uses
 * MultiblockHelper to fill the cell above with a dummy. On placement the clicked face becomes the
 * facing, and the rack then needs a supporting wall behind it and a free cell above it. Once
 * placed, the master adds its dummy, turns into the default state of Blocks.f_50016_ when its
 * support is lost, and removes the dummy when a different block replaces it. The master and the
 * dummy share one rotated shape per facing.
 */
package com.fenratec.fenratec;

import java.util.List;
import java.util.Map;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.world.item.context.BlockPlaceContext;
import net.minecraft.world.level.BlockGetter;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.LevelAccessor;
import net.minecraft.world.level.LevelReader;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.Mirror;
import net.minecraft.world.level.block.Rotation;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.StateDefinition;
import net.minecraft.world.level.block.state.properties.BlockStateProperties;
import net.minecraft.world.level.block.state.properties.DirectionProperty;
import net.minecraft.world.phys.shapes.CollisionContext;
import net.minecraft.world.phys.shapes.Shapes;
import net.minecraft.world.phys.shapes.VoxelShape;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public class BlacksmithWallRackBlock extends Block implements MultiblockFurniture {

    public static final DirectionProperty FACING = BlockStateProperties.f_61374_;

    /**
     * Offset of the only dummy. Placement checks room with it directly and getDummyOffsets returns
     * it, so these two uses must stay the same.
     */
    private static final BlockPos TOP_OFFSET = new BlockPos(0, 1, 0);

    /**
     * One box per facing, built by ModFacingBlock.makeRotatedShapes from the north layout
     * (0,0,12)-(16,16,16). Every shape method below looks it up by FACING.
     */
    private final Map<Direction, VoxelShape> shapes = ModFacingBlock.makeRotatedShapes(
            Block.m_49796_(0, 0, 12, 16, 16, 16));

    public BlacksmithWallRackBlock(BlockBehaviour.Properties properties) {
        super(properties);
        this.m_49959_(this.f_49792_.m_61090_().m_61124_(FACING, Direction.NORTH));
    }

    /** The wall side the rack hangs on. */
    private static Direction support(Direction facing) {
        return facing.m_122424_();
    }

    @Override
    @Nullable
    public BlockState m_5573_(BlockPlaceContext context) {
        Level level = context.m_43725_();
        BlockPos pos = context.m_8083_();
        Direction clicked = context.m_43719_();
        // A clicked face whose axis passes the m_122478_ test returns null, which refuses
        // placement.
        if (clicked.m_122434_().m_122478_()) return null;
        Direction facing = clicked;

        BlockState state = this.m_49966_().m_61124_(FACING, facing);
        // The checks run in order and any failure returns null. A rack is placed only with wall
        // support and a free cell at TOP_OFFSET.
        if (!hasWallSupport(level, pos, facing)) return null;
        if (!MultiblockHelper.hasRoom(level, pos, List.of(TOP_OFFSET), context)) return null;
        return state;
    }

    /**
     * Reads the neighbour one step in the support(facing) direction and passes its state, the
     * neighbour's position and facing to m_60783_. m_7898_ reuses this check, so placement and
     * survival follow the same rule.
     */
    private boolean hasWallSupport(LevelReader level, BlockPos pos, Direction facing) {
        BlockPos wallPos = pos.m_121945_(support(facing));
        BlockState wall = level.m_8055_(wallPos);
        return wall.m_60783_(level, wallPos, facing);
    }

    @Override
    public void m_6807_(BlockState state, @NotNull Level level, @NotNull BlockPos pos, BlockState oldState, boolean isMoving) {
        super.m_6807_(state, level, pos, oldState, isMoving);
        MultiblockHelper.placeDummies(level, pos, this, state);
    }

    @Override
    public boolean m_7898_(BlockState state, @NotNull LevelReader level, @NotNull BlockPos pos) {
        return hasWallSupport(level, pos, state.m_61143_(FACING));
    }

    @Override
    public @NotNull BlockState m_7417_(BlockState state, @NotNull Direction direction, @NotNull BlockState neighborState, @NotNull LevelAccessor level, @NotNull BlockPos pos, @NotNull BlockPos neighborPos) {
        // Only an update from the support side triggers the recheck. Updates from any other
        // direction go to the inherited handling unchanged.
        if (direction == support(state.m_61143_(FACING)) && !m_7898_(state, level, pos)) {
            return Blocks.f_50016_.m_49966_();
        }
        return super.m_7417_(state, direction, neighborState, level, pos, neighborPos);
    }

    @Override
    public void m_6810_(@NotNull BlockState state, @NotNull Level level, @NotNull BlockPos pos, @NotNull BlockState newState, boolean isMoving) {
        super.m_6810_(state, level, pos, newState, isMoving);
        // The base removal runs first. A new state of this same block, such as another facing,
        // keeps the dummy; only a different block removes it.
        if (newState.m_60734_() == this) return;
        MultiblockHelper.removeDummies(level, pos, this, state);
    }

    @Override
    public List<BlockPos> getDummyOffsets(BlockState masterState) {
        // Does not depend on masterState.
        return List.of(TOP_OFFSET);
    }

    @Override
    public VoxelShape getDummyShape(BlockState masterState, BlockPos offset) {
        // The dummy reuses the master's shape for the current facing, for both outline and
        // collision.
        return shapes.get(masterState.m_61143_(FACING));
    }

    @Override
    public VoxelShape getDummyCollisionShape(BlockState masterState, BlockPos offset) {
        return shapes.get(masterState.m_61143_(FACING));
    }

    @Override
    protected void m_7926_(StateDefinition.Builder<Block, BlockState> builder) {
        builder.m_61104_(FACING);
    }

    @Override
    public VoxelShape m_5940_(BlockState state, BlockGetter level, BlockPos pos, CollisionContext context) {
        return shapes.get(state.m_61143_(FACING));
    }

    @Override
    public VoxelShape m_5939_(BlockState state, BlockGetter level, BlockPos pos, CollisionContext context) {
        return shapes.get(state.m_61143_(FACING));
    }

    @Override
    public VoxelShape m_7952_(BlockState state, BlockGetter level, BlockPos pos) {
        return Shapes.m_83040_();
    }

    @Override
    public boolean m_7923_(BlockState state) {
        return false;
    }

    @Override
    public float m_7749_(BlockState state, BlockGetter level, BlockPos pos) {
        return 1.0F;
    }

    @Override
    public BlockState m_6843_(BlockState state, Rotation rotation) {
        // The rotation remaps FACING. Mirroring passes the current FACING to mirror.m_54846_ and
        // applies the result to the state through m_60717_.
        return state.m_61124_(FACING, rotation.m_55954_(state.m_61143_(FACING)));
    }

    @Override
    public BlockState m_6943_(BlockState state, Mirror mirror) {
        return state.m_60717_(mirror.m_54846_(state.m_61143_(FACING)));
    }
}
