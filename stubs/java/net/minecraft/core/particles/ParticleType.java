// Stand-in for the game (Minecraft 1.20.1): plain own code written from the mod's calls.
package net.minecraft.core.particles;

public class ParticleType<T extends ParticleOptions> {
    private final boolean overrideLimiter;
    /** Plain name for read-outs; registry entries of the mod keep null. */
    public String name;

    public ParticleType(boolean overrideLimiter) { this.overrideLimiter = overrideLimiter; }

    @Override public String toString() { return name != null ? name : super.toString(); }
}
