/*
 * Declares the mod's sound events in a deferred register under the "fenratec" namespace and offers
 * a hook that attaches that register to an event bus. Each entry's registry name equals the path
 * of the ResourceLocation its supplier builds, so the two strings must be changed together.
 */
package com.fenratec.fenratec;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.sounds.SoundEvent;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

public class ModSounds {
    public static final DeferredRegister<SoundEvent> SOUND_EVENTS =
            DeferredRegister.create(ForgeRegistries.SOUND_EVENTS, "fenratec");

    public static final RegistryObject<SoundEvent> WHALE_STATUE_WATER_AMBIENT =
            SOUND_EVENTS.register("block.whale_statue_water",
                    () -> SoundEvent.m_262824_(new ResourceLocation("fenratec", "block.whale_statue_water")));

    public static final RegistryObject<SoundEvent> MORE_SPACE_REQUIRED =
            SOUND_EVENTS.register("ui.more_space",
                    () -> SoundEvent.m_262824_(new ResourceLocation("fenratec", "ui.more_space")));

    /**
     * Must be given the mod event bus before registration runs, because the RegistryObject fields
     * above resolve only after this register has been attached and filled.
     */
    public static void register(IEventBus eventBus) {
        SOUND_EVENTS.register(eventBus);
    }
}
