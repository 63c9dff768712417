// Stand-in for the game (Minecraft 1.20.1): plain own code written from the mod's calls.
package net.minecraft.world.inventory;

import net.minecraft.world.entity.player.Inventory;

/** The grindstone menu: an ItemCombinerMenu of its slots. */
public class GrindstoneMenu extends ItemCombinerMenu {
    public GrindstoneMenu(int id, Inventory inventory) { this(id, inventory, ContainerLevelAccess.f_39287_); }

    public GrindstoneMenu(int id, Inventory inventory, ContainerLevelAccess access) {
        super(MenuType.GRINDSTONE, id, inventory, access);
    }
}
