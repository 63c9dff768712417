// Stand-in for the game (Minecraft 1.20.1): plain own code written from the mod's calls.
package net.minecraft.core.particles;

/** What Level.m_7106_ takes: a particle and its options. */
public interface ParticleOptions {
    ParticleType<?> m_6012_();
}
