/*
 * Defines a free-standing weapon stand made of a master cell and three dummy cells: the cell
 * above, a neighbour in the secondCell(facing) direction, and the cell m_7494_ gives from that
 * neighbour. FACING comes from the placing context, and every dummy offset and dummy shape is
 * derived from it. The master places its dummies through MultiblockHelper once it is set and
 * removes them only when a different block replaces it. Each dummy reports a shape chosen by its
 * offset, used for both outline and collision.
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

public class BlacksmithWeaponStandBlock extends Block implements MultiblockFurniture {

    public static final DirectionProperty FACING = BlockStateProperties.f_61374_;

    /**
     * Dummy offset directly above the master. It is the same for every facing.
     */
    private static final BlockPos UP_OFFSET = new BlockPos(0, 1, 0);

    /**
     * Four maps, one per cell role, each built in the north layout and rotated per facing. The
     * master box spans x 0 to 13 and the side box x 3 to 16; the up variants cut the height to 6.
     */
    private final Map<Direction, VoxelShape> shapes = ModFacingBlock.makeRotatedShapes(
            Block.m_49796_(0, 0, 4, 13, 16, 13));
    private final Map<Direction, VoxelShape> sideShapes = ModFacingBlock.makeRotatedShapes(
            Block.m_49796_(3, 0, 4, 16, 16, 13));
    private final Map<Direction, VoxelShape> upShapes = ModFacingBlock.makeRotatedShapes(
            Block.m_49796_(0, 0, 4, 13, 6, 13));
    private final Map<Direction, VoxelShape> upSideShapes = ModFacingBlock.makeRotatedShapes(
            Block.m_49796_(3, 0, 4, 16, 6, 13));

    public BlacksmithWeaponStandBlock(BlockBehaviour.Properties properties) {
        super(properties);
        this.m_49959_(this.f_49792_.m_61090_().m_61124_(FACING, Direction.NORTH));
    }

    /** Direction from the master cell to the second column of the stand. */
    private static Direction secondCell(Direction facing) {
        // Depends on facing alone, so rotating the stand also moves the second column.
        return facing.m_122428_();
    }

    private static BlockPos sideOffset(Direction facing) {
        // Steps once from the constant BlockPos.f_121853_ toward secondCell. The result is used as
        // a relative offset alongside UP_OFFSET.
        return BlockPos.f_121853_.m_121945_(secondCell(facing));
    }

    private static BlockPos upSideOffset(Direction facing) {
        return sideOffset(facing).m_7494_();
    }

    @Override
    public BlockState m_5573_(BlockPlaceContext context) {
        Level level = context.m_43725_();
        BlockPos pos = context.m_8083_();
        // FACING is the context's m_8125_ direction passed through m_122424_, not the clicked face
        // the wall rack uses.
        Direction facing = context.m_8125_().m_122424_();

        BlockState state = this.m_49966_().m_61124_(FACING, facing);
        // Room is checked for the offsets getDummyOffsets gives for this facing, so different
        // facings check different side cells.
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
        // A new state of this same block keeps the dummies; any other block removes all three.
        if (newState.m_60734_() == this) return;
        MultiblockHelper.removeDummies(level, pos, this, state);
    }

    @Override
    public List<BlockPos> getDummyOffsets(BlockState masterState) {
        Direction f = masterState.m_61143_(FACING);
        // The order is side, up, up-side. For facing F the list is sideOffset(F), (0,1,0), and
        // sideOffset(F) moved by m_7494_.
        return List.of(sideOffset(f), UP_OFFSET, upSideOffset(f));
    }

    @Override
    public VoxelShape getDummyShape(BlockState masterState, BlockPos offset) {
        Direction f = masterState.m_61143_(FACING);
        // Offsets are compared by equality in this order. An offset that matches none of the three
        // gets MultiblockFurniture.fullCube().
        if (offset.equals(UP_OFFSET)) return upShapes.get(f);
        if (offset.equals(upSideOffset(f))) return upSideShapes.get(f);
        if (offset.equals(sideOffset(f))) return sideShapes.get(f);
        return MultiblockFurniture.fullCube();
    }

    @Override
    public VoxelShape getDummyCollisionShape(BlockState masterState, BlockPos offset) {
        // For every dummy offset, collision is the same as the shape above.
        return getDummyShape(masterState, offset);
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
        // The master cell always uses the full-height box for its facing. The shorter up shapes
        // serve only the dummies.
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
        // FACING is remapped through the rotation; mirroring hands the result of mirror.m_54846_
        // to the state.
        return state.m_61124_(FACING, rotation.m_55954_(state.m_61143_(FACING)));
    }

    @Override
    public BlockState m_6943_(BlockState state, Mirror mirror) {
        return state.m_60717_(mirror.m_54846_(state.m_61143_(FACING)));
    }
}
