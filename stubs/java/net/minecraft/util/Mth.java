// Stand-in for the game (Minecraft 1.20.1): plain own code written from the mod's calls.
package net.minecraft.util;

/** Small maths helpers. */
public final class Mth {
    private Mth() {
    }

    public static float m_14089_(float a) { return (float) Math.cos(a); }
}
