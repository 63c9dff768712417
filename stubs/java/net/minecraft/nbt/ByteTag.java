// Stand-in for the game (Minecraft 1.20.1): plain own code written from the mod's calls.
package net.minecraft.nbt;

public class ByteTag extends NumericTag {
    private ByteTag(byte v) { super(TAG_BYTE, v); }
    /** valueOf */
    public static ByteTag m_128266_(byte v) { return new ByteTag(v); }
}
