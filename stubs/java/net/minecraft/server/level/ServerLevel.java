// Stand-in for the game (Minecraft 1.20.1): plain own code written from the mod's calls.
package net.minecraft.server.level;

import java.util.LinkedHashSet;
import java.util.Set;

import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.core.BlockPos;
import net.minecraft.network.protocol.Packet;
import net.minecraft.network.protocol.game.ClientboundBlockEntityDataPacket;
import net.minecraft.server.MinecraftServer;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockState;

/**
 * The server's level. Block changes sent with flag 2 and m_7260_ reach the linked client level
 * at once, with the block entity's update packet; host.Game sends the changed cells again after
 * each action and tick, as the game sends its changes once a tick.
 */
public class ServerLevel extends Level {
    private final MinecraftServer server;
    private ClientLevel client;
    private final Set<BlockPos> changed = new LinkedHashSet<>();

    public ServerLevel(MinecraftServer server) {
        super(false);
        this.server = server;
        this.recipeManager = server.m_129894_();
        server.setLevel(this);
    }

    @Override
    public MinecraftServer m_7654_() {
        return server;
    }

    /** Host: joins the client level that mirrors this one. */
    public void link(ClientLevel client) {
        this.client = client;
        client.link(this);
    }

    @Override
    protected void blockChanged(BlockPos pos) {
        changed.add(pos);
        sendToClient(pos);
    }

    @Override
    public void m_7260_(BlockPos pos, BlockState oldState, BlockState newState, int flags) {
        changed.add(pos.m_7949_());
        sendToClient(pos);
    }

    /** Host: sends every cell changed since the last flush again, with its final state. */
    public void flush() {
        for (BlockPos p : changed.toArray(new BlockPos[0])) sendToClient(p);
        changed.clear();
    }

    private void sendToClient(BlockPos pos) {
        if (client == null) return;
        client.receiveBlock(pos, m_8055_(pos));
        BlockEntity be = m_7702_(pos);
        BlockEntity clientBe = client.m_7702_(pos);
        if (be == null || clientBe == null) return;
        Packet<?> packet = be.m_58483_();
        if (packet instanceof ClientboundBlockEntityDataPacket data) clientBe.onDataPacket(null, data);
    }
}
