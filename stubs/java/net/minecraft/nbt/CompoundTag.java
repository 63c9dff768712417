// Stand-in for the game (Minecraft 1.20.1): plain own code written from the mod's calls.
package net.minecraft.nbt;

import java.io.DataInput;
import java.io.DataOutput;
import java.io.IOException;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;

import org.jetbrains.annotations.Nullable;

/** Named tags. Getters answer 0, "" or an empty tag when the key is missing or of another type. */
public class CompoundTag implements Tag {
    /**
     * Keys keep the order they were put in, so writing and toString follow that order; the game
     * keeps its keys in a hash map with no set order.
     */
    private final Map<String, Tag> tags = new LinkedHashMap<>();

    @Override public byte m_7060_() { return TAG_COMPOUND; }

    /** put */
    public @Nullable Tag m_128365_(String key, Tag tag) { return tags.put(key, tag); }
    public void m_128344_(String key, byte v) { tags.put(key, ByteTag.m_128266_(v)); }
    public void m_128405_(String key, int v) { tags.put(key, IntTag.m_128679_(v)); }
    public void m_128359_(String key, String v) { tags.put(key, StringTag.m_129297_(v)); }

    /** get */
    public @Nullable Tag m_128423_(String key) { return tags.get(key); }

    /** getTagType: 0 when absent */
    public byte m_128435_(String key) {
        Tag t = tags.get(key);
        return t == null ? 0 : t.m_7060_();
    }

    /** contains */
    public boolean m_128441_(String key) { return tags.containsKey(key); }

    /** contains with a type; 99 matches any number */
    public boolean m_128425_(String key, int type) {
        int actual = m_128435_(key);
        if (actual == type) return true;
        return type == TAG_ANY_NUMERIC && actual >= TAG_BYTE && actual <= TAG_DOUBLE;
    }

    private @Nullable NumericTag num(String key) { return tags.get(key) instanceof NumericTag n ? n : null; }

    public byte m_128445_(String key) { NumericTag n = num(key); return n == null ? 0 : n.m_7063_(); }
    public int m_128451_(String key) { NumericTag n = num(key); return n == null ? 0 : n.m_7047_(); }

    /** getString */
    public String m_128461_(String key) { return tags.get(key) instanceof StringTag s ? s.m_7916_() : ""; }

    /** getCompound: a new empty (unattached) tag when absent */
    public CompoundTag m_128469_(String key) { return tags.get(key) instanceof CompoundTag c ? c : new CompoundTag(); }

    /** getList: an empty list when absent or of another element type */
    public ListTag m_128437_(String key, int type) {
        if (tags.get(key) instanceof ListTag l && (l.isEmpty() || l.m_7264_() == type)) return l;
        return new ListTag();
    }

    /** getAllKeys */
    public Set<String> m_128431_() { return tags.keySet(); }
    /** isEmpty */
    public boolean m_128456_() { return tags.isEmpty(); }

    @Override
    public CompoundTag m_6426_() {
        CompoundTag copy = new CompoundTag();
        tags.forEach((k, v) -> copy.tags.put(k, v.m_6426_()));
        return copy;
    }

    @Override
    public void write(DataOutput out) throws IOException {
        for (Map.Entry<String, Tag> e : tags.entrySet()) {
            out.writeByte(e.getValue().m_7060_());
            out.writeUTF(e.getKey());
            e.getValue().write(out);
        }
        out.writeByte(0);
    }

    /**
     * No size or depth limit applies while reading, unlike the game, which counts the bytes read
     * and stops overly deep nesting.
     */
    static CompoundTag readPayload(DataInput in) throws IOException {
        CompoundTag tag = new CompoundTag();
        byte id;
        while ((id = in.readByte()) != 0) {
            String key = in.readUTF();
            tag.tags.put(key, Tag.read(id, in));
        }
        return tag;
    }

    @Override public boolean equals(Object o) { return o instanceof CompoundTag c && c.tags.equals(tags); }
    @Override public int hashCode() { return tags.hashCode(); }
    /**
     * This prints the map form, such as {a=1}, not the game's SNBT text.
     */
    @Override public String toString() { return tags.toString(); }
}
