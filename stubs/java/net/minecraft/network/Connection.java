// Stand-in for the game (Minecraft 1.20.1): plain own code written from the mod's calls.
package net.minecraft.network;

/** The link a packet came over; the host joins both sides in one program, so it carries nothing. */
public class Connection {
}
