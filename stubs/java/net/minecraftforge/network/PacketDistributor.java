// Stand-in for Forge: plain own code written from the mod's calls.
package net.minecraftforge.network;

import java.util.function.Supplier;

import net.minecraft.server.level.ServerPlayer;

/** Who a message from the server goes to. */
public class PacketDistributor<T> {
    public static final PacketDistributor<ServerPlayer> PLAYER = new PacketDistributor<>();

    public PacketTarget with(Supplier<T> input) {
        return new PacketTarget(input.get());
    }

    /** Host-only: the target (the player for PLAYER). */
    public record PacketTarget(Object target) {
    }
}
