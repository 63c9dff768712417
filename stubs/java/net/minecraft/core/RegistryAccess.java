// Stand-in for the game (Minecraft 1.20.1): plain own code written from the mod's calls.
package net.minecraft.core;

/** Access to the game's registries; recipes take it, the stand-in needs nothing from it. */
public class RegistryAccess {
    public static final RegistryAccess EMPTY = new RegistryAccess();

    protected RegistryAccess() {
    }
}
