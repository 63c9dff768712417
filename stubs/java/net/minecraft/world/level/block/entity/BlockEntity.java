// Stand-in for the game (Minecraft 1.20.1): plain own code written from the mod's calls.
package net.minecraft.world.level.block.entity;

import net.minecraft.core.BlockPos;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.Connection;
import net.minecraft.network.protocol.Packet;
import net.minecraft.network.protocol.game.ClientGamePacketListener;
import net.minecraft.network.protocol.game.ClientboundBlockEntityDataPacket;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.AABB;

/** Data kept in one cell beside the block state. */
public abstract class BlockEntity {
    private final BlockEntityType<?> type;
    public Level f_58857_;
    public final BlockPos f_58858_;
    private BlockState blockState;
    private boolean removed;
    /** Host read-out: how often m_6596_ was called. */
    public int changes;

    public BlockEntity(BlockEntityType<?> type, BlockPos pos, BlockState state) {
        this.type = type;
        this.f_58858_ = pos.m_7949_();
        this.blockState = state;
    }

    public BlockEntityType<?> m_58903_() { return type; }
    public BlockPos m_58899_() { return f_58858_; }
    public BlockState m_58900_() { return blockState; }

    public void m_142339_(Level level) {
        this.f_58857_ = level;
    }

    /** Keeps the state in step with the level when only a property changed. */
    public void m_155250_(BlockState state) {
        this.blockState = state;
    }

    public void m_6596_() {
        changes++;
    }

    public void m_7651_() { removed = true; }

    public void m_142466_(CompoundTag tag) {
    }

    protected void m_183515_(CompoundTag tag) {
    }

    /** Everything m_183515_ writes, with nothing about the entity's kind or place. */
    public CompoundTag m_187482_() {
        CompoundTag tag = new CompoundTag();
        m_183515_(tag);
        return tag;
    }

    /** What a client receives when it first sees the block entity; empty unless overridden. */
    public CompoundTag m_5995_() {
        return new CompoundTag();
    }

    /** The packet that carries changes to the client, or null for none. */
    public Packet<ClientGamePacketListener> m_58483_() {
        return null;
    }

    // Forge: a packet from the server reaches the client's block entity.
    public void onDataPacket(Connection net, ClientboundBlockEntityDataPacket pkt) {
        CompoundTag tag = pkt.getTag();
        if (tag != null) m_142466_(tag);
    }

    // Forge: the box the renderer culls by; the cell itself by default.
    public AABB getRenderBoundingBox() {
        return new AABB(f_58858_);
    }
}
