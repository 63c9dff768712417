// Stand-in for the game (Minecraft 1.20.1): plain own code written from the mod's calls.
package net.minecraft.client.resources.sounds;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.sounds.SoundSource;
import net.minecraft.util.RandomSource;

/**
 * Holds a sound's location, source, volume, pitch, position and looping flag for the getters; the
 * constructor ignores its random argument, unlike the game, which keeps it for choosing the sound.
 */
public abstract class AbstractSoundInstance implements SoundInstance {
    protected final SoundSource f_119569_;
    protected final ResourceLocation f_119570_;
    protected float f_119573_ = 1.0F, f_119574_ = 1.0F;
    protected double f_119575_, f_119576_, f_119577_;
    protected boolean f_119578_;
    protected int f_119579_;
    /** Host-only: the event this sound plays. */
    public final SoundEvent soundEvent;

    protected AbstractSoundInstance(SoundEvent event, SoundSource source, RandomSource random) {
        this.soundEvent = event;
        this.f_119570_ = event.m_11660_();
        this.f_119569_ = source;
    }

    public ResourceLocation m_7904_() { return f_119570_; }

    public SoundSource m_8070_() { return f_119569_; }

    public boolean m_7775_() { return f_119578_; }

    public float m_7769_() { return f_119573_; }

    public float m_7783_() { return f_119574_; }

    public double m_7772_() { return f_119575_; }

    public double m_7780_() { return f_119576_; }

    public double m_7778_() { return f_119577_; }

    @Override
    public String toString() {
        return getClass().getSimpleName() + "[" + f_119570_ + " at " + f_119575_ + ", " + f_119576_ + ", " + f_119577_ + "]";
    }
}
