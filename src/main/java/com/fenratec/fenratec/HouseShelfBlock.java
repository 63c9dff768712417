/*
 * A two-block-tall shelf with an inventory: a master block that owns a block entity, plus one
 * dummy cell directly above it. Placement is refused unless MultiblockHelper finds room at the
 * dummy offsets. Once the master is in the world, its dummies are placed. When the master is
 * replaced by a different block, its contents spill and its dummies are removed. A right-click on
 * the server opens the block entity's menu. Master and dummy both use full-cube shapes, and FACING
 * follows rotation and mirroring.
 */
package com.fenratec.fenratec;

import java.util.List;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.world.Containers;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.context.BlockPlaceContext;
import net.minecraft.world.level.BlockGetter;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.EntityBlock;
import net.minecraft.world.level.block.Mirror;
import net.minecraft.world.level.block.Rotation;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.StateDefinition;
import net.minecraft.world.level.block.state.properties.BlockStateProperties;
import net.minecraft.world.level.block.state.properties.DirectionProperty;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.shapes.CollisionContext;
import net.minecraft.world.phys.shapes.VoxelShape;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public class HouseShelfBlock extends Block implements MultiblockFurniture, EntityBlock {

    /**
     * FACING is the only state property; it is registered in m_7926_ and defaults to NORTH in the
     * constructor.
     */
    public static final DirectionProperty FACING = BlockStateProperties.f_61374_;

    /** Dummy cell one block above the master. */
    private static final BlockPos UP_OFFSET = new BlockPos(0, 1, 0);

    public HouseShelfBlock(BlockBehaviour.Properties properties) {
        super(properties);
        // Sets the default state, so any state built without a placement context faces north.
        m_49959_(f_49792_.m_61090_().m_61124_(FACING, Direction.NORTH));
    }

    @Override
    public BlockState m_5573_(BlockPlaceContext context) {
        Level level = context.m_43725_();
        BlockPos pos = context.m_8083_();
        // The context's horizontal direction is reversed before it is stored, so the shelf's front
        // faces back toward the placer.
        Direction facing = context.m_8125_().m_122424_();
        BlockState state = m_49966_().m_61124_(FACING, facing);

        // The cell above must be free; otherwise do not place either.
        if (!MultiblockHelper.hasRoom(level, pos, getDummyOffsets(state), context)) {
            // Returning null from the placement hook cancels placement, so neither the master nor
            // its dummy cell is created.
            return null;
        }
        return state;
    }

    // --- BlockEntity ---

    @Nullable
    @Override
    public BlockEntity m_142194_(@NotNull BlockPos pos, @NotNull BlockState state) {
        // Creates the inventory that m_6227_ opens and that m_6810_ spills when the shelf is
        // removed.
        return new HouseShelfBlockEntity(pos, state);
    }

    @SuppressWarnings("deprecation")
    @Override
    public @NotNull InteractionResult m_6227_(@NotNull BlockState state, @NotNull Level level, @NotNull BlockPos pos,
                                          @NotNull Player player, @NotNull InteractionHand hand, @NotNull BlockHitResult hit) {
        // The menu is opened only on the server side; the client only reports the sided result.
        if (!level.f_46443_ && level.m_7702_(pos) instanceof HouseShelfBlockEntity shelf) {
            player.m_5893_(shelf);
        }
        // Interact on both sides to suppress held-item use (block placement) and arm swing.
        return InteractionResult.m_19078_(level.f_46443_);
    }

    // --- Multiblock placement and removal ---

    @SuppressWarnings("deprecation")
    @Override
    public void m_6807_(BlockState state, @NotNull Level level, @NotNull BlockPos pos, BlockState oldState, boolean isMoving) {
        // The super call runs first, then the dummy cell is placed from the master's final state.
        super.m_6807_(state, level, pos, oldState, isMoving);
        MultiblockHelper.placeDummies(level, pos, this, state);
    }

    @SuppressWarnings("deprecation")
    @Override
    public void m_6810_(@NotNull BlockState state, @NotNull Level level, @NotNull BlockPos pos, @NotNull BlockState newState, boolean isMoving) {
        // Contents drop only when the block changes to a different block; a state change of the
        // same shelf keeps its inventory in place.
        if (!state.m_60713_(newState.m_60734_()) && level.m_7702_(pos) instanceof HouseShelfBlockEntity shelf) {
            Containers.m_19002_(level, pos, shelf);
        }
        super.m_6810_(state, level, pos, newState, isMoving);

        // Do not remove the dummy when the state is replaced by the same block (for example, for block state changes).
        if (newState.m_60734_() == this) {
            return;
        }
        // Runs for any replacement by another block, including air when the shelf is broken, so
        // the cell above is cleared too.
        MultiblockHelper.removeDummies(level, pos, this, state);
    }

    // --- MultiblockFurniture ---

    @Override
    public List<BlockPos> getDummyOffsets(BlockState masterState) {
        // A single offset is used whatever the facing, because straight up is unchanged by
        // horizontal rotation.
        return List.of(UP_OFFSET);
    }

    @Override
    public VoxelShape getDummyShape(BlockState masterState, BlockPos offset) {
        return MultiblockFurniture.fullCube();
    }

    @Override
    public VoxelShape getDummyCollisionShape(BlockState masterState, BlockPos offset) {
        return MultiblockFurniture.fullCube();
    }

    @Override
    public boolean hideSelectionOutline() {
        return true;
    }

    // --- BlockStateProperties ---

    @Override
    protected void m_7926_(StateDefinition.@NotNull Builder<Block, BlockState> builder) {
        builder.m_61104_(FACING);
    }

    @Override
    public @NotNull VoxelShape m_5940_(@NotNull BlockState state, @NotNull BlockGetter level,
                                        @NotNull BlockPos pos, @NotNull CollisionContext context) {
        return MultiblockFurniture.fullCube();
    }

    @Override
    public @NotNull VoxelShape m_5939_(@NotNull BlockState state, @NotNull BlockGetter level,
                                                 @NotNull BlockPos pos, @NotNull CollisionContext context) {
        return MultiblockFurniture.fullCube();
    }

    @Override
    public float m_7749_(@NotNull BlockState state, @NotNull BlockGetter level, @NotNull BlockPos pos) {
        return 1.0F;
    }

    @Override
    public boolean m_7923_(@NotNull BlockState state) {
        // Returns false, so skylight does not pass down through the shelf.
        return false;
    }

    @SuppressWarnings("deprecation")
    @Override
    public @NotNull BlockState m_6843_(@NotNull BlockState state, @NotNull Rotation rot) {
        // Rotation maps the stored facing; for example, CLOCKWISE_90 turns NORTH into EAST.
        return state.m_61124_(FACING, rot.m_55954_(state.m_61143_(FACING)));
    }

    @SuppressWarnings("deprecation")
    @Override
    public @NotNull BlockState m_6943_(@NotNull BlockState state, @NotNull Mirror mirror) {
        // The mirror is converted to the rotation it implies for the current facing, and that
        // rotation is applied to the state.
        return state.m_60717_(mirror.m_54846_(state.m_61143_(FACING)));
    }

}
