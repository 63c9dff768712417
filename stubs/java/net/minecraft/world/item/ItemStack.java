// Stand-in for the game (Minecraft 1.20.1): plain own code written from the mod's calls.
package net.minecraft.world.item;

import java.util.Objects;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.nbt.Tag;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.level.ItemLike;

import org.jetbrains.annotations.Nullable;

/** A count of one item with an optional tag. A stack of air or of count 0 is empty. */
public final class ItemStack {
    /** EMPTY: never changes */
    public static final ItemStack f_41583_ = new ItemStack((ItemLike) null, 0);

    private final @Nullable Item item;
    private int count;
    private @Nullable CompoundTag tag;

    public ItemStack(@Nullable ItemLike item) { this(item, 1); }

    public ItemStack(@Nullable ItemLike item, int count) {
        this.item = item == null ? null : item.m_5456_();
        this.count = count;
    }

    /** isEmpty */
    public boolean m_41619_() {
        return this == f_41583_ || item == null || item == Items.f_41852_ || count <= 0;
    }

    /** getItem: air for an empty stack */
    public Item m_41720_() { return m_41619_() ? Items.f_41852_ : item; }

    /** is */
    public boolean m_150930_(Item other) { return m_41720_() == other; }

    /** getCount */
    public int m_41613_() { return m_41619_() ? 0 : count; }

    /** setCount */
    public void m_41764_(int count) { if (this != f_41583_) this.count = count; }

    /** grow */
    public void m_41769_(int n) { m_41764_(count + n); }

    /** shrink */
    public void m_41774_(int n) { m_41764_(count - n); }

    /** getMaxStackSize */
    public int m_41741_() { return m_41720_().m_41459_(); }

    /** isStackable */
    public boolean m_41753_() { return m_41741_() > 1; }

    /** split: takes up to n off this stack into a new one */
    public ItemStack m_41620_(int n) {
        int take = Math.min(n, m_41613_());
        ItemStack part = m_41777_();
        part.m_41764_(take);
        m_41774_(take);
        return part;
    }

    /** copy */
    public ItemStack m_41777_() {
        if (m_41619_()) return f_41583_;
        ItemStack copy = new ItemStack(item, count);
        if (tag != null) copy.tag = tag.m_6426_();
        return copy;
    }

    /** getTag */
    public @Nullable CompoundTag m_41783_() { return tag; }
    /** hasTag */
    public boolean m_41782_() { return tag != null && !tag.m_128456_(); }
    /** getOrCreateTag */
    public CompoundTag m_41784_() {
        if (tag == null) tag = new CompoundTag();
        return tag;
    }
    /** getTagElement */
    public @Nullable CompoundTag m_41737_(String key) {
        return tag != null && tag.m_128425_(key, Tag.TAG_COMPOUND) ? tag.m_128469_(key) : null;
    }
    /** getOrCreateTagElement */
    public CompoundTag m_41698_(String key) {
        CompoundTag t = m_41737_(key);
        if (t == null) {
            t = new CompoundTag();
            m_41784_().m_128365_(key, t);
        }
        return t;
    }

    /** isSameItemSameTags: same item and equal tags (no tag equals an empty one) */
    public static boolean m_150942_(ItemStack a, ItemStack b) {
        if (!a.m_150930_(b.m_41720_())) return false;
        if (a.m_41619_() && b.m_41619_()) return true;
        CompoundTag ta = a.m_41782_() ? a.tag : null, tb = b.m_41782_() ? b.tag : null;
        return Objects.equals(ta, tb);
    }

    /** matches: same item, count and tags */
    public static boolean m_41728_(ItemStack a, ItemStack b) {
        if (a.m_41619_() && b.m_41619_()) return true;
        return a.m_41613_() == b.m_41613_() && m_150942_(a, b);
    }

    /** Forge: the stack left after use. */
    public ItemStack getCraftingRemainingItem() { return m_41720_().getCraftingRemainingItem(this); }
    /** Forge */
    public boolean hasCraftingRemainingItem() { return m_41720_().m_41470_(); }

    /** save: "id", "Count" and, when present, "tag" */
    public CompoundTag m_41739_(CompoundTag out) {
        out.m_128359_("id", m_41720_().getId().toString());
        out.m_128344_("Count", (byte) m_41613_());
        if (tag != null) out.m_128365_("tag", tag.m_6426_());
        return out;
    }

    /** of: a stack read back from m_41739_'s tag */
    public static ItemStack m_41712_(CompoundTag in) {
        Item item = Item.byId(new ResourceLocation(in.m_128461_("id")));
        ItemStack stack = new ItemStack(item, in.m_128445_("Count"));
        if (in.m_128425_("tag", Tag.TAG_COMPOUND)) stack.tag = in.m_128469_("tag").m_6426_();
        return stack;
    }

    @Override
    public String toString() {
        return m_41613_() + " " + m_41720_() + (m_41782_() ? " " + tag : "");
    }
}
