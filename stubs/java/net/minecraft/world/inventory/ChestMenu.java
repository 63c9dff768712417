// Stand-in for the game (Minecraft 1.20.1): plain own code written from the mod's calls.
package net.minecraft.world.inventory;

import net.minecraft.world.Container;
import net.minecraft.world.SimpleContainer;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;

/** Rows of nine container slots above the player's inventory (27 slots) and hotbar (9). */
public class ChestMenu extends AbstractContainerMenu {
    private final Container container;
    private final int containerRows;

    public ChestMenu(MenuType<?> type, int id, Inventory inventory, Container container, int rows) {
        super(type, id);
        m_38869_(container, rows * 9);
        this.container = container;
        this.containerRows = rows;
        container.m_5856_(inventory.f_35978_);
        for (int row = 0; row < rows; row++)
            for (int col = 0; col < 9; col++)
                m_38897_(new Slot(container, col + row * 9, 8 + col * 18, 18 + row * 18));
        int top = (rows - 4) * 18;
        for (int row = 0; row < 3; row++)
            for (int col = 0; col < 9; col++)
                m_38897_(new Slot(inventory, col + row * 9 + 9, 8 + col * 18, 103 + row * 18 + top));
        for (int col = 0; col < 9; col++)
            m_38897_(new Slot(inventory, col, 8 + col * 18, 161 + top));
    }

    /** threeRows over a container of the server */
    public static ChestMenu m_39237_(int id, Inventory inventory, Container container) {
        return new ChestMenu(MenuType.GENERIC_9x3, id, inventory, container, 3);
    }

    /** Plain: the client's three-row menu over an empty container. */
    public static ChestMenu threeRows(int id, Inventory inventory) {
        return new ChestMenu(MenuType.GENERIC_9x3, id, inventory, new SimpleContainer(27), 3);
    }

    /** getContainer */
    public Container m_39261_() { return container; }

    @Override public boolean m_6875_(Player player) { return container.m_6542_(player); }

    @Override
    public ItemStack m_7648_(Player player, int index) {
        Slot slot = f_38839_.get(index);
        if (!slot.m_6657_()) return ItemStack.f_41583_;
        ItemStack stack = slot.m_7993_();
        ItemStack result = stack.m_41777_();
        int own = containerRows * 9;
        // Container slots go to the inventory from the hotbar end; inventory slots go to the container.
        boolean moved = index < own ? m_38903_(stack, own, f_38839_.size(), true) : m_38903_(stack, 0, own, false);
        if (!moved) return ItemStack.f_41583_;
        if (stack.m_41619_()) slot.m_5852_(ItemStack.f_41583_); else slot.m_6654_();
        return result;
    }

    @Override
    public void m_6877_(Player player) {
        super.m_6877_(player);
        container.m_5785_(player);
    }
}
