// Stand-in for the game (Minecraft 1.20.1): plain own code written from the mod's calls.
package net.minecraft.core.particles;

/** A particle with no options: the type is its own options. */
public class SimpleParticleType extends ParticleType<SimpleParticleType> implements ParticleOptions {
    public SimpleParticleType(boolean overrideLimiter) { super(overrideLimiter); }

    @Override public SimpleParticleType m_6012_() { return this; }
}
