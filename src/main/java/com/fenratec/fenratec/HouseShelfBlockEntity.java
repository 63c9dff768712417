/*
 * A 27-slot container that backs the shelf. It opens as a vanilla three-row chest menu and is
 * saved and loaded through the parent's loot-table-aware helpers.
 */
package com.fenratec.fenratec;

import net.minecraft.core.BlockPos;
import net.minecraft.core.NonNullList;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.chat.Component;
import net.minecraft.world.ContainerHelper;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraft.world.inventory.ChestMenu;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.block.entity.BlockEntityType;
import net.minecraft.world.level.block.entity.RandomizableContainerBlockEntity;
import net.minecraft.world.level.block.state.BlockState;

import org.jetbrains.annotations.NotNull;

/**
 * Inventory of the small house shelf.
 *
 * It holds 27 slots and opens a vanilla three-row chest menu.
 */
public class HouseShelfBlockEntity extends RandomizableContainerBlockEntity {

    /**
     * The list size must stay equal to m_6643_ and to the 27 slots of the three-row chest menu.
     */
    private NonNullList<ItemStack> items = NonNullList.m_122780_(27, ItemStack.f_41583_);

    public HouseShelfBlockEntity(BlockPos pos, BlockState state) {
        super(ModBlockEntities.HOUSE_SHELF.get(), pos, state);
    }

    @Override
    public int m_6643_() {
        return 27;
    }

    @Override
    protected @NotNull NonNullList<ItemStack> m_7086_() {
        return items;
    }

    @Override
    protected void m_6520_(@NotNull NonNullList<ItemStack> items) {
        // Replaces the whole list reference, so later reads see the new list and not the old one.
        this.items = items;
    }

    @Override
    protected @NotNull Component m_6820_() {
        return Component.m_237115_("container.house_shelf");
    }

    @Override
    protected @NotNull AbstractContainerMenu m_6555_(int id, @NotNull Inventory inventory) {
        return ChestMenu.m_39237_(id, inventory, this);
    }

    // --- NBT serialization ---

    @Override
    protected void m_183515_(@NotNull CompoundTag tag) {
        super.m_183515_(tag);
        // While a loot table is still pending, the parent writes the table reference and the items
        // are not saved.
        if (!m_59634_(tag)) {
            ContainerHelper.m_18973_(tag, items);
        }
    }

    @Override
    public void m_142466_(@NotNull CompoundTag tag) {
        super.m_142466_(tag);
        // A fresh empty list is created before loading, so slots absent from the tag end up empty
        // instead of keeping old stacks.
        items = NonNullList.m_122780_(m_6643_(), ItemStack.f_41583_);
        if (!m_59631_(tag)) {
            // Items are read only when no loot table was loaded from the tag.
            ContainerHelper.m_18980_(tag, items);
        }
    }
}
