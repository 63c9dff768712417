// Stand-in for the game (Minecraft 1.20.1): plain own code written from the mod's calls.
package net.minecraft.world.inventory;

import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.world.entity.player.Inventory;
import net.minecraftforge.network.IContainerFactory;

import org.jetbrains.annotations.Nullable;

/** Builds a menu of one kind; the client builds its copy of a menu the server opened through it. */
public class MenuType<T extends AbstractContainerMenu> {
    public static final MenuType<ChestMenu> GENERIC_9x3 = new MenuType<>(ChestMenu::threeRows);
    public static final MenuType<AnvilMenu> ANVIL = new MenuType<>(AnvilMenu::new);
    public static final MenuType<GrindstoneMenu> GRINDSTONE = new MenuType<>(GrindstoneMenu::new);

    private final MenuSupplier<T> supplier;

    public MenuType(MenuSupplier<T> supplier) { this.supplier = supplier; }

    /** Plain: the client's menu for a window id. */
    public T create(int id, Inventory inventory) { return supplier.create(id, inventory); }

    /** Plain: the client's menu with the extra data the server sent (read by a Forge factory). */
    public T create(int id, Inventory inventory, @Nullable FriendlyByteBuf extra) {
        if (supplier instanceof IContainerFactory<T> factory) return factory.create(id, inventory, extra);
        return supplier.create(id, inventory);
    }

    public interface MenuSupplier<T extends AbstractContainerMenu> {
        T create(int id, Inventory inventory);
    }
}
