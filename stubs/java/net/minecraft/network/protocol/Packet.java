// Stand-in for the game (Minecraft 1.20.1): plain own code written from the mod's calls.
package net.minecraft.network.protocol;

import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.network.PacketListener;

/** A message from one side to the other. */
public interface Packet<T extends PacketListener> {
    /** write */
    default void m_5779_(FriendlyByteBuf buf) {}
}
