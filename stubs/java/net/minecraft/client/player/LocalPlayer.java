// Stand-in for the game (Minecraft 1.20.1): plain own code written from the mod's calls.
package net.minecraft.client.player;

import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.world.entity.player.Player;

/** The client's own player. */
public class LocalPlayer extends Player {
    public LocalPlayer(ClientLevel level, String name) {
        super(level, name);
    }
}
