// Stand-in for the game (Minecraft 1.20.1): plain own code written from the mod's calls.
package net.minecraft.world.inventory;

import net.minecraft.world.entity.player.Inventory;

/** The repair menu: an ItemCombinerMenu of its slots. */
public class AnvilMenu extends ItemCombinerMenu {
    public AnvilMenu(int id, Inventory inventory) { this(id, inventory, ContainerLevelAccess.f_39287_); }

    public AnvilMenu(int id, Inventory inventory, ContainerLevelAccess access) {
        super(MenuType.ANVIL, id, inventory, access);
    }
}
