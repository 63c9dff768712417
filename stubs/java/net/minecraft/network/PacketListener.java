// Stand-in for the game (Minecraft 1.20.1): plain own code written from the mod's calls.
package net.minecraft.network;

/** Receives packets on one side. */
public interface PacketListener {
}
