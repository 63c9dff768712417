/*
 * Defines a five-cell grinding wheel made of a master and four dummy cells. Placement first checks
 * that the four dummy offsets have room, and once the master is in the world the dummies are
 * placed from its facing. Removal clears them unless the position still holds this block. Per-cell
 * shapes are built for each instance from north-oriented pixel boxes and kept in maps keyed by
 * facing. The dummy-shape methods pick a shape by comparing an offset with the offsets derived
 * from the master's facing. Right-clicking opens a vanilla grindstone menu bound to the master
 * position.
 */
package com.fenratec.fenratec;

import java.util.List;
import java.util.Map;
import java.util.stream.Stream;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.network.chat.Component;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.SimpleMenuProvider;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.inventory.GrindstoneMenu;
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
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.shapes.CollisionContext;
import net.minecraft.world.phys.shapes.Shapes;
import net.minecraft.world.phys.shapes.VoxelShape;

import org.jetbrains.annotations.NotNull;

/**
 * Grinding wheel multiblock: the master plus four dummy cells (side, above,
 * above-side and front). Opens a vanilla grindstone on right-click.
 */
public class BlacksmithGrindingWheelBlock extends Block implements MultiblockFurniture {
    /**
     * The only state property, and the key for every shape map and every dummy offset.
     */
    public static final DirectionProperty FACING = BlockStateProperties.f_61374_;

    /**
     * Geometry of the master cell alone, by facing. Both shape overrides return it, so the
     * dummies' geometry is never part of it.
     */
    private final Map<Direction, VoxelShape> shapes = ModFacingBlock.makeRotatedShapes(masterNorthBase());

    // Per-cell shapes, so each dummy cell gets only the geometry inside it.
    private final Map<Direction, VoxelShape> sideShapes = ModFacingBlock.makeRotatedShapes(sideNorthBase());
    private final Map<Direction, VoxelShape> upShapes = ModFacingBlock.makeRotatedShapes(upMasterNorthBase());
    private final Map<Direction, VoxelShape> upSideShapes = ModFacingBlock.makeRotatedShapes(upSideNorthBase());
    private final Map<Direction, VoxelShape> frontShapes = ModFacingBlock.makeRotatedShapes(frontNorthBase());

    public BlacksmithGrindingWheelBlock(BlockBehaviour.Properties properties) {
        super(properties);
        this.m_49959_(this.f_49792_.m_61090_().m_61124_(FACING, Direction.NORTH));
    }

    /**
     * Master cell in north orientation, in pixels: a 14 by 13 body plus two top pieces at y
     * 13..16. The boxes are unioned into one shape, starting from an empty one.
     */
    private static VoxelShape masterNorthBase() {
        return Stream.of(
                Block.m_49796_(0, 0, 1, 14, 13, 15),
                Block.m_49796_(0, 13, 4, 9, 16, 12),
                Block.m_49796_(0, 13, 0, 5, 16, 4)
        ).reduce(Shapes.m_83040_(), Shapes::m_83110_).m_83296_();
    }

    /**
     * Side cell: the body and the middle top piece mirror the master's across x (2..16 for 0..14,
     * and 7..16 for 0..9). The z 0..4 bar is only 2 pixels wide here (14..16), against 5 in the
     * master.
     */
    private static VoxelShape sideNorthBase() {
        return Stream.of(
                Block.m_49796_(2, 0, 1, 16, 13, 15),
                Block.m_49796_(7, 13, 4, 16, 16, 12),
                Block.m_49796_(14, 13, 0, 16, 16, 4)
        ).reduce(Shapes.m_83040_(), Shapes::m_83110_).m_83296_();
    }

    /**
     * Carries the master's top pieces into the cell above. The x 0..9, z 4..12 piece that ends at
     * y 16 goes on at the same x and z from y 0 to 8. The x 0..5, z 0..4 bar goes on from y 0 to
     * 2.
     */
    private static VoxelShape upMasterNorthBase() {
        return Stream.of(
                Block.m_49796_(0, 0, 4, 9, 8, 12),
                Block.m_49796_(0, 0, 0, 5, 2, 4)
        ).reduce(Shapes.m_83040_(), Shapes::m_83110_).m_83296_();
    }

    /**
     * The same continuation for the side cell: x 7..16, z 4..12 up to y 8, and the 14..16 bar up
     * to y 2.
     */
    private static VoxelShape upSideNorthBase() {
        return Stream.of(
                Block.m_49796_(7, 0, 4, 16, 8, 12),
                Block.m_49796_(14, 0, 0, 16, 2, 4)
        ).reduce(Shapes.m_83040_(), Shapes::m_83110_).m_83296_();
    }

    /**
     * The front cell holds a single bar in the top layer, y 13..16. It goes through the same union
     * as the other bases.
     */
    private static VoxelShape frontNorthBase() {
        return Stream.of(
                Block.m_49796_(0, 13, 8, 5, 16, 16)
        ).reduce(Shapes.m_83040_(), Shapes::m_83110_).m_83296_();
    }

    /** Direction of the side cell: counter-clockwise from the facing. */
    private static Direction secondCell(Direction facing) {
        // Shared by sideOffset and upSideOffset, so the side cell and the cell over it always turn
        // together with the facing.
        return facing.m_122428_();
    }

    /** Cell directly above the master. */
    private static final BlockPos UP_OFFSET = new BlockPos(0, 1, 0);

    /** Side cell next to the master. */
    private static BlockPos sideOffset(Direction facing) {
        // Offsets are relative to the master at the origin. This one moves one block toward
        // secondCell(facing).
        return BlockPos.f_121853_.m_121945_(secondCell(facing));
    }

    /** Cell above the side cell. */
    private static BlockPos upSideOffset(Direction facing) {
        return sideOffset(facing).m_7494_();
    }

    /** Cell in front of the master, in the facing direction. */
    private static BlockPos frontOffset(Direction facing) {
        // One block from the master toward the facing itself, unlike the side offsets.
        return BlockPos.f_121853_.m_121945_(facing);
    }

    @Override
    public BlockState m_5573_(BlockPlaceContext context) {
        Level level = context.m_43725_();
        BlockPos pos = context.m_8083_();
        // Face the placing player.
        Direction facing = context.m_8125_().m_122424_();
        BlockState state = this.m_49966_().m_61124_(FACING, facing);
        // The room check uses getDummyOffsets for the very state being placed, so it covers the
        // same four cells the dummies will occupy. Returning null cancels the placement when
        // hasRoom reports false.
        if (!MultiblockHelper.hasRoom(level, pos, getDummyOffsets(state), context)) return null;
        return state;
    }

    @Override
    public void m_6807_(BlockState state, @NotNull Level level, @NotNull BlockPos pos, BlockState oldState, boolean isMoving) {
        super.m_6807_(state, level, pos, oldState, isMoving);
        // Runs after super, so the master state is already set when the dummies are placed from
        // its facing.
        MultiblockHelper.placeDummies(level, pos, this, state);
    }

    @Override
    public @NotNull InteractionResult m_6227_(BlockState state, @NotNull Level level, @NotNull BlockPos pos,
                                               @NotNull Player player, @NotNull InteractionHand hand, @NotNull BlockHitResult hit) {
        // The menu opens only when level.f_46443_ is false. The returned result is derived from
        // the same flag.
        if (!level.f_46443_) {
            // The grindstone's level access comes from FurnitureMenus for this level and the
            // master position passed into the call.
            player.m_5893_(new SimpleMenuProvider((id, inv, p) ->
                    new GrindstoneMenu(id, inv, FurnitureMenus.access(level, pos)),
                    Component.m_237115_("container.grindstone_title")));
        }
        return InteractionResult.m_19078_(level.f_46443_);
    }

    @Override
    public void m_6810_(@NotNull BlockState state, @NotNull Level level, @NotNull BlockPos pos,
                        @NotNull BlockState newState, boolean isMoving) {
        super.m_6810_(state, level, pos, newState, isMoving);
        if (newState.m_60734_() == this) return; // still the master
        // Super runs first either way. The removed state's facing tells removeDummies which four
        // offsets to clear.
        MultiblockHelper.removeDummies(level, pos, this, state);
    }

    @Override
    public List<BlockPos> getDummyOffsets(BlockState masterState) {
        Direction f = masterState.m_61143_(FACING);
        // Order is side, up, up-side, front. All four are derived from the master's facing, so a
        // rotated master moves every dummy offset with it.
        return List.of(sideOffset(f), UP_OFFSET, upSideOffset(f), frontOffset(f));
    }

    @Override
    public VoxelShape getDummyShape(BlockState masterState, BlockPos offset) {
        // Offsets are tested in this order. An offset matching none of the four for this facing
        // falls through to a full cube. Example: facing north, UP_OFFSET (0,1,0) returns upShapes
        // for north.
        Direction f = masterState.m_61143_(FACING);
        if (offset.equals(UP_OFFSET)) return upShapes.get(f);
        if (offset.equals(upSideOffset(f))) return upSideShapes.get(f);
        if (offset.equals(frontOffset(f))) return frontShapes.get(f);
        return offset.equals(sideOffset(f)) ? sideShapes.get(f) : MultiblockFurniture.fullCube();
    }

    @Override
    public VoxelShape getDummyCollisionShape(BlockState masterState, BlockPos offset) {
        Direction f = masterState.m_61143_(FACING);
        // The front cell has no collision.
        return offset.equals(sideOffset(f)) ? sideShapes.get(f)
                : offset.equals(UP_OFFSET) ? upShapes.get(f)
                : offset.equals(upSideOffset(f)) ? upSideShapes.get(f) : MultiblockFurniture.empty();
    }

    @Override
    public boolean hideSelectionOutline() {
        return true;
    }

    @Override
    protected void m_7926_(StateDefinition.Builder<Block, BlockState> builder) {
        builder.m_61104_(FACING);
    }

    /**
     * Both shape overrides return the master's own geometry; the dummy cells get theirs through
     * getDummyShape and getDummyCollisionShape.
     */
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
        return 1.0f;
    }

    @Override
    public BlockState m_6843_(BlockState state, Rotation rotation) {
        // Only FACING turns. The dummy offsets follow because they are always recomputed from it.
        return state.m_61124_(FACING, rotation.m_55954_(state.m_61143_(FACING)));
    }

    @Override
    public BlockState m_6943_(BlockState state, Mirror mirror) {
        // The Mirror is applied to the current facing, and the resulting value is applied back to
        // the state.
        return state.m_60717_(mirror.m_54846_(state.m_61143_(FACING)));
    }
}
