/*
 * Declares the mod's block entity types in one deferred register, each tied to the blocks it may
 * be attached to. The suppliers run only when the registry fires, which is why they can call get()
 * on ModBlocks entries; register must be handed the mod event bus during setup, or none of these
 * RegistryObjects will resolve.
 */
package com.fenratec.fenratec;

import net.minecraft.world.level.block.entity.BlockEntityType;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

public class ModBlockEntities {

    /**
     * This string is the namespace of every id below, e.g. fenratec:house_shelf. It
     * has to match the mod's id.
     */
    public static final DeferredRegister<BlockEntityType<?>> BLOCK_ENTITIES =
            DeferredRegister.create(ForgeRegistries.BLOCK_ENTITY_TYPES, "fenratec");

    /**
     * The null passed to m_58966_ supplies no data-fixer type, and every entry here does the same.
     */
    public static final RegistryObject<BlockEntityType<MultiblockDummyBlockEntity>> MULTIBLOCK_DUMMY =
            BLOCK_ENTITIES.register("multiblock_dummy", () ->
                    BlockEntityType.Builder.m_155273_(MultiblockDummyBlockEntity::new, ModBlocks.MULTIBLOCK_DUMMY.get()).m_58966_(null));

    /**
     * Each of these single-block types lists exactly one valid block; another block sharing an
     * entity type has to be added to that type's block list, as MARKET_PROP does.
     */
    public static final RegistryObject<BlockEntityType<HouseShelfBlockEntity>> HOUSE_SHELF =
            BLOCK_ENTITIES.register("house_shelf", () ->
                    BlockEntityType.Builder.m_155273_(HouseShelfBlockEntity::new, ModBlocks.HOUSE_SHELF.get()).m_58966_(null));

    public static final RegistryObject<BlockEntityType<BlacksmithFurnaceBlockEntity>> BLACKSMITH_FURNACE =
            BLOCK_ENTITIES.register("blacksmith_furnace", () ->
                    BlockEntityType.Builder.m_155273_(BlacksmithFurnaceBlockEntity::new, ModBlocks.BLACKSMITH_FURNACE.get()).m_58966_(null));

    public static final RegistryObject<BlockEntityType<BlacksmithForgeBlockEntity>> BLACKSMITH_FORGE =
            BLOCK_ENTITIES.register("blacksmith_forge", () ->
                    BlockEntityType.Builder.m_155273_(BlacksmithForgeBlockEntity::new, ModBlocks.BLACKSMITH_FORGE.get()).m_58966_(null));

    public static final RegistryObject<BlockEntityType<FieldSignpostBlockEntity>> FIELD_SIGNPOST =
            BLOCK_ENTITIES.register("field_signpost", () ->
                    BlockEntityType.Builder.m_155273_(FieldSignpostBlockEntity::new, ModBlocks.FIELD_SIGNPOST.get()).m_58966_(null));

    /** Shared by the carts, wagons, carriage, feast table, keg station and signboard. */
    public static final RegistryObject<BlockEntityType<MarketPropBlockEntity>> MARKET_PROP =
            BLOCK_ENTITIES.register("market_prop", () ->
                    BlockEntityType.Builder.m_155273_(MarketPropBlockEntity::new,
                            ModBlocks.WOODEN_CART.get(), ModBlocks.WOODEN_FENCED_CART.get(),
                            ModBlocks.WOODEN_WAGON.get(), ModBlocks.WOODEN_COVERED_WAGON.get(),
                            ModBlocks.WOODEN_STALL_CART.get(), ModBlocks.WOODEN_CARRIAGE.get(),
                            ModBlocks.FEAST_TABLE.get(), ModBlocks.TAVERN_KEG_STATION.get(),
                            ModBlocks.TAVERN_SIGNBOARD.get()).m_58966_(null));

    /**
     * Hooks BLOCK_ENTITIES onto the given bus so that its suppliers run when the block entity type
     * registry event fires.
     */
    public static void register(IEventBus eventBus) {
        BLOCK_ENTITIES.register(eventBus);
    }
}
