package com.fenratec.fenratec;

import net.minecraft.core.BlockPos;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.protocol.Packet;
import net.minecraft.network.protocol.game.ClientGamePacketListener;
import net.minecraft.network.protocol.game.ClientboundBlockEntityDataPacket;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockState;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * Holds the master position of one dummy cell. The client needs it too, since shapes, the outline
 * and the break crack are routed through it there, so it travels in the update tag and packet.
 */
public class MultiblockDummyBlockEntity extends BlockEntity {

    private static final String KEY_X = "MasterX";
    private static final String KEY_Y = "MasterY";
    private static final String KEY_Z = "MasterZ";

    /** Absolute position; null until placeDummies links this cell. */
    @Nullable
    private BlockPos masterPos;

    public MultiblockDummyBlockEntity(BlockPos pos, BlockState state) {
        super(ModBlockEntities.MULTIBLOCK_DUMMY.get(), pos, state);
    }

    @Nullable
    public BlockPos getMasterPos() {
        return this.masterPos;
    }

    public void setMasterPos(BlockPos master) {
        this.masterPos = master.m_7949_();
        this.m_6596_();
        // The block itself reached the client before this link was set, so the link is sent
        // again on its own.
        if (this.f_58857_ != null) {
            this.f_58857_.m_7260_(this.f_58858_, this.m_58900_(), this.m_58900_(), 3);
        }
    }

    /**
     * Removes this cell once its master is gone, is no longer multi-cell furniture, or no longer
     * lists this cell (it was replaced, or turned to another facing).
     */
    public void serverTick() {
        Level level = this.f_58857_;
        if (level == null) return;
        if (this.masterPos != null) {
            BlockState masterState = level.m_8055_(this.masterPos);
            if (masterState.m_60734_() instanceof MultiblockFurniture mf
                    && mf.getDummyOffsets(masterState).contains(this.f_58858_.m_121996_(this.masterPos))) {
                return;
            }
        }
        level.m_7471_(this.f_58858_, false);
    }

    @Override
    protected void m_183515_(@NotNull CompoundTag tag) {
        super.m_183515_(tag);
        if (this.masterPos != null) {
            tag.m_128405_(KEY_X, this.masterPos.m_123341_());
            tag.m_128405_(KEY_Y, this.masterPos.m_123342_());
            tag.m_128405_(KEY_Z, this.masterPos.m_123343_());
        }
    }

    @Override
    public void m_142466_(@NotNull CompoundTag tag) {
        super.m_142466_(tag);
        // A tag without a link leaves the cell unlinked, so its next server tick removes it.
        this.masterPos = tag.m_128441_(KEY_X)
                ? new BlockPos(tag.m_128451_(KEY_X), tag.m_128451_(KEY_Y), tag.m_128451_(KEY_Z))
                : null;
    }

    @Override
    public @NotNull CompoundTag m_5995_() {
        CompoundTag tag = new CompoundTag();
        this.m_183515_(tag);
        return tag;
    }

    @Nullable
    @Override
    public Packet<ClientGamePacketListener> m_58483_() {
        return ClientboundBlockEntityDataPacket.m_195640_(this);
    }
}
