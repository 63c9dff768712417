// Stand-in for the game (Minecraft 1.20.1): plain own code written from the mod's calls.
package net.minecraft.client.color.item;

import net.minecraft.world.item.ItemStack;

@FunctionalInterface
public interface ItemColor {
    /** getColor: the tint for a tint index, as 0xRRGGBB (the top byte is ignored). */
    int m_92671_(ItemStack stack, int tintIndex);
}
