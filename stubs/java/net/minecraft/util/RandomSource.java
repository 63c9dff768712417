// Stand-in for the game (Minecraft 1.20.1): plain own code written from the mod's calls.
package net.minecraft.util;

import java.util.Random;

/** A source of random numbers. */
public interface RandomSource {
    /**
     * Backed by java.util.Random here, whereas the game's create builds its own legacy random
     * source with a generated seed.
     */
    static RandomSource m_216327_() {
        return new Simple(new Random());
    }

    boolean m_188499_();

    double m_188500_();

    float m_188501_();

    int m_188502_();

    int m_188503_(int bound);

    long m_188505_();

    double m_188583_();

    void m_188584_(long seed);

    /** On java.util.Random. */
    final class Simple implements RandomSource {
        private final Random random;

        Simple(Random random) {
            this.random = random;
        }

        @Override public boolean m_188499_() { return random.nextBoolean(); }
        @Override public double m_188500_() { return random.nextDouble(); }
        @Override public float m_188501_() { return random.nextFloat(); }
        @Override public int m_188502_() { return random.nextInt(); }
        @Override public int m_188503_(int bound) { return random.nextInt(bound); }
        @Override public long m_188505_() { return random.nextLong(); }
        @Override public double m_188583_() { return random.nextGaussian(); }
        @Override public void m_188584_(long seed) { random.setSeed(seed); }
    }
}
