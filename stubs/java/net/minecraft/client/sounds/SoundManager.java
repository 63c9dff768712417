// Stand-in for the game (Minecraft 1.20.1): plain own code written from the mod's calls.
package net.minecraft.client.sounds;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.client.resources.sounds.SoundInstance;
import net.minecraft.client.resources.sounds.TickableSoundInstance;

/** The sounds playing: a looping one until stopped, a one-shot until the next tick. */
public class SoundManager {
    private final List<SoundInstance> active = new ArrayList<>();
    /** Host-only: every sound started, in order. */
    public final List<SoundInstance> played = new ArrayList<>();

    /** play: a sound already playing is not started twice. */
    public void m_120367_(SoundInstance sound) {
        if (active.contains(sound)) return;
        active.add(sound);
        played.add(sound);
    }

    /** stop */
    public void m_120399_(SoundInstance sound) {
        active.remove(sound);
    }

    /** isActive */
    public boolean m_120403_(SoundInstance sound) {
        return active.contains(sound);
    }

    /** Host-only: every playing sound stops, as when the player leaves a world or the sound engine reloads. */
    public void stopAll() {
        active.clear();
    }

    public List<SoundInstance> active() {
        return List.copyOf(active);
    }

    /** Host-only: one client tick: tickable sounds tick; stopped and one-shot sounds end. */
    public void tick() {
        for (SoundInstance s : List.copyOf(active)) {
            if (s instanceof TickableSoundInstance t && !t.m_7801_()) t.m_7788_();
            if (s instanceof TickableSoundInstance t ? t.m_7801_() : !s.m_7775_()) active.remove(s);
        }
    }
}
