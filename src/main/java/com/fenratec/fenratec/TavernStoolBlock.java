package com.fenratec.fenratec;

import net.minecraft.core.BlockPos;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.shapes.Shapes;
import net.minecraft.world.phys.shapes.VoxelShape;

import org.jetbrains.annotations.NotNull;

/**
 * A one-cell tavern stool. Using it seats the player, with the same refusals as the field chair.
 */
public class TavernStoolBlock extends ModFacingBlock {

    /**
     * Height handed to SeatEntity.sit. The seat top is at 10 pixels, as the feast chair's, so it
     * takes the feast chair's 0.36.
     */
    private static final double SEAT_HEIGHT = 0.36;

    /** The round seat as a square from 2 to 14 at heights 8 to 10, on a narrower leg block. */
    private static final VoxelShape SHAPE = Shapes.m_83110_(
            Block.m_49796_(2, 8, 2, 14, 10, 14),
            Block.m_49796_(3, 0, 3, 13, 8, 13));

    public TavernStoolBlock(BlockBehaviour.Properties properties) {
        super(properties, SHAPE);
    }

    @Override
    public @NotNull InteractionResult m_6227_(@NotNull BlockState state, @NotNull Level level, @NotNull BlockPos pos,
                                              @NotNull Player player, @NotNull InteractionHand hand,
                                              @NotNull BlockHitResult hit) {
        // Either player check refuses seating.
        if (player.m_36341_() || player.m_20159_()) {
            return InteractionResult.PASS;
        }
        // When SeatEntity.sit refuses (the seat is taken), PASS leaves the click to other handlers.
        if (!SeatEntity.sit(level, pos, player, SEAT_HEIGHT)) {
            return InteractionResult.PASS;
        }
        return InteractionResult.m_19078_(level.f_46443_);
    }
}
