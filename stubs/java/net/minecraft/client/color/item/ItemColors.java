// Stand-in for the game (Minecraft 1.20.1): plain own code written from the mod's calls.
package net.minecraft.client.color.item;

import java.util.IdentityHashMap;
import java.util.Map;

import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;

/** The tint handler of each item. */
public class ItemColors {
    private final Map<Item, ItemColor> handlers = new IdentityHashMap<>();

    /** register */
    public void m_92689_(ItemColor color, Item... items) {
        for (Item i : items) handlers.put(i, color);
    }

    /** getColor: -1 (white) for an item without a handler. */
    public int m_92676_(ItemStack stack, int tintIndex) {
        ItemColor c = handlers.get(stack.m_41720_());
        return c == null ? -1 : c.m_92671_(stack, tintIndex);
    }

    /** Host-only: whether the item has a handler. */
    public boolean has(Item item) {
        return handlers.containsKey(item);
    }
}
