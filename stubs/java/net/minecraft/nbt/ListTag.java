// Stand-in for the game (Minecraft 1.20.1): plain own code written from the mod's calls.
package net.minecraft.nbt;

import java.io.DataInput;
import java.io.DataOutput;
import java.io.IOException;
import java.util.AbstractList;
import java.util.ArrayList;
import java.util.List;

/** A list of tags of one id. */
public class ListTag extends AbstractList<Tag> implements Tag {
    private final List<Tag> list = new ArrayList<>();
    private byte type = 0;

    @Override public byte m_7060_() { return TAG_LIST; }
    /** getElementType */
    public int m_7264_() { return type; }

    @Override public Tag get(int i) { return list.get(i); }
    @Override public int size() { return list.size(); }
    @Override public Tag set(int i, Tag t) { check(t); return list.set(i, t); }
    @Override public void add(int i, Tag t) { check(t); list.add(i, t); }
    /**
     * The element type stays set after the last element is removed, unlike the game, which resets
     * an emptied list to no type so that another type can be added.
     */
    @Override public Tag remove(int i) { return list.remove(i); }

    private void check(Tag t) {
        if (type == 0) type = t.m_7060_();
        else if (type != t.m_7060_()) throw new UnsupportedOperationException("mixed list tag");
    }

    /** getCompound: an empty compound when absent or not a compound */
    public CompoundTag m_128728_(int i) {
        return i >= 0 && i < list.size() && list.get(i) instanceof CompoundTag c ? c : new CompoundTag();
    }

    @Override
    public ListTag m_6426_() {
        ListTag copy = new ListTag();
        for (Tag t : list) copy.add(t.m_6426_());
        return copy;
    }

    @Override
    public void write(DataOutput out) throws IOException {
        out.writeByte(type);
        out.writeInt(list.size());
        for (Tag t : list) t.write(out);
    }

    static ListTag readPayload(DataInput in) throws IOException {
        byte type = in.readByte();
        int n = in.readInt();
        ListTag tag = new ListTag();
        for (int i = 0; i < n; i++) tag.add(Tag.read(type, in));
        return tag;
    }
}
