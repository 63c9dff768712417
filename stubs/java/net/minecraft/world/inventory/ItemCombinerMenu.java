// Stand-in for the game (Minecraft 1.20.1): plain own code written from the mod's calls.
package net.minecraft.world.inventory;

import net.minecraft.world.Container;
import net.minecraft.world.SimpleContainer;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;

/**
 * A workstation menu: two input slots and a result slot over the player's inventory. The stand-in
 * keeps the slots only (no repair or grinding rules); inputs go back to the player on closing.
 */
public abstract class ItemCombinerMenu extends AbstractContainerMenu {
    protected final ContainerLevelAccess f_39770_;
    protected final Player f_39771_;
    protected final Container f_39769_ = new SimpleContainer(2);
    protected final Container f_39768_ = new SimpleContainer(1);

    protected ItemCombinerMenu(MenuType<?> type, int id, Inventory inventory, ContainerLevelAccess access) {
        super(type, id);
        this.f_39770_ = access;
        this.f_39771_ = inventory.f_35978_;
        m_38897_(new Slot(f_39769_, 0, 27, 47));
        m_38897_(new Slot(f_39769_, 1, 76, 47));
        m_38897_(new Slot(f_39768_, 0, 134, 47) {
            @Override public boolean m_5857_(ItemStack stack) { return false; }
        });
        for (int row = 0; row < 3; row++)
            for (int col = 0; col < 9; col++)
                m_38897_(new Slot(inventory, col + row * 9 + 9, 8 + col * 18, 84 + row * 18));
        for (int col = 0; col < 9; col++)
            m_38897_(new Slot(inventory, col, 8 + col * 18, 142));
    }

    /** Still valid while the player is within 8 blocks of the block (always, with no block). */
    @Override
    public boolean m_6875_(Player player) {
        return f_39770_.m_39299_((level, pos) ->
                player.m_20275_(pos.m_123341_() + 0.5, pos.m_123342_() + 0.5, pos.m_123343_() + 0.5) <= 64.0, true);
    }

    @Override
    public ItemStack m_7648_(Player player, int index) {
        Slot slot = f_38839_.get(index);
        if (!slot.m_6657_()) return ItemStack.f_41583_;
        ItemStack stack = slot.m_7993_();
        ItemStack result = stack.m_41777_();
        boolean moved = index < 3 ? m_38903_(stack, 3, f_38839_.size(), true) : m_38903_(stack, 0, 2, false);
        if (!moved) return ItemStack.f_41583_;
        if (stack.m_41619_()) slot.m_5852_(ItemStack.f_41583_); else slot.m_6654_();
        return result;
    }

    @Override
    public void m_6877_(Player player) {
        super.m_6877_(player);
        f_39770_.m_39292_((level, pos) -> m_150411_(player, f_39769_));
    }
}
