// Stand-in for the game (Minecraft 1.20.1): plain own code written from the mod's calls.
package net.minecraft.world.level.material;

/** What a piston does to a block. */
public enum PushReaction {
    NORMAL, DESTROY, BLOCK, IGNORE, PUSH_ONLY
}
