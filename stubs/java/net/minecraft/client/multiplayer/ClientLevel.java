// Stand-in for the game (Minecraft 1.20.1): plain own code written from the mod's calls.
package net.minecraft.client.multiplayer;

import java.util.ArrayList;
import java.util.Map;

import net.minecraft.core.BlockPos;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.state.BlockState;

/** The client's level: it runs no block hooks and mirrors what the server sends. */
public class ClientLevel extends Level {
    private ServerLevel server;

    public ClientLevel() {
        super(true);
    }

    /** Host: the server level this one mirrors (ServerLevel.link calls it). */
    public void link(ServerLevel server) {
        this.server = server;
        this.recipeManager = server.m_7465_();
    }

    @Override
    public MinecraftServer m_7654_() {
        return null;
    }

    /** Host: a block change from the server; no hooks run, block entities follow the block. */
    public void receiveBlock(BlockPos pos, BlockState state) {
        setBlock(pos, state, 16, 0);
    }

    /** Host: the animate tick of every block within the radius (a cube) of the centre. */
    public void animateTicks(BlockPos centre, int radius) {
        for (Map.Entry<BlockPos, BlockState> e : new ArrayList<>(blocks().entrySet())) {
            BlockPos p = e.getKey();
            if (Math.abs(p.m_123341_() - centre.m_123341_()) > radius || Math.abs(p.m_123342_() - centre.m_123342_()) > radius
                    || Math.abs(p.m_123343_() - centre.m_123343_()) > radius) continue;
            e.getValue().m_60734_().m_214162_(e.getValue(), this, p, f_46441_);
        }
    }
}
