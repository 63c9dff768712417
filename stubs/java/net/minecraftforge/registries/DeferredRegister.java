// Stand-in for Forge: plain own code written from the mod's calls.
package net.minecraftforge.registries;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.function.Supplier;

import net.minecraft.resources.ResourceLocation;
import net.minecraftforge.eventbus.api.EventPriority;
import net.minecraftforge.eventbus.api.IEventBus;

/** Records entries by name; builds and registers them when the registry's RegisterEvent reaches the bus it was attached to. */
public class DeferredRegister<T> {
    private final IForgeRegistry<T> registry;
    private final String modid;
    private final Map<RegistryObject<T>, Supplier<? extends T>> entries = new LinkedHashMap<>();
    private boolean attached, fired;

    private DeferredRegister(IForgeRegistry<T> registry, String modid) {
        this.registry = registry;
        this.modid = modid;
    }

    public static <B> DeferredRegister<B> create(IForgeRegistry<B> registry, String modid) {
        return new DeferredRegister<>(registry, modid);
    }

    @SuppressWarnings("unchecked")
    public <I extends T> RegistryObject<I> register(String name, Supplier<? extends I> sup) {
        if (fired) throw new IllegalStateException("Cannot register " + name + " after the registry event fired");
        ResourceLocation id = new ResourceLocation(modid, name);
        if (entries.keySet().stream().anyMatch(o -> o.getId().equals(id))) throw new IllegalArgumentException("Duplicate registration " + name);
        RegistryObject<I> obj = new RegistryObject<>(id);
        entries.put((RegistryObject<T>) obj, sup);
        return obj;
    }

    public void register(IEventBus bus) {
        if (attached) throw new IllegalStateException("Cannot register DeferredRegister to more than one event bus");
        attached = true;
        bus.addListener(EventPriority.NORMAL, false, RegisterEvent.class, e -> {
            if (e.getRegistry() != registry) return;
            fired = true;
            entries.forEach((obj, sup) -> {
                // A supplier returning null is registered and bound as is in this stub, so the
                // handle stays absent; Forge's registry rejects a null entry with an exception.
                T value = sup.get();
                registry.register(obj.getId(), value);
                obj.bind(value);
            });
        });
    }
}
