// Stand-in for the game (Minecraft 1.20.1): plain own code written from the mod's calls.
package net.minecraft.sounds;

import net.minecraft.resources.ResourceLocation;

/** A sound named by its location. */
public class SoundEvent {
    private final ResourceLocation location;

    protected SoundEvent(ResourceLocation location) { this.location = location; }

    /** createVariableRangeEvent */
    public static SoundEvent m_262824_(ResourceLocation location) { return new SoundEvent(location); }

    public ResourceLocation m_11660_() { return location; }
    public ResourceLocation getLocation() { return location; }

    @Override public String toString() { return "SoundEvent[" + location + "]"; }
}
