/*
 * Builds one SimpleChannel named "fenratec:main" and registers two packet types on it, one sent
 * client to server and one server to client. Both sides advertise VERSION and accept only an exact
 * match, so a peer reporting any other protocol string is refused. register must run on both sides
 * in the same order, because each packet's numeric id comes from that order.
 */
package com.fenratec.fenratec;

import net.minecraft.resources.ResourceLocation;
import net.minecraftforge.network.NetworkDirection;
import net.minecraftforge.network.NetworkRegistry;
import net.minecraftforge.network.simple.SimpleChannel;

/**
 * Central registry for the mod's networking channel and packets.
 */
public final class ModNetwork {

    /**
     * Compared with equals on both sides, so builds with different values refuse each other.
     */
    private static final String VERSION = "1";

    public static final SimpleChannel CHANNEL = NetworkRegistry.ChannelBuilder.named(
                    new ResourceLocation("fenratec", "main"))
            .networkProtocolVersion(() -> VERSION)
            .clientAcceptedVersions(v -> VERSION.equals(v))
            .serverAcceptedVersions(v -> VERSION.equals(v))
            .simpleChannel();

    private ModNetwork() {}

    /** Registers all packets on the channel. */
    public static void register() {
        // Ids start at 0 and rise by one per message, so SignpostTextPacket gets 0 and
        // BlockedCellsPacket gets 1. Inserting a message earlier shifts the later ids, which works
        // only while client and server run the same code.
        int id = 0;
        // Accepted only in the client-to-server direction. encode writes the fields, the buffer
        // constructor reads them back, and handle runs on the server's main thread rather than the
        // network thread.
        CHANNEL.messageBuilder(SignpostTextPacket.class, id++, NetworkDirection.PLAY_TO_SERVER)
                .encoder(SignpostTextPacket::encode)
                .decoder(SignpostTextPacket::new)
                .consumerMainThread(SignpostTextPacket::handle)
                .add();
        // Server-to-client counterpart; its handle runs on the client's main thread.
        CHANNEL.messageBuilder(BlockedCellsPacket.class, id++, NetworkDirection.PLAY_TO_CLIENT)
                .encoder(BlockedCellsPacket::encode)
                .decoder(BlockedCellsPacket::new)
                .consumerMainThread(BlockedCellsPacket::handle)
                .add();
    }
}
