// Stand-in for the game (Minecraft 1.20.1): plain own code written from the mod's calls.
package net.minecraft.network.protocol.game;

import net.minecraft.core.BlockPos;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.network.protocol.Packet;
import net.minecraft.world.level.block.entity.BlockEntity;

import org.jetbrains.annotations.Nullable;

/** A block entity's update tag on its way to the client's block entity at the same position. */
public class ClientboundBlockEntityDataPacket implements Packet<ClientGamePacketListener> {
    private final BlockPos pos;
    private final @Nullable CompoundTag tag;

    private ClientboundBlockEntityDataPacket(BlockPos pos, @Nullable CompoundTag tag) {
        this.pos = pos;
        this.tag = tag;
    }

    public ClientboundBlockEntityDataPacket(FriendlyByteBuf buf) {
        this(buf.m_130135_(), buf.m_130260_());
    }

    /** create: takes the block entity's update tag (m_5995_) now */
    public static ClientboundBlockEntityDataPacket m_195640_(BlockEntity be) {
        return new ClientboundBlockEntityDataPacket(be.m_58899_(), be.m_5995_());
    }

    @Override
    public void m_5779_(FriendlyByteBuf buf) {
        buf.m_130064_(pos);
        buf.m_130079_(tag);
    }

    public BlockPos getPos() { return pos; }
    public @Nullable CompoundTag getTag() { return tag; }
}
