// Stand-in for the game (Minecraft 1.20.1): plain own code written from the mod's calls.
package net.minecraft.client.renderer.entity;

import net.minecraft.client.renderer.ItemModelShaper;

public class ItemRenderer {
    private final ItemModelShaper itemModelShaper = new ItemModelShaper();

    /** getItemModelShaper */
    public ItemModelShaper m_115103_() {
        return itemModelShaper;
    }
}
