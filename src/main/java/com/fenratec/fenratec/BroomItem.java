/*
 * Places a broom block directly from the item when it is used on a block face: an upward face
 * selects the ground broom and a horizontal face the wall broom. It builds a placement context,
 * asks the chosen block for its placement state and survival, and then sets the block. After that
 * it plays the placed block's sound, emits a game event and shrinks the stack by one unless the
 * player's ability flag exempts it.
 */
package com.fenratec.fenratec;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.context.BlockPlaceContext;
import net.minecraft.world.item.context.UseOnContext;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.SoundType;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.gameevent.GameEvent;

import org.jetbrains.annotations.NotNull;

public class BroomItem extends Item {

    public BroomItem(final Item.Properties properties) {
        super(properties);
    }

    @Override
    public @NotNull InteractionResult m_6225_(final UseOnContext context) {
        final Direction face = context.m_43719_();

        final Block block;
        if (face == Direction.UP) {
            block = ModBlocks.BROOM_GROUND.get();
        } else if (!face.m_122434_().m_122479_()) {
            return InteractionResult.PASS; // ceilings don't take the shortcut
        } else {
            block = ModBlocks.BROOM_WALL.get();
        }

        // Each refusal from here on returns PASS rather than a failure.
        final BlockPlaceContext place = new BlockPlaceContext(context);
        if (!place.m_7059_()) return InteractionResult.PASS;

        final BlockState state = block.m_5573_(place);
        final Level level = place.m_43725_();
        final BlockPos pos = place.m_8083_();
        // Both the block's own state choice and its survival check must pass; null means the block
        // refused.
        if (state == null || !state.m_60710_(level, pos)) return InteractionResult.PASS;

        if (!level.m_7731_(pos, state, 11)) {
            return InteractionResult.PASS;
        }

        final Player player = context.m_43723_();
        // Reads the state back from the level so the sound comes from what was actually set.
        final BlockState placed = level.m_8055_(pos);
        final SoundType sound = placed.getSoundType(level, pos, player);
        level.m_5594_(player, pos, sound.m_56777_(), SoundSource.BLOCKS,
                (sound.m_56773_() + 1.0F) / 2.0F, sound.m_56774_() * 0.8F);
        level.m_220407_(GameEvent.f_157797_, pos, GameEvent.Context.m_223719_(player, placed));

        final ItemStack stack = context.m_43722_();
        // With no player the item is still consumed.
        if (player == null || !player.m_150110_().f_35937_) stack.m_41774_(1);
        return InteractionResult.m_19078_(level.f_46443_);
    }
}
