// Stand-in for the game (Minecraft 1.20.1): plain own code written from the mod's calls.
package net.minecraft.client.resources.sounds;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.sounds.SoundSource;

/** A sound the client plays: what, where, how loud, and whether it repeats. */
public interface SoundInstance {
    /** getLocation, getSource, isLooping, getVolume, getPitch, getX, getY, getZ */
    ResourceLocation m_7904_();

    SoundSource m_8070_();

    boolean m_7775_();

    float m_7769_();

    float m_7783_();

    double m_7772_();

    double m_7780_();

    double m_7778_();
}
