// Stand-in for Forge: plain own code written from the mod's calls.
package net.minecraftforge.network;

import java.util.concurrent.CompletableFuture;

import net.minecraft.server.level.ServerPlayer;

public class NetworkEvent {
    /** What a message handler is told: the direction and, on the server, who sent it. */
    public static class Context {
        private final NetworkDirection direction;
        private final ServerPlayer sender;
        private boolean packetHandled;

        public Context(NetworkDirection direction, ServerPlayer sender) {
            this.direction = direction;
            this.sender = sender;
        }

        public NetworkDirection getDirection() {
            return direction;
        }

        /** The sending player for a message to the server; null on the client. */
        public ServerPlayer getSender() {
            return sender;
        }

        /** The host is single-threaded: this is the main thread, so the work runs at once. */
        public CompletableFuture<Void> enqueueWork(Runnable work) {
            work.run();
            return CompletableFuture.completedFuture(null);
        }

        public void setPacketHandled(boolean handled) {
            this.packetHandled = handled;
        }

    }
}
