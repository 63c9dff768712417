// Stand-in for the game (Minecraft 1.20.1): plain own code written from the mod's calls.
package net.minecraft.nbt;

public class IntTag extends NumericTag {
    private IntTag(int v) { super(TAG_INT, v); }
    /** valueOf */
    public static IntTag m_128679_(int v) { return new IntTag(v); }
}
