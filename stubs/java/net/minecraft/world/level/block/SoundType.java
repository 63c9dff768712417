// Stand-in for the game (Minecraft 1.20.1): plain own code written from the mod's calls.
package net.minecraft.world.level.block;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.sounds.SoundEvent;

/** The sounds of a block, with volume and pitch. */
public class SoundType {
    public static final SoundType f_56736_ = of("wood");
    public static final SoundType f_56740_ = of("grass");
    public static final SoundType f_56744_ = of("glass");
    /** Host: the sound of the stand-in's stone. */
    public static final SoundType STONE = of("stone");

    private final float volume, pitch;
    private final SoundEvent breakSound, stepSound, placeSound, hitSound, fallSound;

    public SoundType(float volume, float pitch, SoundEvent breakSound, SoundEvent stepSound, SoundEvent placeSound,
                     SoundEvent hitSound, SoundEvent fallSound) {
        this.volume = volume;
        this.pitch = pitch;
        this.breakSound = breakSound;
        this.stepSound = stepSound;
        this.placeSound = placeSound;
        this.hitSound = hitSound;
        this.fallSound = fallSound;
    }

    /**
     * Builds fresh sound events for each type, where the game uses its registered sound event
     * objects, so these events are never the same objects as the game's.
     */
    private static SoundType of(String name) {
        return new SoundType(1.0F, 1.0F, event(name, "break"), event(name, "step"), event(name, "place"),
                event(name, "hit"), event(name, "fall"));
    }

    private static SoundEvent event(String name, String action) {
        return SoundEvent.m_262824_(new ResourceLocation("minecraft", "block." + name + "." + action));
    }

    public float m_56773_() { return volume; }
    public float m_56774_() { return pitch; }
    public SoundEvent m_56777_() { return placeSound; }
}
