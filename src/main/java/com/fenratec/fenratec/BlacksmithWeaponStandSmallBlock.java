/*
 * Defines a smaller weapon stand of two stacked cells: the master and one dummy at UP_OFFSET, both
 * managed through MultiblockHelper. FACING comes from the placing context and selects the rotated
 * shape for both cells; the master is full height and the dummy is cut to 6. The dummy is placed
 * after the master is set and removed only when a different block replaces it.
 */
package com.fenratec.fenratec;

import java.util.List;
import java.util.Map;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.world.item.context.BlockPlaceContext;
import net.minecraft.world.level.BlockGetter;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Mirror;
import net.minecraft.world.level.block.Rotation;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.StateDefinition;
import net.minecraft.world.level.block.state.properties.BlockStateProperties;
import net.minecraft.world.level.block.state.properties.DirectionProperty;
import net.minecraft.world.phys.shapes.CollisionContext;
import net.minecraft.world.phys.shapes.VoxelShape;

import org.jetbrains.annotations.NotNull;

public class BlacksmithWeaponStandSmallBlock extends Block implements MultiblockFurniture {

    public static final DirectionProperty FACING = BlockStateProperties.f_61374_;

    private static final BlockPos UP_OFFSET = new BlockPos(0, 1, 0);

    /**
     * Both maps cover x 0 to 16 and z 4 to 13 in the north layout. The upper map stops at height
     * 6.
     */
    private final Map<Direction, VoxelShape> shapes = ModFacingBlock.makeRotatedShapes(
            Block.m_49796_(0, 0, 4, 16, 16, 13));
    private final Map<Direction, VoxelShape> upShapes = ModFacingBlock.makeRotatedShapes(
            Block.m_49796_(0, 0, 4, 16, 6, 13));

    public BlacksmithWeaponStandSmallBlock(BlockBehaviour.Properties properties) {
        super(properties);
        this.m_49959_(this.f_49792_.m_61090_().m_61124_(FACING, Direction.NORTH));
    }

    @Override
    public BlockState m_5573_(BlockPlaceContext context) {
        Level level = context.m_43725_();
        BlockPos pos = context.m_8083_();
        // FACING is the context's m_8125_ direction passed through m_122424_.
        Direction facing = context.m_8125_().m_122424_();

        BlockState state = this.m_49966_().m_61124_(FACING, facing);
        // Room is checked through getDummyOffsets, so this check covers only the cell at
        // UP_OFFSET.
        if (!MultiblockHelper.hasRoom(level, pos, getDummyOffsets(state), context)) return null;
        return state;
    }

    @Override
    public void m_6807_(BlockState state, @NotNull Level level, @NotNull BlockPos pos, BlockState oldState, boolean isMoving) {
        super.m_6807_(state, level, pos, oldState, isMoving);
        MultiblockHelper.placeDummies(level, pos, this, state);
    }

    @Override
    public void m_6810_(@NotNull BlockState state, @NotNull Level level, @NotNull BlockPos pos, @NotNull BlockState newState, boolean isMoving) {
        super.m_6810_(state, level, pos, newState, isMoving);
        // The base removal runs first. A state of this same block keeps the dummy; a different
        // block removes it.
        if (newState.m_60734_() == this) return;
        MultiblockHelper.removeDummies(level, pos, this, state);
    }

    @Override
    public List<BlockPos> getDummyOffsets(BlockState masterState) {
        // There is only one dummy, so the two dummy shape methods below ignore their offset
        // argument.
        return List.of(UP_OFFSET);
    }

    @Override
    public VoxelShape getDummyShape(BlockState masterState, BlockPos offset) {
        return upShapes.get(masterState.m_61143_(FACING));
    }

    @Override
    public VoxelShape getDummyCollisionShape(BlockState masterState, BlockPos offset) {
        // Collision uses the same short box as the dummy's outline, taken for the master's current
        // facing.
        return upShapes.get(masterState.m_61143_(FACING));
    }

    @Override
    public boolean hideSelectionOutline() {
        return true;
    }

    @Override
    protected void m_7926_(StateDefinition.Builder<Block, BlockState> builder) {
        builder.m_61104_(FACING);
    }

    @Override
    public VoxelShape m_5940_(BlockState state, BlockGetter level, BlockPos pos, CollisionContext context) {
        // The master always uses the full-height box for its FACING.
        return shapes.get(state.m_61143_(FACING));
    }

    @Override
    public VoxelShape m_5939_(BlockState state, BlockGetter level, BlockPos pos, CollisionContext context) {
        return shapes.get(state.m_61143_(FACING));
    }

    @Override
    public float m_7749_(BlockState state, BlockGetter level, BlockPos pos) {
        return 1.0F;
    }

    @Override
    public boolean m_7923_(BlockState state) {
        return false;
    }

    @Override
    public BlockState m_6843_(BlockState state, Rotation rotation) {
        // The rotation remaps FACING; mirroring passes mirror.m_54846_ of the current FACING to
        // m_60717_.
        return state.m_61124_(FACING, rotation.m_55954_(state.m_61143_(FACING)));
    }

    @Override
    public BlockState m_6943_(BlockState state, Mirror mirror) {
        return state.m_60717_(mirror.m_54846_(state.m_61143_(FACING)));
    }
}
