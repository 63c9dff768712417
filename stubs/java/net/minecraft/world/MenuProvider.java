// Stand-in for the game (Minecraft 1.20.1): plain own code written from the mod's calls.
package net.minecraft.world;

import net.minecraft.network.chat.Component;
import net.minecraft.world.inventory.MenuConstructor;

/** Something a player opens: a title and a way to build the server's menu. */
public interface MenuProvider extends MenuConstructor {
    /** getDisplayName */
    Component m_5446_();
}
