// Stand-in for Forge: plain own code written from the mod's calls.
package net.minecraftforge.registries;

import net.minecraftforge.eventbus.api.Event;

/** Fired on the mod bus once per registry; deferred registers fill that registry when it comes. */
public class RegisterEvent extends Event {
    private final IForgeRegistry<?> registry;

    public RegisterEvent(IForgeRegistry<?> registry) {
        this.registry = registry;
    }

    public IForgeRegistry<?> getRegistry() {
        return registry;
    }
}
