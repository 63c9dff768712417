// Stand-in for Forge: plain own code written from the mod's calls.
package net.minecraftforge.fml;

import java.util.LinkedHashSet;
import java.util.Set;

/** The mods the host has loaded: the game, Forge, the mod, and each other mod's stand-in the launcher loaded. */
public class ModList {
    private static final ModList INSTANCE = new ModList();
    private final Set<String> loaded = new LinkedHashSet<>(Set.of("minecraft", "forge"));

    public static ModList get() {
        return INSTANCE;
    }

    public boolean isLoaded(String modId) {
        return loaded.contains(modId);
    }

    /** Host-only: marks a mod as loaded. */
    public void add(String modId) {
        loaded.add(modId);
    }

    /** Host-only: the loaded mod ids. */
    public Set<String> ids() {
        return Set.copyOf(loaded);
    }
}
