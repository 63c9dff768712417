package com.fenratec.fenratec;

import net.minecraft.core.BlockPos;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.protocol.Packet;
import net.minecraft.network.protocol.game.ClientGamePacketListener;
import net.minecraft.network.protocol.game.ClientboundAddEntityPacket;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.AABB;

import org.jetbrains.annotations.NotNull;

/**
 * Invisible entity a player rides while sitting on a chair, stool or bench. It lives only while
 * ridden: once the rider gets up, or the seat's block goes, it removes itself.
 */
public class SeatEntity extends Entity {

    public SeatEntity(EntityType<?> type, Level level) {
        super(type, level);
    }

    /**
     * Seats the player on the block at pos, height blocks above the block's floor. False when
     * someone already sits there; the client answers true and leaves the spawning to the server.
     * Callers check sneaking and riding themselves.
     */
    public static boolean sit(Level level, BlockPos pos, Player player, double height) {
        // A seat in this cell that still has a rider means the seat is taken. An empty one is
        // about to remove itself and does not count.
        if (!level.m_6443_(SeatEntity.class, new AABB(pos), Entity::m_20160_).isEmpty()) return false;
        if (level.f_46443_) return true;
        SeatEntity seat = new SeatEntity(ModEntities.SEAT.get(), level);
        seat.m_6034_(pos.m_123341_() + 0.5D, pos.m_123342_() + height, pos.m_123343_() + 0.5D);
        level.m_7967_(seat);
        player.m_20329_(seat);
        return true;
    }

    @Override
    public void m_8119_() {
        super.m_8119_();
        if (this.m_9236_().f_46443_) return;
        // Getting up or breaking the chair leaves nothing behind. The seat sits below one block
        // above the floor, so its own block position is the seat's block.
        if (this.m_20197_().isEmpty() || this.m_9236_().m_8055_(this.m_20183_()).m_60795_()) {
            this.m_146870_();
        }
    }

    /** A seat carries no data of its own. */
    @Override
    protected void m_8097_() {
    }

    @Override
    protected void m_7378_(@NotNull CompoundTag tag) {
    }

    @Override
    protected void m_7380_(@NotNull CompoundTag tag) {
    }

    @Override
    public @NotNull Packet<ClientGamePacketListener> m_5654_() {
        return new ClientboundAddEntityPacket(this);
    }
}
