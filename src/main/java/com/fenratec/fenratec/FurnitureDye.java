package com.fenratec.fenratec;

import net.minecraft.core.BlockPos;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.DyeColor;
import net.minecraft.world.item.DyeItem;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.properties.EnumProperty;

/** Shared dyeing support for furniture blocks that carry the COLOR property. */
public final class FurnitureDye {

    private FurnitureDye() {}

    public static final int TINT = 1;

    /** The dye color property; WHITE is the default. */
    public static final EnumProperty<DyeColor> COLOR = EnumProperty.m_61587_("color", DyeColor.class);

    /** If the held item is a dye of a different color, repaints the block and
     *  consumes one dye unless the player is in creative. Returns PASS when
     *  nothing was dyed. */
    public static InteractionResult apply(Level level, BlockPos pos, BlockState state,
                                          Player player, InteractionHand hand) {
        ItemStack stack = player.m_21120_(hand);
        if (!(stack.m_41720_() instanceof DyeItem dye)) return InteractionResult.PASS;
        DyeColor color = dye.m_41089_();
        // Dyeing with the same color returns PASS so the caller can treat the click as a normal
        // use, and no dye is spent.
        if (state.m_61143_(COLOR) == color) return InteractionResult.PASS;
        // The client only reports the result. The state change, dye use and sound happen on the
        // server.
        if (!level.f_46443_) {
            // 3 = block update + client sync
            level.m_7731_(pos, state.m_61124_(COLOR, color), 3);
            if (!player.m_150110_().f_35937_) stack.m_41774_(1);
            level.m_5594_(null, pos, SoundEvents.f_144133_, SoundSource.BLOCKS, 1.0f, 1.0f);
        }
        return InteractionResult.m_19078_(level.f_46443_);
    }

    /** The dye's color as 0xRRGGBB. */
    public static int rgb(DyeColor color) {
        float[] c = color.m_41068_();
        // Each component from 0..1 is scaled to 0..255 and truncated. For example, 1.0, 0.5, 0.0
        // gives 255, 127, 0, which is 0xFF7F00.
        return (((int) (c[0] * 255)) << 16) | (((int) (c[1] * 255)) << 8) | ((int) (c[2] * 255));
    }

    /** Reads the dye color from the item's {@code BlockStateTag}; WHITE when absent or unknown. */
    public static DyeColor fromStack(ItemStack stack) {
        CompoundTag tag = stack.m_41783_();
        // 10 = compound tag type
        if (tag != null && tag.m_128425_("BlockStateTag", 10)) {
            // A missing or unknown name gives null here and falls through to WHITE.
            DyeColor c = DyeColor.m_41057_(tag.m_128469_("BlockStateTag").m_128461_("color"), null);
            if (c != null) return c;
        }
        return DyeColor.WHITE;
    }

}
