package com.fenratec.fenratec;

import java.util.function.Supplier;

import net.minecraft.core.BlockPos;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.level.Level;
import net.minecraftforge.network.NetworkEvent;

/** Client to server: the text typed into a signpost's edit screen. */
public class SignpostTextPacket {

    /** Squared, from the block centre: 8 blocks, the reach the furnace allows in m_6542_. */
    private static final double MAX_DISTANCE_SQR = 64.0D;

    private final BlockPos pos;
    private final String text;

    public SignpostTextPacket(BlockPos pos, String text) {
        this.pos = pos;
        this.text = text;
    }

    public SignpostTextPacket(FriendlyByteBuf buf) {
        this.pos = buf.m_130135_();
        // Any length is read; the block entity cuts it to its own cap.
        this.text = buf.m_130277_();
    }

    public void encode(FriendlyByteBuf buf) {
        buf.m_130064_(this.pos);
        buf.m_130070_(this.text);
    }

    public void handle(Supplier<NetworkEvent.Context> ctx) {
        NetworkEvent.Context context = ctx.get();
        context.enqueueWork(() -> {
            ServerPlayer player = context.getSender();
            if (player == null) return;
            // A player out of reach (or a forged packet) changes nothing.
            if (player.m_20275_(this.pos.m_123341_() + 0.5, this.pos.m_123342_() + 0.5,
                    this.pos.m_123343_() + 0.5) > MAX_DISTANCE_SQR) return;
            Level level = player.m_9236_();
            // setText keeps the 24-character cap and sends the new text to clients.
            if (level.m_7702_(this.pos) instanceof FieldSignpostBlockEntity signpost) {
                signpost.setText(this.text);
            }
        });
        context.setPacketHandled(true);
    }
}
