// Stand-in for the game (Minecraft 1.20.1): plain own code written from the mod's calls.
package net.minecraft.world;

public enum InteractionHand {
    MAIN_HAND, OFF_HAND
}
