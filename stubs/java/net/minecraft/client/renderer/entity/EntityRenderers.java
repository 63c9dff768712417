// Stand-in for the game (Minecraft 1.20.1): plain own code written from the mod's calls.
package net.minecraft.client.renderer.entity;

import java.util.IdentityHashMap;
import java.util.Map;

import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;

/** The renderer provider named for each type, and the renderer built once from it. */
public class EntityRenderers {
    private static final Map<EntityType<?>, EntityRendererProvider<?>> PROVIDERS = new IdentityHashMap<>();
    private static final Map<EntityType<?>, EntityRenderer<?>> BUILT = new IdentityHashMap<>();

    /** register */
    public static <T extends Entity> void m_174036_(EntityType<? extends T> type, EntityRendererProvider<T> provider) {
        PROVIDERS.put(type, provider);
        BUILT.remove(type);
    }

    /** Host-only: the providers registered. */
    public static Map<EntityType<?>, EntityRendererProvider<?>> providers() {
        return Map.copyOf(PROVIDERS);
    }

    /** Host-only: the renderer for a type, or null. */
    @SuppressWarnings("unchecked")
    public static <T extends Entity> EntityRenderer<T> rendererFor(EntityType<?> type, EntityRendererProvider.Context ctx) {
        EntityRendererProvider<?> p = PROVIDERS.get(type);
        return p == null ? null : (EntityRenderer<T>) BUILT.computeIfAbsent(type, t -> p.m_174009_(ctx));
    }
}
