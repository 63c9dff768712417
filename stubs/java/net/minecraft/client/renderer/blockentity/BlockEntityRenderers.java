// Stand-in for the game (Minecraft 1.20.1): plain own code written from the mod's calls.
package net.minecraft.client.renderer.blockentity;

import java.util.IdentityHashMap;
import java.util.Map;

import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.entity.BlockEntityType;

/** The renderer provider named for each type, and the renderer built once from it. */
public class BlockEntityRenderers {
    private static final Map<BlockEntityType<?>, BlockEntityRendererProvider<?>> PROVIDERS = new IdentityHashMap<>();
    private static final Map<BlockEntityType<?>, BlockEntityRenderer<?>> BUILT = new IdentityHashMap<>();

    /** register */
    public static <T extends BlockEntity> void m_173590_(BlockEntityType<? extends T> type, BlockEntityRendererProvider<T> provider) {
        PROVIDERS.put(type, provider);
        BUILT.remove(type);
    }

    /** Host-only: the providers registered. */
    public static Map<BlockEntityType<?>, BlockEntityRendererProvider<?>> providers() {
        return Map.copyOf(PROVIDERS);
    }

    /** Host-only: the renderer for a type, or null. */
    @SuppressWarnings("unchecked")
    public static <T extends BlockEntity> BlockEntityRenderer<T> rendererFor(BlockEntityType<?> type, BlockEntityRendererProvider.Context ctx) {
        BlockEntityRendererProvider<?> p = PROVIDERS.get(type);
        return p == null ? null : (BlockEntityRenderer<T>) BUILT.computeIfAbsent(type, t -> p.m_173570_(ctx));
    }
}
