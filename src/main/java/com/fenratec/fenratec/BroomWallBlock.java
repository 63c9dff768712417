/*
 * A broom leaning on a wall that spans its master cell and one dummy cell directly above, managed
 * through MultiblockHelper. Placement accepts only a clicked face off the vertical axis and
 * derives FACING from it. It also needs a sturdy wall on the support side and room above. The
 * dummy is created on placement and removed when the master becomes a different block; losing the
 * wall swaps the master for another block's default state, which starts that removal.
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

public class BroomWallBlock extends Block implements MultiblockFurniture {

    public static final DirectionProperty FACING = BlockStateProperties.f_61374_;

    /**
     * The dummy is always one cell straight up, whatever the facing.
     */
    private static final BlockPos TOP_OFFSET = new BlockPos(0, 1, 0);

    /**
     * In the base boxes the master spans y 2 to 16, reaching the top of its cell, and the top
     * piece spans y 0 to 12. The top piece's x range of 1.5 to 2.5 sits inside the master's 1 to
     * 3, so the two line up across the cells.
     */
    private final Map<Direction, VoxelShape> masterShapes =
            ModFacingBlock.makeRotatedShapes(Block.m_49796_(1.0, 2.0, 4.0, 3.0, 16.0, 12.0));
    private final Map<Direction, VoxelShape> topShapes =
            ModFacingBlock.makeRotatedShapes(Block.m_49796_(1.5, 0.0, 7.5, 2.5, 12.0, 8.5));

    public BroomWallBlock(final BlockBehaviour.Properties properties) {
        super(properties);
        // NORTH is the default facing until placement sets another.
        this.m_49959_(this.f_49792_.m_61090_().m_61124_(FACING, Direction.NORTH));
    }

    /** The direction of the wall the broom leans against. */
    private static Direction support(final Direction facing) {
        // Placement, survival and neighbour updates all go through this, so all three look at the
        // same wall cell.
        return facing.m_122428_();
    }

    @Override
    @Nullable
    public BlockState m_5573_(final BlockPlaceContext context) {
        final Direction clicked = context.m_43719_();
        // Faces on the vertical axis are refused, so this block is never placed from a floor or
        // ceiling click.
        if (clicked.m_122434_().m_122478_()) return null;

        final Level level = context.m_43725_();
        final BlockPos pos = context.m_8083_();
        final Direction facing = clicked.m_122424_().m_122427_();

        // The wall check runs before the room check; if either fails, placement is refused with
        // null.
        if (!hasWallSupport(level, pos, facing)) return null;

        // The top dummy's cell needs room as well.
        if (!MultiblockHelper.hasRoom(level, pos, List.of(TOP_OFFSET), context)) {
            return null;
        }

        return this.m_49966_().m_61124_(FACING, facing);
    }

    private boolean hasWallSupport(final LevelReader level, final BlockPos pos,
                                   final Direction facing) {
        // Looks one cell toward the support side and asks that block whether its face turned back
        // toward the broom is sturdy.
        final BlockPos wallPos = pos.m_121945_(support(facing));
        final BlockState wall = level.m_8055_(wallPos);
        return wall.m_60783_(level, wallPos, support(facing).m_122424_());
    }

    @Override
    public void m_6807_(final BlockState state, final @NotNull Level level,
                        final @NotNull BlockPos pos, final BlockState oldState,
                        final boolean isMoving) {
        super.m_6807_(state, level, pos, oldState, isMoving);
        // Runs after super, so the top dummy is created above a master that is already set.
        MultiblockHelper.placeDummies(level, pos, this, state);
    }

    @Override
    public boolean m_7898_(final BlockState state, final @NotNull LevelReader level,
                           final @NotNull BlockPos pos) {
        // Survival reuses the stored facing, so the same wall cell that was checked at placement
        // is checked again.
        return hasWallSupport(level, pos, state.m_61143_(FACING));
    }

    @Override
    public @NotNull BlockState m_7417_(final BlockState state, final @NotNull Direction direction,
                                      final @NotNull BlockState neighborState,
                                      final @NotNull LevelAccessor level,
                                      final @NotNull BlockPos pos,
                                      final @NotNull BlockPos neighborPos) {
        // Only an update from the support side is checked; changes from other neighbours,
        // including the dummy's cell above, fall through.
        if (direction == support(state.m_61143_(FACING)) && !this.m_7898_(state, level, pos)) {
            // Swaps this cell for another block's default state, and the resulting removal call
            // then clears the top dummy.
            return Blocks.f_50016_.m_49966_();
        }
        return super.m_7417_(state, direction, neighborState, level, pos, neighborPos);
    }

    @Override
    public void m_6810_(final @NotNull BlockState state, final @NotNull Level level,
                        final @NotNull BlockPos pos, final @NotNull BlockState newState,
                        final boolean isMoving) {
        super.m_6810_(state, level, pos, newState, isMoving);
        // If the replacement is the same block, such as a new facing, the dummy stays; otherwise
        // it is removed with the master.
        if (newState.m_60734_() == this) return;
        MultiblockHelper.removeDummies(level, pos, this, state);
    }

    @Override
    public @NotNull ItemStack getCloneItemStack(final BlockState state, final HitResult target,
                                                final BlockGetter level, final BlockPos pos,
                                                final Player player) {
        // Gives back the same broom item as the ground broom.
        return new ItemStack(ModItems.BROOM.get());
    }

    @Override
    public List<BlockPos> getDummyOffsets(final BlockState masterState) {
        // A fixed single offset, matching the one cell that placement checked for room.
        return List.of(TOP_OFFSET);
    }

    @Override
    public VoxelShape getDummyShape(final BlockState masterState, final BlockPos offset) {
        // The offset is ignored because there is only one dummy; only the facing picks the
        // outline.
        return topShapes.get(masterState.m_61143_(FACING));
    }

    @Override
    public VoxelShape getDummyCollisionShape(final BlockState masterState, final BlockPos offset) {
        // The same fixed shape is used for every facing and offset, separate from the top outline.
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
