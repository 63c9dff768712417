/*
 * Registers a single particle type, "fenratec:bellows_puff", through a DeferredRegister. The type
 * exists only after register has attached PARTICLE_TYPES to the mod event bus.
 */
package com.fenratec.fenratec;

import net.minecraft.core.particles.ParticleType;
import net.minecraft.core.particles.SimpleParticleType;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

public class ModParticles {
    public static final DeferredRegister<ParticleType<?>> PARTICLE_TYPES =
            DeferredRegister.create(ForgeRegistries.PARTICLE_TYPES,
                    "fenratec");

    /**
     * SimpleParticleType carries no parameters beyond itself, so spawning it needs only the type
     * plus a position and velocity. The false flag is passed straight to its constructor.
     */
    public static final RegistryObject<SimpleParticleType> BELLOWS_PUFF =
            PARTICLE_TYPES.register("bellows_puff",
                    () -> new SimpleParticleType(false));

    public static void register(IEventBus bus) {
        PARTICLE_TYPES.register(bus);
    }
}
