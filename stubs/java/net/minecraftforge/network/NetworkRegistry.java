// Stand-in for Forge: plain own code written from the mod's calls.
package net.minecraftforge.network;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Predicate;
import java.util.function.Supplier;

import net.minecraft.resources.ResourceLocation;
import net.minecraftforge.network.simple.SimpleChannel;

public class NetworkRegistry {
    private static final List<SimpleChannel> CHANNELS = new ArrayList<>();

    /** Host-only: every channel built so far. */
    public static List<SimpleChannel> channels() {
        return List.copyOf(CHANNELS);
    }

    public static class ChannelBuilder {
        private final ResourceLocation name;
        private Supplier<String> version = () -> "";
        private Predicate<String> clientAccepted = v -> true, serverAccepted = v -> true;

        private ChannelBuilder(ResourceLocation name) {
            this.name = name;
        }

        public static ChannelBuilder named(ResourceLocation name) {
            return new ChannelBuilder(name);
        }

        public ChannelBuilder networkProtocolVersion(Supplier<String> version) {
            this.version = version;
            return this;
        }

        public ChannelBuilder clientAcceptedVersions(Predicate<String> accepted) {
            this.clientAccepted = accepted;
            return this;
        }

        public ChannelBuilder serverAcceptedVersions(Predicate<String> accepted) {
            this.serverAccepted = accepted;
            return this;
        }

        public SimpleChannel simpleChannel() {
            // The version is read once here and checked against both predicates at build; Forge
            // reads it at the connection handshake, where each predicate gets the other side's
            // version.
            SimpleChannel channel = new SimpleChannel(name, version.get(), clientAccepted, serverAccepted);
            CHANNELS.add(channel);
            return channel;
        }
    }
}
