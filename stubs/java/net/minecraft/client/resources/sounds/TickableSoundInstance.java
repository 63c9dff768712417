// Stand-in for the game (Minecraft 1.20.1): plain own code written from the mod's calls.
package net.minecraft.client.resources.sounds;

/** A sound ticked each client tick while it plays; it ends once stopped. */
public interface TickableSoundInstance extends SoundInstance {
    /** isStopped */
    boolean m_7801_();

    /** tick */
    void m_7788_();
}
