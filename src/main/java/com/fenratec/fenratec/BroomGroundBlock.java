/*
 * A floor-standing broom that spans two cells: the master cell, which holds FACING, and one dummy
 * cell beside it, managed through MultiblockHelper. Placement needs a supporting block below and
 * room for the dummy. Once the master is placed the dummy is created, and when the master is
 * replaced by a different block the dummy is removed. Losing the support below turns the master
 * into another block's default state, which starts that removal.
 */
package com.fenratec.fenratec;

import java.util.List;
import java.util.Map;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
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
import net.minecraft.world.phys.HitResult;
import net.minecraft.world.phys.shapes.CollisionContext;
import net.minecraft.world.phys.shapes.Shapes;
import net.minecraft.world.phys.shapes.VoxelShape;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public class BroomGroundBlock extends Block implements MultiblockFurniture {

    /**
     * This is the block's only state property; every shape and dummy offset is chosen from it.
     */
    public static final DirectionProperty FACING = BlockStateProperties.f_61374_;

    /**
     * Per-facing outline maps built by makeRotatedShapes from one base box each. In the base boxes
     * the master reaches 16 on z and the front piece starts at 0, so with the dummy one cell
     * further along +z, as for NORTH, the two join.
     */
    private final Map<Direction, VoxelShape> masterShapes =
            ModFacingBlock.makeRotatedShapes(
                    Block.m_49796_(4.0, 0.04, 2.46, 12.0, 2.04, 16.0));
    private final Map<Direction, VoxelShape> frontShapes =
            ModFacingBlock.makeRotatedShapes(
                    Block.m_49796_(7.46, 0.54, 0.0, 8.46, 1.54, 12.5));

    public BroomGroundBlock(final BlockBehaviour.Properties properties) {
        super(properties);
        // NORTH is the default facing until placement sets another.
        this.m_49959_(this.f_49792_.m_61090_().m_61124_(FACING, Direction.NORTH));
    }

    /**
     * Puts the dummy one cell opposite the facing: EAST gives -x, SOUTH gives -z and WEST gives
     * +x. NORTH, and any other value, falls to the default and gives +z.
     */
    private static BlockPos frontOffset(final Direction facing) {
        return switch (facing) {
            case EAST -> new BlockPos(-1, 0, 0);
            case SOUTH -> new BlockPos(0, 0, -1);
            case WEST -> new BlockPos(1, 0, 0);
            default -> new BlockPos(0, 0, 1);
        };
    }

    @Override
    @Nullable
    public BlockState m_5573_(final BlockPlaceContext context) {
        final Level level = context.m_43725_();
        final BlockPos pos = context.m_8083_();
        final Direction facing = context.m_8125_().m_122424_();

        // Returning null refuses the placement; the ground check runs before the dummy's room
        // check.
        if (!hasGround(level, pos)) return null;

        // The front dummy's cell needs room as well.
        if (!MultiblockHelper.hasRoom(level, pos, List.of(frontOffset(facing)), context)) {
            return null;
        }

        return this.m_49966_().m_61124_(FACING, facing);
    }

    /**
     * Asks the block below whether its upward face supports the broom; placement and survival both
     * use this check.
     */
    private boolean hasGround(final LevelReader level, final BlockPos pos) {
        final BlockPos below = pos.m_7495_();
        return level.m_8055_(below).m_60783_(level, below, Direction.UP);
    }

    @Override
    public void m_6807_(final BlockState state, final @NotNull Level level,
                        final @NotNull BlockPos pos, final BlockState oldState,
                        final boolean isMoving) {
        super.m_6807_(state, level, pos, oldState, isMoving);
        // Runs after super, so the dummy is created next to a master that is already set.
        MultiblockHelper.placeDummies(level, pos, this, state);
    }

    @Override
    public boolean m_7898_(final BlockState state, final @NotNull LevelReader level,
                           final @NotNull BlockPos pos) {
        return hasGround(level, pos);
    }

    @Override
    public @NotNull BlockState m_7417_(final BlockState state, final @NotNull Direction direction,
                                      final @NotNull BlockState neighborState,
                                      final @NotNull LevelAccessor level,
                                      final @NotNull BlockPos pos,
                                      final @NotNull BlockPos neighborPos) {
        // Only a change from below can remove the support, so updates from other directions fall
        // through to the default behaviour.
        if (direction == Direction.DOWN && !this.m_7898_(state, level, pos)) {
            // Swaps this cell for another block's default state, and the resulting removal call
            // then clears the dummy.
            return Blocks.f_50016_.m_49966_();
        }
        return super.m_7417_(state, direction, neighborState, level, pos, neighborPos);
    }

    @Override
    public void m_6810_(final @NotNull BlockState state, final @NotNull Level level,
                        final @NotNull BlockPos pos, final @NotNull BlockState newState,
                        final boolean isMoving) {
        super.m_6810_(state, level, pos, newState, isMoving);
        // If the replacement is the same block, for example with a new facing, the dummy stays;
        // otherwise it goes with the master.
        if (newState.m_60734_() == this) return;
        MultiblockHelper.removeDummies(level, pos, this, state);
    }

    @Override
    public @NotNull ItemStack getCloneItemStack(final BlockState state, final HitResult target,
                                                final BlockGetter level, final BlockPos pos,
                                                final Player player) {
        // Both broom blocks give back the same broom item.
        return new ItemStack(ModItems.BROOM.get());
    }

    @Override
    public List<BlockPos> getDummyOffsets(final BlockState masterState) {
        // One dummy, whose offset follows the facing so it matches the cell that placement checked
        // for room.
        return List.of(frontOffset(masterState.m_61143_(FACING)));
    }

    @Override
    public VoxelShape getDummyShape(final BlockState masterState, final BlockPos offset) {
        // The offset is ignored because there is only one dummy; only the facing picks the
        // outline.
        return frontShapes.get(masterState.m_61143_(FACING));
    }

    @Override
    public VoxelShape getDummyCollisionShape(final BlockState masterState, final BlockPos offset) {
        // The same fixed shape is used for every facing and offset, separate from the dummy's
        // outline.
        return Shapes.m_83040_();
    }

    @Override
    protected void m_7926_(
            final StateDefinition.Builder<Block, BlockState> builder) {
        builder.m_61104_(FACING);
    }

    @Override
    public @NotNull VoxelShape m_5940_(final @NotNull BlockState state,
                                       final @NotNull BlockGetter level,
                                       final @NotNull BlockPos pos,
                                       final @NotNull CollisionContext context) {
        // The master outline depends on facing alone; the collision context is not consulted.
        return masterShapes.get(state.m_61143_(FACING));
    }

    @Override
    public @NotNull BlockState m_6843_(final @NotNull BlockState state, final @NotNull Rotation rotation) {
        // Maps the stored facing through the rotation and leaves the rest of the state as it is.
        return state.m_61124_(FACING, rotation.m_55954_(state.m_61143_(FACING)));
    }

    @Override
    public @NotNull BlockState m_6943_(final @NotNull BlockState state, final @NotNull Mirror mirror) {
        // The mirror turns the current facing into a rotation, which is then applied to the whole
        // state.
        return state.m_60717_(mirror.m_54846_(state.m_61143_(FACING)));
    }
}
