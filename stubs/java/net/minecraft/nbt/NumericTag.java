// Stand-in for the game (Minecraft 1.20.1): plain own code written from the mod's calls.
package net.minecraft.nbt;

import java.io.DataOutput;
import java.io.IOException;

/** A number tag of one of the numeric ids (byte, short, int, long, float, double). */
public class NumericTag implements Tag {
    private final byte id;
    private final Number value;

    NumericTag(byte id, Number value) {
        this.id = id;
        this.value = value;
    }

    @Override public byte m_7060_() { return id; }
    @Override public Tag m_6426_() { return this; }

    public int m_7047_() { return value.intValue(); }
    public byte m_7063_() { return value.byteValue(); }

    @Override
    public void write(DataOutput out) throws IOException {
        switch (id) {
            case TAG_BYTE -> out.writeByte(value.byteValue());
            case TAG_SHORT -> out.writeShort(value.shortValue());
            case TAG_INT -> out.writeInt(value.intValue());
            case TAG_LONG -> out.writeLong(value.longValue());
            case TAG_FLOAT -> out.writeFloat(value.floatValue());
            default -> out.writeDouble(value.doubleValue());
        }
    }

    @Override public boolean equals(Object o) { return o instanceof NumericTag n && n.id == id && n.value.equals(value); }
    @Override public int hashCode() { return value.hashCode() * 31 + id; }
    @Override public String toString() { return String.valueOf(value); }
}
