// Stand-in for Forge: plain own code written from the mod's calls.
package net.minecraftforge.api.distmarker;

public enum Dist {
    CLIENT, DEDICATED_SERVER;

    /** The host runs as the physical client with its integrated server. */
    public static final Dist CURRENT = CLIENT;
}
