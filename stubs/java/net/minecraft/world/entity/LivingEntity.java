// Stand-in for the game (Minecraft 1.20.1): plain own code written from the mod's calls.
package net.minecraft.world.entity;

import net.minecraft.world.InteractionHand;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;

/** An entity with hands. */
public class LivingEntity extends Entity {
    private ItemStack mainHand = ItemStack.f_41583_;
    private ItemStack offHand = ItemStack.f_41583_;

    protected LivingEntity(EntityType<?> type, Level level) {
        super(type, level);
    }

    /** getItemInHand */
    public ItemStack m_21120_(InteractionHand hand) { return hand == InteractionHand.MAIN_HAND ? m_21205_() : m_21206_(); }

    /** setItemInHand */
    public void m_21008_(InteractionHand hand, ItemStack stack) {
        if (hand == InteractionHand.MAIN_HAND) mainHand = stack; else offHand = stack;
    }

    /** getMainHandItem */
    public ItemStack m_21205_() { return mainHand; }

    /** getOffhandItem */
    public ItemStack m_21206_() { return offHand; }
}
