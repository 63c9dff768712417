/*
 * Lays out the furnace screen's slots: six furnace slots in menu order (two inputs, two fuel, two
 * outputs), then 27 inventory and 9 hotbar slots at menu indexes 6–41. The server constructor
 * receives the block entity and its data, while the network constructor builds a six-slot
 * container and eight-value data of matching size. isLit, litFraction and cookFraction read the
 * data indexes laid out in BlacksmithFurnaceBlockEntity for the screen, and m_7648_ routes
 * shift-clicked stacks by those menu index ranges.
 */
package com.fenratec.fenratec;

import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.world.Container;
import net.minecraft.world.SimpleContainer;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraft.world.inventory.ContainerData;
import net.minecraft.world.inventory.SimpleContainerData;
import net.minecraft.world.inventory.Slot;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.item.crafting.RecipeType;
import net.minecraftforge.common.ForgeHooks;

import org.jetbrains.annotations.NotNull;

public class BlacksmithFurnaceMenu extends AbstractContainerMenu {

    private final Container furnace;
    private final ContainerData data;

    /**
     * Menu-index bounds, end-exclusive: inputs 0–1, fuel 2–3, outputs 4–5, player slots 6 up to 42
     * (6 + 36).
     */
    private static final int FURNACE_COUNT = 6;
    private static final int INPUT_END  = 2;
    private static final int FUEL_END   = 4;
    private static final int INV_FIRST  = 6;
    private static final int INV_END    = 42;

    public BlacksmithFurnaceMenu(int id, Inventory inv, FriendlyByteBuf buf) {
        this(id, inv, new SimpleContainer(FURNACE_COUNT), new SimpleContainerData(8));
    }

    public BlacksmithFurnaceMenu(int id, Inventory inv, Container furnace, ContainerData data) {
        super(ModMenuTypes.BLACKSMITH_FURNACE.get(), id);
        m_38869_(furnace, FURNACE_COUNT);
        this.furnace = furnace;
        this.data = data;

        // The order of these calls fixes menu indexes 0–5, which the range constants and m_7648_
        // rely on; the numbers are pixel positions on the screen texture.
        m_38897_(new Slot(furnace, BlacksmithFurnaceBlockEntity.INPUT_1, 36, 17));
        m_38897_(new Slot(furnace, BlacksmithFurnaceBlockEntity.INPUT_2, 56, 17));
        m_38897_(new FuelSlot(furnace, BlacksmithFurnaceBlockEntity.FUEL_1, 36, 53));
        m_38897_(new FuelSlot(furnace, BlacksmithFurnaceBlockEntity.FUEL_2, 56, 53));
        m_38897_(new ResultSlot(furnace, BlacksmithFurnaceBlockEntity.OUTPUT_1, 114, 34));
        m_38897_(new ResultSlot(furnace, BlacksmithFurnaceBlockEntity.OUTPUT_2, 142, 34));

        // Inventory indexes 9–35 become menu slots 6–32, and the hotbar loop below maps inventory
        // 0–8 to menu slots 33–41.
        for (int row = 0; row < 3; row++)
            for (int col = 0; col < 9; col++)
                m_38897_(new Slot(inv, col + row * 9 + 9, 8 + col * 18, 84 + row * 18));
        for (int col = 0; col < 9; col++)
            m_38897_(new Slot(inv, col, 8 + col * 18, 142));

        m_38884_(data);
    }

    public boolean isLit() {
        return data.m_6413_(0) > 0 || data.m_6413_(2) > 0;
    }

    /**
     * Shows the fuller lane, e.g. 100/400 = 0.25 against 300/1600 = 0.1875 gives 0.25; a zero
     * duration yields 0 instead of dividing by zero.
     */
    public float litFraction() {
        float lane1 = data.m_6413_(1) > 0 ? (float) data.m_6413_(0) / data.m_6413_(1) : 0f;
        float lane2 = data.m_6413_(3) > 0 ? (float) data.m_6413_(2) / data.m_6413_(3) : 0f;
        return Math.max(lane1, lane2);
    }

    /**
     * Same rule for cooking: 50/200 and 150/200 give 0.75; a zero total counts as 0.
     */
    public float cookFraction() {
        float lane1 = data.m_6413_(5) > 0 ? (float) data.m_6413_(4) / data.m_6413_(5) : 0f;
        float lane2 = data.m_6413_(7) > 0 ? (float) data.m_6413_(6) / data.m_6413_(7) : 0f;
        return Math.max(lane1, lane2);
    }

    @Override public boolean m_6875_(@NotNull Player player) { return furnace.m_6542_(player); }

    @Override
    public @NotNull ItemStack m_7648_(@NotNull Player player, int index) {
        ItemStack result = ItemStack.f_41583_;
        Slot slot = this.f_38839_.get(index);
        if (!slot.m_6657_()) return result;

        ItemStack stack = slot.m_7993_();
        result = stack.m_41777_();

        // Stacks leaving a furnace slot go into any player slot (6–42), with the last argument
        // true.
        if (index < FURNACE_COUNT) {
            if (!this.m_38903_(stack, INV_FIRST, INV_END, true)) return ItemStack.f_41583_;
        } else {
            // A smeltable stack tries only the two inputs, even if it also burns; otherwise a
            // stack with positive burn time tries the two fuel slots.
            boolean moved = false;
            if (player.m_9236_().m_7465_()
                    .m_44015_(RecipeType.f_44108_, new SimpleContainer(stack), player.m_9236_())
                    .isPresent())
                moved = this.m_38903_(stack, 0, INPUT_END, false);
            else if (ForgeHooks.getBurnTime(stack, RecipeType.f_44108_) > 0)
                moved = this.m_38903_(stack, INPUT_END, FUEL_END, false);

            // When the stack fits no furnace slot, main-inventory slots (6–32) move to the hotbar
            // (33–41) and hotbar slots move to the main inventory.
            if (!moved) {
                if (index < INV_FIRST + 27) {
                    if (!this.m_38903_(stack, INV_FIRST + 27, INV_END, false)) return ItemStack.f_41583_;
                } else {
                    if (!this.m_38903_(stack, INV_FIRST, INV_FIRST + 27, false)) return ItemStack.f_41583_;
                }
            }
        }

        if (stack.m_41619_()) slot.m_5852_(ItemStack.f_41583_); else slot.m_6654_();
        // An unchanged count means nothing moved, so an empty stack is returned.
        if (stack.m_41613_() == result.m_41613_()) return ItemStack.f_41583_;
        slot.m_142406_(player, stack);
        return result;
    }

    private static class FuelSlot extends Slot {
        FuelSlot(Container container, int slot, int x, int y) { super(container, slot, x, y); }
        @Override public boolean m_5857_(@NotNull ItemStack stack) {
            return ForgeHooks.getBurnTime(stack, RecipeType.f_44108_) > 0
                    || stack.m_150930_(Items.f_42446_);
        }
    }

    private static class ResultSlot extends Slot {
        ResultSlot(Container container, int slot, int x, int y) { super(container, slot, x, y); }
        @Override public boolean m_5857_(@NotNull ItemStack stack) { return false; }
    }
}
