// Stand-in for the game (Minecraft 1.20.1): plain own code written from the mod's calls.
package net.minecraft.core.particles;

/** The game's particles the mod names (the furnace's fire, the forge's smoke). */
public final class ParticleTypes {
    private ParticleTypes() {}

    private static SimpleParticleType of(String name) {
        SimpleParticleType t = new SimpleParticleType(false);
        t.name = name;
        return t;
    }

    public static final SimpleParticleType f_123744_ = of("flame");
    public static final SimpleParticleType f_123762_ = of("smoke");
    public static final SimpleParticleType f_123777_ = of("campfire_smoke");
}
