// Stand-in for the game (Minecraft 1.20.1): plain own code written from the mod's calls.
package net.minecraft.world;

import java.util.List;

import net.minecraft.core.NonNullList;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.nbt.ListTag;
import net.minecraft.nbt.Tag;
import net.minecraft.world.item.ItemStack;

/** Slot list helpers shared by containers and their block entities. */
public final class ContainerHelper {
    private ContainerHelper() {}

    /** removeItem: splits up to amount off the slot's stack */
    public static ItemStack m_18969_(List<ItemStack> items, int slot, int amount) {
        if (slot < 0 || slot >= items.size() || items.get(slot).m_41619_() || amount <= 0) return ItemStack.f_41583_;
        return items.get(slot).m_41620_(amount);
    }

    /** takeItem: empties the slot and answers what was in it */
    public static ItemStack m_18966_(List<ItemStack> items, int slot) {
        if (slot < 0 || slot >= items.size()) return ItemStack.f_41583_;
        ItemStack old = items.get(slot);
        items.set(slot, ItemStack.f_41583_);
        return old;
    }

    /** saveAllItems: non-empty slots under "Items", each with its "Slot" */
    public static CompoundTag m_18973_(CompoundTag tag, NonNullList<ItemStack> items) {
        return m_18976_(tag, items, true);
    }

    /** saveAllItems; with alwaysPutTag false an empty list leaves no "Items" key */
    public static CompoundTag m_18976_(CompoundTag tag, NonNullList<ItemStack> items, boolean alwaysPutTag) {
        ListTag list = new ListTag();
        for (int i = 0; i < items.size(); i++) {
            ItemStack stack = items.get(i);
            if (stack.m_41619_()) continue;
            CompoundTag entry = new CompoundTag();
            entry.m_128344_("Slot", (byte) i);
            stack.m_41739_(entry);
            list.add(entry);
        }
        if (!list.isEmpty() || alwaysPutTag) tag.m_128365_("Items", list);
        return tag;
    }

    /** loadAllItems: fills the listed slots; slots not in the tag are left as they are */
    public static void m_18980_(CompoundTag tag, NonNullList<ItemStack> items) {
        ListTag list = tag.m_128437_("Items", Tag.TAG_COMPOUND);
        for (int i = 0; i < list.size(); i++) {
            CompoundTag entry = list.m_128728_(i);
            int slot = entry.m_128445_("Slot") & 255;
            if (slot < items.size()) items.set(slot, ItemStack.m_41712_(entry));
        }
    }
}
