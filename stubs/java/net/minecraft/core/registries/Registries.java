// Stand-in for the game (Minecraft 1.20.1): plain own code written from the mod's calls.
package net.minecraft.core.registries;

import net.minecraft.world.item.CreativeModeTab;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.IForgeRegistry;

/** Registry keys; each names the stand-in's registry itself. */
public class Registries {
    /** the creative mode tab registry */
    public static final IForgeRegistry<CreativeModeTab> f_279569_ = ForgeRegistries.CREATIVE_MODE_TABS;
}
