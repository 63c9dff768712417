package com.fenratec.fenratec;

import java.util.Map;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.BlockGetter;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.StateDefinition;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.shapes.CollisionContext;
import net.minecraft.world.phys.shapes.VoxelShape;

import org.jetbrains.annotations.NotNull;

/**
 * A one-cell gate in the tavern counter. Use opens or shuts it, and the shape follows.
 */
public class TavernCounterDoorBlock extends ModFacingBlock {

    /** Shut: a 4-pixel gate across the middle of the cell, in line with the counter, counter-high. */
    private static final VoxelShape SHUT = Block.m_49796_(0, 0, 6, 16, 16, 10);

    /** Open: the gate has swung against the west side of the cell (north frame). */
    private final Map<Direction, VoxelShape> openShapes =
            makeRotatedShapes(Block.m_49796_(0, 0, 0, 4, 16, 16));

    public TavernCounterDoorBlock(BlockBehaviour.Properties properties) {
        super(properties, SHUT);
        // Shut by default. OPEN must be added in m_7926_ below.
        this.m_49959_(this.m_49966_().m_61124_(TavernDoorBlock.OPEN, false));
    }

    @Override
    protected void m_7926_(StateDefinition.Builder<Block, BlockState> builder) {
        super.m_7926_(builder);
        builder.m_61104_(TavernDoorBlock.OPEN);
    }

    @Override
    public @NotNull InteractionResult m_6227_(@NotNull BlockState state, @NotNull Level level, @NotNull BlockPos pos,
                                              @NotNull Player player, @NotNull InteractionHand hand,
                                              @NotNull BlockHitResult hit) {
        // The client only reports the result; the server flips OPEN.
        if (!level.f_46443_) {
            level.m_7731_(pos, state.m_61124_(TavernDoorBlock.OPEN, !state.m_61143_(TavernDoorBlock.OPEN)), 3);
        }
        return InteractionResult.m_19078_(level.f_46443_);
    }

    @Override
    public VoxelShape m_5940_(BlockState state, BlockGetter level, BlockPos pos, CollisionContext context) {
        return state.m_61143_(TavernDoorBlock.OPEN) ? openShapes.get(state.m_61143_(FACING))
                : super.m_5940_(state, level, pos, context);
    }

    @Override
    public VoxelShape m_5939_(BlockState state, BlockGetter level, BlockPos pos, CollisionContext context) {
        return state.m_61143_(TavernDoorBlock.OPEN) ? openShapes.get(state.m_61143_(FACING))
                : super.m_5939_(state, level, pos, context);
    }
}
