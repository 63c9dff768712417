// Stand-in for the game (Minecraft 1.20.1): plain own code written from the mod's calls.
package net.minecraft.util;

/** Small maths helpers. */
public final class Mth {
    private Mth() {
    }

    public static float m_14031_(float a) { return (float) Math.sin(a); }
    public static float m_14089_(float a) { return (float) Math.cos(a); }
    public static int m_14107_(double v) { return (int) Math.floor(v); }
    public static int m_14045_(int v, int lo, int hi) { return Math.min(Math.max(v, lo), hi); }
    public static float m_14036_(float v, float lo, float hi) { return Math.min(Math.max(v, lo), hi); }
    public static double m_14008_(double v, double lo, double hi) { return Math.min(Math.max(v, lo), hi); }
    public static float m_14179_(float t, float a, float b) { return a + t * (b - a); }
    public static double m_14139_(double t, double a, double b) { return a + t * (b - a); }
}
