// Stand-in for the game (Minecraft 1.20.1): plain own code written from the mod's calls.
package net.minecraft.world.level.block.entity;

import net.minecraft.core.BlockPos;
import net.minecraft.core.NonNullList;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.chat.Component;
import net.minecraft.world.Container;
import net.minecraft.world.ContainerHelper;
import net.minecraft.world.MenuProvider;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.block.state.BlockState;

/**
 * A container block entity whose slots live in the list the subclass hands out. Loot-table
 * filling is not part of the stand-in: the loot hooks report that no table is set.
 */
public abstract class RandomizableContainerBlockEntity extends BlockEntity implements Container, MenuProvider {
    protected RandomizableContainerBlockEntity(BlockEntityType<?> type, BlockPos pos, BlockState state) {
        super(type, pos, state);
    }

    protected abstract NonNullList<ItemStack> m_7086_();

    protected abstract void m_6520_(NonNullList<ItemStack> items);

    protected abstract Component m_6820_();

    protected abstract AbstractContainerMenu m_6555_(int id, Inventory inventory);

    /** True when a loot table was read instead of the items; never here. */
    protected boolean m_59631_(CompoundTag tag) {
        return false;
    }

    /** True when a loot table was written instead of the items; never here. */
    protected boolean m_59634_(CompoundTag tag) {
        return false;
    }

    @Override
    public Component m_5446_() {
        return m_6820_();
    }

    @Override
    public AbstractContainerMenu m_7208_(int id, Inventory inventory, Player player) {
        return m_6555_(id, inventory);
    }

    @Override
    public boolean m_7983_() {
        for (ItemStack s : m_7086_()) if (!s.m_41619_()) return false;
        return true;
    }

    @Override
    public ItemStack m_8020_(int slot) {
        return m_7086_().get(slot);
    }

    @Override
    public ItemStack m_7407_(int slot, int amount) {
        ItemStack out = ContainerHelper.m_18969_(m_7086_(), slot, amount);
        if (!out.m_41619_()) m_6596_();
        return out;
    }

    @Override
    public ItemStack m_8016_(int slot) {
        return ContainerHelper.m_18966_(m_7086_(), slot);
    }

    @Override
    public void m_6836_(int slot, ItemStack stack) {
        m_7086_().set(slot, stack);
        if (stack.m_41613_() > m_6893_()) stack.m_41764_(m_6893_());
        m_6596_();
    }

    /** Usable while the block entity is still in its level and the player within 8 blocks. */
    @Override
    public boolean m_6542_(Player player) {
        if (f_58857_ == null || f_58857_.m_7702_(f_58858_) != this) return false;
        return player.m_20275_(f_58858_.m_123341_() + 0.5, f_58858_.m_123342_() + 0.5, f_58858_.m_123343_() + 0.5) <= 64.0;
    }

    @Override
    public void m_6211_() {
        m_7086_().clear();
    }
}
