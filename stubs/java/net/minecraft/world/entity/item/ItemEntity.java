// Stand-in for the game (Minecraft 1.20.1): plain own code written from the mod's calls.
package net.minecraft.world.entity.item;

import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;

/** A dropped stack lying in the level. */
public class ItemEntity extends Entity {
    private ItemStack item;

    public ItemEntity(Level level, double x, double y, double z, ItemStack stack) {
        super(EntityType.ITEM, level);
        m_6034_(x, y, z);
        this.item = stack;
    }

    /** Plain (host): the stack it carries. */
    public ItemStack getItem() { return item; }

    /** A stack that ran out leaves nothing behind. */
    @Override
    public void m_8119_() {
        super.m_8119_();
        if (item.m_41619_()) m_146870_();
    }
}
