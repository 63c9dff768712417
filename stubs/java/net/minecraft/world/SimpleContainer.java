// Stand-in for the game (Minecraft 1.20.1): plain own code written from the mod's calls.
package net.minecraft.world;

import net.minecraft.core.NonNullList;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;

/** A container that only holds its stacks. */
public class SimpleContainer implements Container {
    private final int size;
    public final NonNullList<ItemStack> f_19147_;

    public SimpleContainer(int size) {
        this.size = size;
        this.f_19147_ = NonNullList.m_122780_(size, ItemStack.f_41583_);
    }

    public SimpleContainer(ItemStack... items) {
        this.size = items.length;
        this.f_19147_ = NonNullList.m_122783_(ItemStack.f_41583_, items);
    }

    @Override public int m_6643_() { return size; }
    @Override public boolean m_7983_() {
        for (ItemStack s : f_19147_) if (!s.m_41619_()) return false;
        return true;
    }
    @Override public ItemStack m_8020_(int slot) { return slot >= 0 && slot < size ? f_19147_.get(slot) : ItemStack.f_41583_; }
    @Override public ItemStack m_7407_(int slot, int amount) {
        ItemStack taken = ContainerHelper.m_18969_(f_19147_, slot, amount);
        if (!taken.m_41619_()) m_6596_();
        return taken;
    }
    @Override public ItemStack m_8016_(int slot) { return ContainerHelper.m_18966_(f_19147_, slot); }
    @Override public void m_6836_(int slot, ItemStack stack) {
        f_19147_.set(slot, stack);
        if (!stack.m_41619_() && stack.m_41613_() > m_6893_()) stack.m_41764_(m_6893_());
        m_6596_();
    }
    /**
     * Does nothing in this stub, while the game's SimpleContainer tells each listener added to it
     * about every change.
     */
    @Override public void m_6596_() {}
    @Override public boolean m_6542_(Player player) { return true; }
    @Override public void m_6211_() { f_19147_.clear(); m_6596_(); }

}
