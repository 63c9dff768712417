// Stand-in for the game (Minecraft 1.20.1): plain own code written from the mod's calls.
package net.minecraft.world.item.crafting;

import net.minecraft.core.RegistryAccess;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.Container;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;

public interface Recipe<C extends Container> {
    /** matches */
    boolean m_5818_(C container, Level level);
    /** assemble */
    ItemStack m_5874_(C container, RegistryAccess access);
    /** getResultItem */
    ItemStack m_8043_(RegistryAccess access);
    /** getId */
    ResourceLocation m_6423_();
    /** getType */
    RecipeType<?> m_6671_();
}
