// Stand-in for the game (Minecraft 1.20.1): plain own code written from the mod's calls.
package net.minecraft.network;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.io.UncheckedIOException;
import java.nio.charset.StandardCharsets;

import io.netty.buffer.ByteBuf;
import io.netty.buffer.ByteBufInputStream;
import io.netty.buffer.ByteBufOutputStream;
import io.netty.buffer.WrappedByteBuf;
import net.minecraft.core.BlockPos;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.nbt.Tag;
import net.minecraft.world.item.ItemStack;

import org.jetbrains.annotations.Nullable;

/** A Netty buffer with the game's encodings (var-ints, positions, strings, tags, stacks). */
public class FriendlyByteBuf extends WrappedByteBuf {

    public FriendlyByteBuf(ByteBuf source) {
        super(source);
    }

    /** writeVarInt: 7 bits a byte, high bit set while more follow */
    public FriendlyByteBuf m_130130_(int value) {
        while ((value & ~0x7F) != 0) {
            writeByte((value & 0x7F) | 0x80);
            value >>>= 7;
        }
        writeByte(value);
        return this;
    }

    /** readVarInt */
    public int m_130242_() {
        int value = 0;
        for (int shift = 0; ; shift += 7) {
            if (shift >= 35) throw new IllegalStateException("VarInt too big");
            byte b = readByte();
            value |= (b & 0x7F) << shift;
            if ((b & 0x80) == 0) return value;
        }
    }

    /** writeBlockPos */
    public FriendlyByteBuf m_130064_(BlockPos pos) {
        // Three ints take 12 bytes here, unlike the game, which packs the position into one 8-byte
        // long.
        writeInt(pos.m_123341_());
        writeInt(pos.m_123342_());
        writeInt(pos.m_123343_());
        return this;
    }

    /** readBlockPos */
    public BlockPos m_130135_() {
        int x = readInt(), y = readInt(), z = readInt();
        return new BlockPos(x, y, z);
    }

    /** writeUtf */
    public FriendlyByteBuf m_130070_(String s) {
        if (s.length() > 32767) throw new IllegalArgumentException("String too long: " + s.length());
        byte[] bytes = s.getBytes(StandardCharsets.UTF_8);
        m_130130_(bytes.length);
        writeBytes(bytes);
        return this;
    }

    /** readUtf */
    public String m_130277_() {
        int n = m_130242_();
        if (n < 0 || n > readableBytes()) throw new IllegalStateException("Bad string length: " + n);
        byte[] bytes = new byte[n];
        readBytes(bytes);
        return new String(bytes, StandardCharsets.UTF_8);
    }

    /** writeNbt: null is written as a lone end byte */
    public FriendlyByteBuf m_130079_(@Nullable CompoundTag tag) {
        if (tag == null) { writeByte(0); return this; }
        writeByte(Tag.TAG_COMPOUND);
        try {
            // The payload follows the id directly; the game's 1.20.1 encoding also writes an empty
            // root name after the id.
            tag.write(new DataOutputStream(new ByteBufOutputStream(this)));
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
        return this;
    }

    /** readNbt */
    public @Nullable CompoundTag m_130260_() {
        byte id = readByte();
        if (id == 0) return null;
        try {
            // No byte limit applies here, unlike the game, which caps network tags while reading.
            return (CompoundTag) Tag.read(id, new DataInputStream(new ByteBufInputStream(this)));
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

}
