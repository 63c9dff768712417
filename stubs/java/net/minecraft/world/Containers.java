// Stand-in for the game (Minecraft 1.20.1): plain own code written from the mod's calls.
package net.minecraft.world;

import java.util.List;

import net.minecraft.core.BlockPos;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;

/** Drops a container's contents into the world. */
public final class Containers {
    private Containers() {}

    /** dropContents: every stack leaves the container as an item entity at the block's centre */
    public static void m_19002_(Level level, BlockPos pos, Container container) {
        for (int i = 0; i < container.m_6643_(); i++) {
            m_18992_(level, pos.m_123341_(), pos.m_123342_(), pos.m_123343_(), container.m_8020_(i));
        }
    }

    /** dropItemStack: the given stack is emptied, as the game hands its items on */
    public static void m_18992_(Level level, double x, double y, double z, ItemStack stack) {
        if (stack.m_41619_()) return;
        level.m_7967_(new ItemEntity(level, x + 0.5, y + 0.5, z + 0.5, stack.m_41777_()));
        stack.m_41764_(0);
    }
}
