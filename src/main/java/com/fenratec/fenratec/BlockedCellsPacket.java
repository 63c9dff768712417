/*
 * Carries a list of block positions to the client side, where BlockedCellsRenderer.show receives
 * them. The list is capped at MAX_CELLS when it is built and again when it is decoded. encode
 * writes the count followed by each position, the same layout the reading constructor expects.
 */
package com.fenratec.fenratec;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Supplier;

import net.minecraft.core.BlockPos;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.fml.DistExecutor;
import net.minecraftforge.network.NetworkEvent;

public class BlockedCellsPacket {

    public static final int MAX_CELLS = 64;

    private final List<BlockPos> cells;

    public BlockedCellsPacket(List<BlockPos> cells) {
        // Longer lists keep only their first 64 entries. For example, 100 positions become 64,
        // while 10 are copied as they are into an unmodifiable list.
        this.cells = cells.size() > MAX_CELLS ? List.copyOf(cells.subList(0, MAX_CELLS)) : List.copyOf(cells);
    }

    public BlockedCellsPacket(FriendlyByteBuf buf) {
        // The count read from the buffer is capped. A sent count of 100 reads only 64 positions
        // and leaves the rest of the buffer unread.
        int count = Math.min(buf.m_130242_(), MAX_CELLS);
        List<BlockPos> read = new ArrayList<>(count);
        for (int i = 0; i < count; i++) {
            read.add(buf.m_130135_());
        }
        this.cells = read;
    }

    public void encode(FriendlyByteBuf buf) {
        buf.m_130130_(cells.size());
        for (BlockPos pos : cells) {
            buf.m_130064_(pos);
        }
    }

    public void handle(Supplier<NetworkEvent.Context> ctx) {
        // The display call goes through enqueueWork and runs only on the client dist. The packet
        // is marked handled straight away, without waiting for that work.
        ctx.get().enqueueWork(() -> DistExecutor.unsafeRunWhenOn(Dist.CLIENT,
                () -> () -> BlockedCellsRenderer.show(cells)));
        ctx.get().setPacketHandled(true);
    }
}
