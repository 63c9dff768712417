// Stand-in for the game (Minecraft 1.20.1): plain own code written from the mod's calls.
package net.minecraft.world.level;

import net.minecraft.world.item.Item;

/** Anything that stands for an item: an item itself or a block. */
public interface ItemLike {
    Item m_5456_();
}
