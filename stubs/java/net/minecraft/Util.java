// Stand-in for the game (Minecraft 1.20.1): plain own code written from the mod's calls.
package net.minecraft;

/** Clock helpers. */
public final class Util {
    private Util() {
    }

    /** Milliseconds from a steady clock. */
    public static long m_137550_() {
        return System.nanoTime() / 1_000_000L;
    }

}
