// Stand-in for the game (Minecraft 1.20.1): plain own code written from the mod's calls.
package net.minecraft.server.level;

import java.util.OptionalInt;
import java.util.function.Consumer;

import io.netty.buffer.Unpooled;
import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.screens.MenuScreens;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.world.MenuProvider;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.inventory.AbstractContainerMenu;

import org.jetbrains.annotations.Nullable;

/** The server's player. Opening a menu builds it here and asks the client to build its own. */
public class ServerPlayer extends Player {
    private int containerCounter;

    public ServerPlayer(ServerLevel level, String name) {
        super(level, name);
    }

    @Override
    public OptionalInt m_5893_(@Nullable MenuProvider provider) { return openMenu(provider, null); }

    /**
     * Plain (host, used by NetworkHooks.openScreen): builds the server's menu, makes it the open one,
     * then has the client build its copy from the menu type with the extra data, if any. The server
     * menu then feeds the client copy's slots and data (m_38946_, every tick).
     */
    public OptionalInt openMenu(@Nullable MenuProvider provider, @Nullable Consumer<FriendlyByteBuf> extra) {
        if (provider == null) return OptionalInt.empty();
        if (f_36096_ != null) m_6915_();
        containerCounter = containerCounter % 100 + 1;
        int id = containerCounter;
        AbstractContainerMenu menu = provider.m_7208_(id, m_150109_(), this);
        if (menu == null) return OptionalInt.empty();
        f_36096_ = menu;
        FriendlyByteBuf buf = null;
        if (extra != null) {
            buf = new FriendlyByteBuf(Unpooled.buffer());
            extra.accept(buf);
        }
        if (menu.m_6772_() != null) {
            MenuScreens.openOnClient(menu.m_6772_(), id, provider.m_5446_(), buf);
            Minecraft mc = Minecraft.m_91087_();
            if (mc != null && mc.f_91074_ != null && mc.f_91074_.f_36096_ != null && mc.f_91074_.f_36096_.f_38840_ == id) {
                menu.remote = mc.f_91074_.f_36096_;
                menu.m_38946_();
            }
        }
        return OptionalInt.of(id);
    }

    @Override
    public void m_8119_() {
        super.m_8119_();
        if (f_36096_ != null) f_36096_.m_38946_();
    }
}
