// Stand-in for the game (Minecraft 1.20.1): plain own code written from the mod's calls.
package net.minecraft.client.gui.screens;

import java.util.IdentityHashMap;
import java.util.Map;

import net.minecraft.client.Minecraft;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.network.chat.Component;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraft.world.inventory.MenuType;

/** The screen built for each menu type when the server opens a menu. */
public class MenuScreens {
    @FunctionalInterface
    public interface ScreenConstructor<T extends AbstractContainerMenu, U extends Screen> {
        U m_96214_(T menu, Inventory inventory, Component title);
    }

    private static final Map<MenuType<?>, ScreenConstructor<?, ?>> SCREENS = new IdentityHashMap<>();

    /** register */
    public static <M extends AbstractContainerMenu, U extends Screen> void m_96206_(MenuType<? extends M> type, ScreenConstructor<M, U> constructor) {
        if (SCREENS.putIfAbsent(type, constructor) != null) throw new IllegalStateException("Duplicate screen for " + type);
    }

    /** Host-only: whether a screen is registered for the type. */
    public static boolean hasScreen(MenuType<?> type) {
        return SCREENS.containsKey(type);
    }

    /**
     * Host-only: the client's side of opening a menu. The client builds its own menu from the type
     * (with the server's extra buffer when one was sent), makes it the local player's open menu,
     * and shows the screen registered for the type, if any.
     */
    @SuppressWarnings({"unchecked", "rawtypes"})
    public static void openOnClient(MenuType<?> type, int id, Component title, FriendlyByteBuf extra) {
        Minecraft mc = Minecraft.m_91087_();
        Player player = mc.f_91074_;
        if (player == null || type == null) return;
        Inventory inv = player.m_150109_();
        AbstractContainerMenu menu = extra != null ? type.create(id, inv, extra) : type.create(id, inv);
        player.f_36096_ = menu;
        ScreenConstructor constructor = SCREENS.get(type);
        if (constructor != null) mc.m_91152_(constructor.m_96214_(menu, inv, title));
    }
}
