// Stand-in for Forge: plain own code written from the mod's calls.
package net.minecraftforge.registries;

import java.util.Collection;
import java.util.IdentityHashMap;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;

import net.minecraft.resources.ResourceLocation;

/** One registry: ids to entries in registration order, and back. */
public class IForgeRegistry<V> {
    private final String name;
    private final Map<ResourceLocation, V> entries = new LinkedHashMap<>();
    private final Map<V, ResourceLocation> keys = new IdentityHashMap<>();

    public IForgeRegistry(String name) {
        this.name = name;
    }

    /** Host-only: the registry's name, e.g. "block". */
    public String name() {
        return name;
    }

    public void register(ResourceLocation key, V value) {
        if (entries.putIfAbsent(key, value) != null) throw new IllegalStateException("Duplicate " + name + " entry " + key);
        keys.put(value, key);
    }

    public V getValue(ResourceLocation key) {
        return entries.get(key);
    }

    public ResourceLocation getKey(V value) {
        return keys.get(value);
    }

    public Collection<V> getValues() {
        return entries.values();
    }

    public Set<ResourceLocation> getKeys() {
        return entries.keySet();
    }
}
