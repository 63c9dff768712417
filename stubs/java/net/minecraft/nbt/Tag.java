// Stand-in for the game (Minecraft 1.20.1): plain own code written from the mod's calls.
package net.minecraft.nbt;

import java.io.DataInput;
import java.io.DataOutput;
import java.io.IOException;

/** A data value kept in a CompoundTag or ListTag. Ids follow the game's numbering (10 = compound). */
public interface Tag {
    byte TAG_BYTE = 1, TAG_SHORT = 2, TAG_INT = 3, TAG_LONG = 4, TAG_FLOAT = 5, TAG_DOUBLE = 6,
            TAG_STRING = 8, TAG_LIST = 9, TAG_COMPOUND = 10, TAG_ANY_NUMERIC = 99;

    /** getId */
    byte m_7060_();

    /** copy */
    Tag m_6426_();

    /** getAsString */
    default String m_7916_() { return toString(); }

    /** Plain: writes the payload (no id) for FriendlyByteBuf. */
    void write(DataOutput out) throws IOException;

    /** Plain: reads a payload of the given id. */
    static Tag read(byte id, DataInput in) throws IOException {
        return switch (id) {
            case TAG_BYTE -> ByteTag.m_128266_(in.readByte());
            case TAG_SHORT -> new NumericTag(TAG_SHORT, in.readShort());
            case TAG_INT -> IntTag.m_128679_(in.readInt());
            case TAG_LONG -> new NumericTag(TAG_LONG, in.readLong());
            case TAG_FLOAT -> new NumericTag(TAG_FLOAT, in.readFloat());
            case TAG_DOUBLE -> new NumericTag(TAG_DOUBLE, in.readDouble());
            case TAG_STRING -> StringTag.m_129297_(in.readUTF());
            case TAG_LIST -> ListTag.readPayload(in);
            case TAG_COMPOUND -> CompoundTag.readPayload(in);
            default -> throw new IOException("unknown tag id " + id);
        };
    }
}
