// Stand-in for the game (Minecraft 1.20.1): plain own code written from the mod's calls.
package net.minecraft.network.chat;

/** Text shown to a player. No language is loaded, so a translatable text reads as its key. */
public interface Component {
    String getString();

    /** translatable */
    static MutableComponent m_237115_(String key) { return new MutableComponent(key, true); }

}
