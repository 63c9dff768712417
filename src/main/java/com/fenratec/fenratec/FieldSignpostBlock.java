/*
 * A facing block with a FieldSignpostBlockEntity that holds its text. Using it with any hand
 * contents opens the edit screen on the client, pre-filled with the current text. The server only
 * reports the use as handled.
 */
package com.fenratec.fenratec;

import net.minecraft.core.BlockPos;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.level.block.EntityBlock;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.shapes.VoxelShape;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.fml.DistExecutor;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * A one-block signpost with editable text. Editing the text is an action on the
 * block itself, so the screen opens on right-click without the player holding
 * anything.
 */
public class FieldSignpostBlock extends ModFacingBlock implements EntityBlock {

    public FieldSignpostBlock(BlockBehaviour.Properties properties, VoxelShape northShape) {
        super(properties, northShape);
    }

    @Nullable
    @Override
    public BlockEntity m_142194_(@NotNull BlockPos pos, @NotNull BlockState state) {
        return new FieldSignpostBlockEntity(pos, state);
    }

    @Override
    public @NotNull InteractionResult m_6227_(@NotNull BlockState state, @NotNull net.minecraft.world.level.Level level, @NotNull BlockPos pos,
                                               @NotNull net.minecraft.world.entity.player.Player player, @NotNull net.minecraft.world.InteractionHand hand,
                                               @NotNull net.minecraft.world.phys.BlockHitResult hit) {
        // Without a signpost block entity at pos, the use passes on both sides.
        if (!(level.m_7702_(pos) instanceof FieldSignpostBlockEntity signpost)) {
            return InteractionResult.PASS;
        }
        // Only the client opens the screen; the server still returns a success result, so the use
        // counts as handled there too.
        if (level.f_46443_) {
            String current = signpost.getText();
            // The text is read before the lambda, so the screen starts from its value at click
            // time. The nested supplier keeps ClientHooks from being loaded on a dedicated server.
            DistExecutor.unsafeRunWhenOn(Dist.CLIENT, () -> () -> ClientHooks.openSignpostScreen(pos, current));
        }
        return InteractionResult.m_19078_(level.f_46443_);
    }
}
