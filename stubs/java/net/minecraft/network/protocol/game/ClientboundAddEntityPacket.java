// Stand-in for the game (Minecraft 1.20.1): plain own code written from the mod's calls.
package net.minecraft.network.protocol.game;

import net.minecraft.network.protocol.Packet;
import net.minecraft.world.entity.Entity;

/** Tells clients about a new entity; the host shares entities without it, so it only carries its entity. */
public class ClientboundAddEntityPacket implements Packet<ClientGamePacketListener> {
    private final Entity entity;

    public ClientboundAddEntityPacket(Entity entity) { this.entity = entity; }

    /** Plain: the entity announced. */
    public Entity getEntity() { return entity; }
}
