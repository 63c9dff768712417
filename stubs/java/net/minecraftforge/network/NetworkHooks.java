// Stand-in for Forge: plain own code written from the mod's calls.
package net.minecraftforge.network;

import net.minecraft.core.BlockPos;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.MenuProvider;

public class NetworkHooks {
    /**
     * Opens a menu on the server and sends the client the position in the extra buffer, from which
     * the client builds its own menu (IContainerFactory) and the screen registered for its type.
     */
    public static void openScreen(ServerPlayer player, MenuProvider provider, BlockPos pos) {
        player.openMenu(provider, buf -> buf.m_130064_(pos));
    }
}
