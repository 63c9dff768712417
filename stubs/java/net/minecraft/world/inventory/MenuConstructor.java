// Stand-in for the game (Minecraft 1.20.1): plain own code written from the mod's calls.
package net.minecraft.world.inventory;

import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.entity.player.Player;

import org.jetbrains.annotations.Nullable;

@FunctionalInterface
public interface MenuConstructor {
    /** createMenu */
    @Nullable AbstractContainerMenu m_7208_(int id, Inventory inventory, Player player);
}
