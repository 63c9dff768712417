// Stand-in for the game (Minecraft 1.20.1): plain own code written from the mod's calls.
package net.minecraft.util;

/** A value with a name for saving, e.g. in a block-state tag. */
public interface StringRepresentable {
    String m_7912_();
}
