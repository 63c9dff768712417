/*
 * Holds the signpost's text, capped at MAX_LENGTH. It saves the text under the Text key and sends
 * the same tag to clients in update packets, so the client copy matches the server.
 */
package com.fenratec.fenratec;

import net.minecraft.core.BlockPos;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.protocol.Packet;
import net.minecraft.network.protocol.game.ClientGamePacketListener;
import net.minecraft.network.protocol.game.ClientboundBlockEntityDataPacket;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockState;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/** The signpost's only state is its text; everything else (facing) is on the blockstate. */
public class FieldSignpostBlockEntity extends BlockEntity {

    public static final int MAX_LENGTH = 24;
    private static final String KEY = "Text";

    private String text = "";

    public FieldSignpostBlockEntity(BlockPos pos, BlockState state) {
        super(ModBlockEntities.FIELD_SIGNPOST.get(), pos, state);
    }

    public String getText() {
        return this.text;
    }

    public void setText(String value) {
        // Truncates by char count: a 30-character value keeps its first 24 characters. A null
        // value throws, since length() is called on it.
        this.text = value.length() > MAX_LENGTH ? value.substring(0, MAX_LENGTH) : value;
        // Marks the entity for saving. When it is attached to a level, it then sends a block
        // update with the same old and new state, so clients receive the new text.
        this.m_6596_();
        if (this.f_58857_ != null) {
            this.f_58857_.m_7260_(this.f_58858_, this.m_58900_(), this.m_58900_(), 3);
        }
    }

    @Override
    protected void m_183515_(@NotNull CompoundTag tag) {
        super.m_183515_(tag);
        tag.m_128359_(KEY, this.text);
    }

    @Override
    public void m_142466_(@NotNull CompoundTag tag) {
        super.m_142466_(tag);
        // A tag without a Text entry yields an empty string.
        this.text = tag.m_128461_(KEY);
    }

    // Sent to the client whenever the chunk loads (or the text changes), which is
    // what the renderer reads from.
    @Override
    public @NotNull CompoundTag m_5995_() {
        // Reuses the save method, so the client tag carries exactly the saved text.
        CompoundTag tag = new CompoundTag();
        this.m_183515_(tag);
        return tag;
    }

    @Nullable
    @Override
    public Packet<ClientGamePacketListener> m_58483_() {
        // The packet is built from this entity's update tag above.
        return ClientboundBlockEntityDataPacket.m_195640_(this);
    }
}
