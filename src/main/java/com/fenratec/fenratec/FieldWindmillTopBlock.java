/*
 * Serves as the upper block of the windmill, placed and kept in step by FieldWindmillBlock, which
 * sets its FACING, STILL and COLOR. It finds its master from its own FACING. Use is forwarded to
 * the master with a rebuilt hit result. Breaking it breaks the master, and its removal removes the
 * master as well.
 */
package com.fenratec.fenratec;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.DyeColor;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.BlockGetter;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Mirror;
import net.minecraft.world.level.block.Rotation;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.StateDefinition;
import net.minecraft.world.level.block.state.properties.BlockStateProperties;
import net.minecraft.world.level.block.state.properties.BooleanProperty;
import net.minecraft.world.level.block.state.properties.DirectionProperty;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.HitResult;
import net.minecraft.world.phys.shapes.CollisionContext;
import net.minecraft.world.phys.shapes.Shapes;
import net.minecraft.world.phys.shapes.VoxelShape;

import org.jetbrains.annotations.NotNull;

/**
 * The upper part of the {@link FieldWindmillBlock} multiblock, registered as
 * its own block. Use and breaking are routed to the master at
 * {@code pos - rotate(TOP_OFFSET, facing)}.
 */
public class FieldWindmillTopBlock extends Block {

    /**
     * Must match the master's facing, since masterPos uses it to find the master.
     */
    public static final DirectionProperty FACING = BlockStateProperties.f_61374_;
    public static final BooleanProperty STILL = BooleanProperty.m_61465_("still");

    public FieldWindmillTopBlock(BlockBehaviour.Properties properties) {
        super(properties);
        this.m_49959_(this.f_49792_.m_61090_()
                .m_61124_(FACING, Direction.NORTH)
                .m_61124_(STILL, false)
                .m_61124_(FurnitureDye.COLOR, DyeColor.WHITE));
    }

    /** The master cell that owns this top, for a given facing. */
    public static BlockPos masterPos(BlockPos pos, Direction facing) {
        // TOP_OFFSET (0,2,0) rotates to itself, so a top at y 66 finds its master at y 64 in the
        // same column.
        return pos.m_121996_(FieldWindmillBlock.rotateOffset(FieldWindmillBlock.TOP_OFFSET, facing));
    }

    /** Right-clicks are forwarded to the master. */
    @Override
    public @NotNull InteractionResult m_6227_(BlockState state, @NotNull Level level, @NotNull BlockPos pos, @NotNull Player player, @NotNull InteractionHand hand, @NotNull BlockHitResult hit) {
        BlockPos master = masterPos(pos, state.m_61143_(FACING));
        BlockState masterState = level.m_8055_(master);
        if (masterState.m_60734_() instanceof FieldWindmillBlock) {
            // Keeps the hit location, face and inside flag but swaps in the master's position, so
            // the master's handler works on its own cell. Dyeing and toggling then run there and
            // reach this block through the master's update.
            BlockHitResult atMaster = new BlockHitResult(hit.m_82450_(), hit.m_82434_(), master, hit.m_82436_());
            return masterState.m_60664_(level, player, hand, atMaster);
        }
        // PASS when the master cell no longer holds a windmill master.
        return InteractionResult.PASS;
    }

    /** Pick-block on the top gives the whole windmill item. */
    @Override
    public @NotNull ItemStack getCloneItemStack(@NotNull BlockState state, @NotNull HitResult target, @NotNull BlockGetter level, @NotNull BlockPos pos, @NotNull Player player) {
        // Always a plain windmill item; the top's COLOR is not put on it.
        return new ItemStack(ModItems.FIELD_WINDMILL.get());
    }

    /** Breaking the top breaks the master, which drops unless the player is in creative. */
    @Override
    public void m_5707_(@NotNull Level level, @NotNull BlockPos pos, @NotNull BlockState state, @NotNull Player player) {
        if (!level.f_46443_) {
            BlockPos master = masterPos(pos, state.m_61143_(FACING));
            if (level.m_8055_(master).m_60734_() instanceof FieldWindmillBlock) {
                // Drops are requested unless player.m_7500_() is true. The master's removal then
                // also removes this top, because the top cell still holds a top block.
                level.m_46953_(master, !player.m_7500_(), player);
            }
        }
        super.m_5707_(level, pos, state, player);
    }

    @Override
    public void m_6810_(@NotNull BlockState state, @NotNull Level level, @NotNull BlockPos pos, @NotNull BlockState newState, boolean isMoving) {
        super.m_6810_(state, level, pos, newState, isMoving);
        // This early return matters: syncTop and the STILL toggle rewrite this cell with a new top
        // state, and without it each such update would destroy the master.
        if (newState.m_60734_() == this) return;
        BlockPos master = masterPos(pos, state.m_61143_(FACING));
        // The master is removed only while that cell still holds a windmill master.
        if (level.m_8055_(master).m_60734_() instanceof FieldWindmillBlock) {
            level.m_46961_(master, false);
        }
    }

    @Override
    protected void m_7926_(StateDefinition.Builder<Block, BlockState> builder) {
        builder.m_61104_(FACING, STILL, FurnitureDye.COLOR);
    }

    @Override
    public VoxelShape m_5940_(BlockState state, BlockGetter level, BlockPos pos, CollisionContext context) {
        // Unlike the master's shape, this one is recomputed through FieldWindmillBlock.topShape on
        // every call rather than cached.
        return FieldWindmillBlock.topShape(state.m_61143_(FACING));
    }

    @Override
    public VoxelShape m_5939_(BlockState state, BlockGetter level, BlockPos pos, CollisionContext context) {
        return FieldWindmillBlock.topShape(state.m_61143_(FACING));
    }

    /** No occlusion, so neighbouring faces keep rendering. */
    @Override public VoxelShape m_7952_(BlockState s, BlockGetter l, BlockPos p) { return Shapes.m_83040_(); }
    @Override public boolean m_7923_(BlockState s) { return false; }
    @Override public float m_7749_(BlockState state, BlockGetter level, BlockPos pos) { return 1.0F; }

    @Override public BlockState m_6843_(BlockState state, Rotation rotation) {
        return state.m_61124_(FACING, rotation.m_55954_(state.m_61143_(FACING)));
    }
    @Override public BlockState m_6943_(BlockState state, Mirror mirror) {
        return state.m_60717_(mirror.m_54846_(state.m_61143_(FACING)));
    }
}
