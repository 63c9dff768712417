// Stand-in for Forge: plain own code written from the mod's calls.
package net.minecraftforge.network.simple;

import java.util.ArrayList;
import java.util.List;
import java.util.function.BiConsumer;
import java.util.function.Function;
import java.util.function.Predicate;
import java.util.function.Supplier;

import io.netty.buffer.Unpooled;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerPlayer;
import net.minecraftforge.network.NetworkDirection;
import net.minecraftforge.network.NetworkEvent;
import net.minecraftforge.network.PacketDistributor;

/**
 * A channel between the host's client and its integrated server. A message is written with its
 * id to a FriendlyByteBuf, read back as a new message on the other side and handed to its handler.
 */
public class SimpleChannel {
    /** Host-only: a registered message kind; a delivered message as the other side decoded it. */
    public record Message<M>(Class<M> type, int id, NetworkDirection direction, BiConsumer<M, FriendlyByteBuf> encoder,
                             Function<FriendlyByteBuf, M> decoder, BiConsumer<M, Supplier<NetworkEvent.Context>> handler) {
    }

    public record Delivery(Object message, NetworkEvent.Context context) {
    }

    private final ResourceLocation name;
    private final String version;
    private final boolean accepted;
    private final List<Message<?>> messages = new ArrayList<>();
    /** Host-only: every message delivered, in order. */
    public final List<Delivery> delivered = new ArrayList<>();

    public SimpleChannel(ResourceLocation name, String version, Predicate<String> clientAccepted, Predicate<String> serverAccepted) {
        this.name = name;
        this.version = version;
        // Both sides run this same mod: each is offered this version and must accept it.
        this.accepted = clientAccepted.test(version) && serverAccepted.test(version);
    }

    /** Host-only: name, version, message kinds by id. */
    public ResourceLocation getName() {
        return name;
    }

    public String version() {
        return version;
    }

    public List<Message<?>> messages() {
        return List.copyOf(messages);
    }

    public <M> MessageBuilder<M> messageBuilder(Class<M> type, int id, NetworkDirection direction) {
        return new MessageBuilder<>(this, type, id, direction);
    }

    /** To the server, sent by the host's player. */
    public <M> void sendToServer(M message) {
        host.Game game = host.Game.current();
        deliver(NetworkDirection.PLAY_TO_SERVER, message, game == null ? null : game.player);
    }

    /** To the client: the host has one, the local player's. */
    public <M> void send(PacketDistributor.PacketTarget target, M message) {
        deliver(NetworkDirection.PLAY_TO_CLIENT, message, null);
    }

    @SuppressWarnings("unchecked")
    private <M> void deliver(NetworkDirection direction, M message, ServerPlayer sender) {
        if (!accepted) throw new IllegalStateException("Channel " + name + " refused protocol version " + version);
        Message<M> kind = (Message<M>) messages.stream().filter(m -> m.type == message.getClass()).findFirst()
                .orElseThrow(() -> new IllegalArgumentException("Unregistered message " + message.getClass().getName()));
        if (kind.direction != direction) throw new IllegalStateException(kind.type.getSimpleName() + " only goes " + kind.direction);
        FriendlyByteBuf buf = new FriendlyByteBuf(Unpooled.buffer());
        buf.m_130130_(kind.id);
        kind.encoder.accept(message, buf);
        Message<M> read = (Message<M>) messages.get(buf.m_130242_());
        M received = read.decoder.apply(buf);
        NetworkEvent.Context ctx = new NetworkEvent.Context(direction, sender);
        delivered.add(new Delivery(received, ctx));
        read.handler.accept(received, () -> ctx);
    }

    public static class MessageBuilder<M> {
        private final SimpleChannel channel;
        private final Class<M> type;
        private final int id;
        private final NetworkDirection direction;
        private BiConsumer<M, FriendlyByteBuf> encoder;
        private Function<FriendlyByteBuf, M> decoder;
        private BiConsumer<M, Supplier<NetworkEvent.Context>> handler;

        MessageBuilder(SimpleChannel channel, Class<M> type, int id, NetworkDirection direction) {
            this.channel = channel;
            this.type = type;
            this.id = id;
            this.direction = direction;
        }

        public MessageBuilder<M> encoder(BiConsumer<M, FriendlyByteBuf> encoder) {
            this.encoder = encoder;
            return this;
        }

        public MessageBuilder<M> decoder(Function<FriendlyByteBuf, M> decoder) {
            this.decoder = decoder;
            return this;
        }

        /** The handler runs on the main thread and the message counts as handled. */
        public MessageBuilder<M> consumerMainThread(BiConsumer<M, Supplier<NetworkEvent.Context>> handler) {
            this.handler = (msg, ctx) -> {
                ctx.get().enqueueWork(() -> handler.accept(msg, ctx));
                ctx.get().setPacketHandled(true);
            };
            return this;
        }

        public void add() {
            // Ids are indexes on the wire: they must come in order so both sides agree.
            if (id != channel.messages.size()) throw new IllegalStateException("Message id " + id + " out of order");
            if (encoder == null || decoder == null || handler == null) throw new IllegalStateException(type.getName() + " lacks a codec or handler");
            channel.messages.add(new Message<>(type, id, direction, encoder, decoder, handler));
        }
    }
}
