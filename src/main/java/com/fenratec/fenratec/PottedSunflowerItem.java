/*
 * Uses the clicked face to pick the floor or ceiling sunflower block, then lets a place context
 * choose the cell and that block's own survival check decide if it may go there. Only after the
 * level accepts the block does it play the place sound, raise the place event and take one item.
 */
package com.fenratec.fenratec;

import net.minecraft.world.level.block.state.BlockState;

import org.jetbrains.annotations.NotNull;

/**
 * Places a floor or ceiling potted sunflower depending on the clicked face, the way
 * {@link FieldLanternItem} places its lanterns; the sunflower has no colour to carry over.
 */
public class PottedSunflowerItem extends net.minecraft.world.item.Item {

    public PottedSunflowerItem(Properties properties) {
        super(properties);
    }

    @Override
    public @NotNull net.minecraft.world.InteractionResult m_6225_(net.minecraft.world.item.context.UseOnContext context) {
        // Clicking the underside of a block hangs the pot from it.
        net.minecraft.world.level.block.Block block = context.m_43719_() == net.minecraft.core.Direction.DOWN
                ? ModBlocks.POTTED_SUNFLOWER_CEILING.get()
                : ModBlocks.POTTED_SUNFLOWER_FLOOR.get();

        net.minecraft.world.item.context.BlockPlaceContext place = new net.minecraft.world.item.context.BlockPlaceContext(context);
        if (!place.m_7059_()) {
            return net.minecraft.world.InteractionResult.PASS;
        }
        BlockState state = block.m_5573_(place);
        net.minecraft.world.level.Level level = place.m_43725_();
        net.minecraft.core.BlockPos pos = place.m_8083_();
        // The survival check is the chosen block's support rule, so a pot with no sturdy face to
        // rest on or hang from is refused.
        if (state == null || !state.m_60710_(level, pos)) {
            return net.minecraft.world.InteractionResult.PASS;
        }
        if (!level.m_7731_(pos, state, 11)) {
            return net.minecraft.world.InteractionResult.PASS;
        }

        net.minecraft.world.entity.player.Player player = context.m_43723_();
        BlockState placed = level.m_8055_(pos);
        net.minecraft.world.level.block.SoundType sound = placed.getSoundType(level, pos, player);
        // Volume 1.0 gives (1.0 + 1) / 2 = 1.0; pitch 1.0 gives 0.8.
        level.m_5594_(player, pos, sound.m_56777_(), net.minecraft.sounds.SoundSource.BLOCKS,
                (sound.m_56773_() + 1.0F) / 2.0F, sound.m_56774_() * 0.8F);
        level.m_220407_(net.minecraft.world.level.gameevent.GameEvent.f_157797_, pos,
                net.minecraft.world.level.gameevent.GameEvent.Context.m_223719_(player, placed));

        net.minecraft.world.item.ItemStack stack = context.m_43722_();
        // A player whose abilities allow instant building keeps the item; a use with no player
        // still spends one.
        if (player == null || !player.m_150110_().f_35937_) {
            stack.m_41774_(1);
        }
        // SUCCESS on the client, CONSUME on the server.
        return net.minecraft.world.InteractionResult.m_19078_(level.f_46443_);
    }
}
