// Stand-in for the game (Minecraft 1.20.1): plain own code written from the mod's calls.
package net.minecraft.world.inventory;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.core.NonNullList;
import net.minecraft.world.Container;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;

import org.jetbrains.annotations.Nullable;

/**
 * A menu: slots over containers plus data values. The server's menu is the truth; m_38946_ copies its
 * slots and data to the client's copy of the same window (linked by ServerPlayer when it opens).
 */
public abstract class AbstractContainerMenu {
    private final @Nullable MenuType<?> menuType;
    public final int f_38840_;
    public final NonNullList<Slot> f_38839_ = NonNullList.m_122779_();
    private final List<ContainerData> dataSlots = new ArrayList<>();
    /** Plain: the client's menu of the same window, fed by m_38946_. */
    public @Nullable AbstractContainerMenu remote;

    protected AbstractContainerMenu(@Nullable MenuType<?> menuType, int containerId) {
        this.menuType = menuType;
        this.f_38840_ = containerId;
    }

    /** getType (null for a menu made without one) */
    public @Nullable MenuType<?> m_6772_() { return menuType; }

    /** checkContainerSize */
    protected static void m_38869_(Container container, int min) {
        if (container.m_6643_() < min)
            throw new IllegalArgumentException("Container size " + container.m_6643_() + " is smaller than expected " + min);
    }

    /** addSlot */
    protected Slot m_38897_(Slot slot) {
        slot.f_40219_ = f_38839_.size();
        f_38839_.add(slot);
        return slot;
    }

    /** addDataSlots */
    protected void m_38884_(ContainerData data) { dataSlots.add(data); }

    /** setData: the value at that index over all data slots in order */
    public void m_7511_(int index, int value) {
        for (ContainerData d : dataSlots) {
            if (index < d.m_6499_()) { d.m_8050_(index, value); return; }
            index -= d.m_6499_();
        }
    }

    /** broadcastChanges: copies slot stacks and data values to the client's menu */
    public void m_38946_() {
        AbstractContainerMenu r = remote;
        if (r == null) return;
        for (int i = 0; i < f_38839_.size() && i < r.f_38839_.size(); i++) {
            ItemStack mine = f_38839_.get(i).m_7993_();
            Slot theirs = r.f_38839_.get(i);
            if (!ItemStack.m_41728_(mine, theirs.m_7993_())) theirs.f_40218_.m_6836_(theirs.m_150661_(), mine.m_41777_());
        }
        int index = 0;
        for (ContainerData d : dataSlots)
            for (int i = 0; i < d.m_6499_(); i++) r.m_7511_(index++, d.m_6413_(i));
    }

    /** stillValid */
    public abstract boolean m_6875_(Player player);

    /** quickMoveStack: shift-click; answers what moved, empty when nothing did */
    public abstract ItemStack m_7648_(Player player, int index);

    /** removed: the player closed the menu */
    public void m_6877_(Player player) {}

    /**
     * moveItemStackTo: moves the stack into slots [start, end) (backwards when reverse): first onto
     * matching stacks, then into empty slots that accept it. The stack shrinks by what moved;
     * answers whether anything did.
     */
    protected boolean m_38903_(ItemStack stack, int start, int end, boolean reverse) {
        boolean moved = false;
        if (stack.m_41753_()) {
            for (int i = reverse ? end - 1 : start; !stack.m_41619_() && (reverse ? i >= start : i < end); i += reverse ? -1 : 1) {
                Slot slot = f_38839_.get(i);
                ItemStack in = slot.m_7993_();
                if (in.m_41619_() || !ItemStack.m_150942_(stack, in)) continue;
                int max = Math.min(slot.m_5866_(stack), stack.m_41741_());
                int move = Math.min(stack.m_41613_(), max - in.m_41613_());
                if (move > 0) {
                    in.m_41769_(move);
                    stack.m_41774_(move);
                    slot.m_6654_();
                    moved = true;
                }
            }
        }
        for (int i = reverse ? end - 1 : start; !stack.m_41619_() && (reverse ? i >= start : i < end); i += reverse ? -1 : 1) {
            Slot slot = f_38839_.get(i);
            if (slot.m_6657_() || !slot.m_5857_(stack)) continue;
            int move = Math.min(stack.m_41613_(), slot.m_5866_(stack));
            slot.m_5852_(stack.m_41620_(move));
            moved = true;
            break;
        }
        return moved;
    }

    /** clearContainer: gives the container's stacks back to the player (dropped when they do not fit) */
    protected void m_150411_(Player player, Container container) {
        for (int i = 0; i < container.m_6643_(); i++) {
            ItemStack stack = container.m_8016_(i);
            if (stack.m_41619_()) continue;
            if (!player.m_150109_().m_36054_(stack) && !stack.m_41619_()) player.m_36176_(stack, false);
        }
    }
}
