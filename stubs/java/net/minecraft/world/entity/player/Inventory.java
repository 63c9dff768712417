// Stand-in for the game (Minecraft 1.20.1): plain own code written from the mod's calls.
package net.minecraft.world.entity.player;

import java.util.List;

import net.minecraft.core.NonNullList;
import net.minecraft.world.Container;
import net.minecraft.world.ContainerHelper;
import net.minecraft.world.item.ItemStack;

/** A player's 36 slots (0-8 hotbar, 9-35 main), 4 armour slots (36-39) and the offhand (40). */
public class Inventory implements Container {
    public final NonNullList<ItemStack> f_35974_ = NonNullList.m_122780_(36, ItemStack.f_41583_);
    public final NonNullList<ItemStack> f_35975_ = NonNullList.m_122780_(4, ItemStack.f_41583_);
    public final NonNullList<ItemStack> f_35976_ = NonNullList.m_122780_(1, ItemStack.f_41583_);
    /** selected hotbar slot */
    public int f_35977_;
    public final Player f_35978_;

    public Inventory(Player player) { this.f_35978_ = player; }

    private List<ItemStack> listOf(int slot) {
        return slot < 36 ? f_35974_ : slot < 40 ? f_35975_ : f_35976_;
    }
    private int indexOf(int slot) { return slot < 36 ? slot : slot < 40 ? slot - 36 : slot - 40; }

    /** getSelected */
    public ItemStack m_36056_() { return f_35974_.get(f_35977_); }

    /**
     * add: merges into matching stacks, then fills empty main slots; the stack shrinks by what went
     * in. True when all of it went in.
     */
    public boolean m_36054_(ItemStack stack) {
        if (stack.m_41619_()) return false;
        // Only main slots are merged into here, in slot order, while the game's add first tries
        // the selected hotbar slot and then the offhand.
        for (ItemStack in : f_35974_) {
            if (stack.m_41619_()) break;
            if (!in.m_41619_() && in.m_41753_() && ItemStack.m_150942_(in, stack)) {
                int move = Math.min(stack.m_41613_(), Math.min(in.m_41741_(), m_6893_()) - in.m_41613_());
                if (move > 0) { in.m_41769_(move); stack.m_41774_(move); }
            }
        }
        for (int i = 0; i < f_35974_.size() && !stack.m_41619_(); i++) {
            if (f_35974_.get(i).m_41619_()) f_35974_.set(i, stack.m_41620_(Math.min(stack.m_41613_(), stack.m_41741_())));
        }
        return stack.m_41619_();
    }

    @Override public int m_6643_() { return 41; }
    @Override public boolean m_7983_() {
        for (int i = 0; i < m_6643_(); i++) if (!m_8020_(i).m_41619_()) return false;
        return true;
    }
    @Override public ItemStack m_8020_(int slot) { return listOf(slot).get(indexOf(slot)); }
    @Override public ItemStack m_7407_(int slot, int amount) { return ContainerHelper.m_18969_(listOf(slot), indexOf(slot), amount); }
    @Override public ItemStack m_8016_(int slot) { return ContainerHelper.m_18966_(listOf(slot), indexOf(slot)); }
    @Override public void m_6836_(int slot, ItemStack stack) { listOf(slot).set(indexOf(slot), stack); }
    @Override public void m_6596_() {}
    /**
     * Only the owning player passes here, while the game accepts any player while the owner is not
     * removed and the player is within distance squared 64 of them.
     */
    @Override public boolean m_6542_(Player player) { return player == f_35978_ && !player.m_213877_(); }
    @Override public void m_6211_() {
        f_35974_.clear();
        f_35975_.clear();
        f_35976_.clear();
    }
}
