/*
 * Declares a deferred entity register and a single seat entity type built from SeatEntity::new in
 * the MISC category. The type exists only after register hands the register to the event bus.
 */
package com.fenratec.fenratec;

import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.MobCategory;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

/**
 * Registers the seat entity type under the same "fenratec" namespace the tab uses.
 */
public class ModEntities {

    public static final DeferredRegister<EntityType<?>> ENTITIES = DeferredRegister.create(ForgeRegistries.ENTITY_TYPES, "fenratec");

    /**
     * Built lazily inside the supplier with a 0.1 by 0.1 size, tracking range 8 and update
     * interval 20. The name passed to m_20712_ matches the registry path "seat".
     */
    public static final RegistryObject<EntityType<SeatEntity>> SEAT = ENTITIES.register("seat", () -> EntityType.Builder.m_20704_(SeatEntity::new, MobCategory.MISC)
            .m_20699_(0.1F, 0.1F)
            .m_20698_()
            .m_20716_()
            .setTrackingRange(8)
            .setUpdateInterval(20)
            .m_20712_("seat"));

    public static void register(IEventBus eventBus) {
        ENTITIES.register(eventBus);
    }

}
