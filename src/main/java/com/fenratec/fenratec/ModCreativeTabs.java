/*
 * Builds the mod's one creative mode tab and hands it to Forge through a deferred register created
 * with the f_279569_ registry key and the "fenratec" namespace. FENRATEC_TAB holds only a
 * supplier, so the builder runs later, when the register is fired. At that point the title, the
 * icon supplier and the item-listing callback are attached, and m_257652_ produces the finished
 * tab. The icon and the listing both read ModItems registry objects, which is why each is wrapped
 * in a lambda rather than resolved when the class loads. register must be given the event bus
 * before registry events fire, or the tab is never created.
 */
package com.fenratec.fenratec;

import net.minecraft.core.registries.Registries;
import net.minecraft.network.chat.Component;
import net.minecraft.world.item.CreativeModeTab;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.RegistryObject;

/**
 * Holds only static state and is never instantiated; both fields are set when the class loads, but
 * the tab itself exists only once the deferred supplier has run.
 */
public class ModCreativeTabs {

    // Register a DeferredRegister for creative mode tabs using Forge's registry
    public static final DeferredRegister<CreativeModeTab> CREATIVE_MODE_TABS =
            DeferredRegister.create(Registries.f_279569_, "fenratec");

    // Creative tab listing all of the mod's items
    public static final RegistryObject<CreativeModeTab> FENRATEC_TAB =
            CREATIVE_MODE_TABS.register("fenratec_tab", () ->
                    CreativeModeTab.builder()
                            .m_257941_(Component.m_237115_("itemGroup.fenratec")) // Set the title of the creative tab
                            .m_257737_(() -> ModItems.WHALE_STATUE_WATER.get().m_7968_()) // Set the icon for the creative tab
                            .m_257501_((parameters, output) -> {
                                // The callback ignores parameters and pushes each item straight
                                // into output, calling .get() on every ModItems entry only when
                                // the tab's contents are built. The calls run top to bottom, so
                                // this order is the order the items are added.
                                output.m_246326_(ModItems.BIRD_BATH.get());
                                output.m_246326_(ModItems.DOLPHIN_STATUE_WATER_1.get());
                                output.m_246326_(ModItems.DOLPHIN_STATUE_WATER_2.get());
                                output.m_246326_(ModItems.FOUNTAIN_ANGEL_STATUE.get());
                                output.m_246326_(ModItems.FOUNTAIN_STAND.get());
                                output.m_246326_(ModItems.TIERED_FOUNTAIN.get());
                                output.m_246326_(ModItems.TIERED_FOUNTAIN_ANGEL.get());
                                output.m_246326_(ModItems.TIERED_FOUNTAIN_WATER.get());
                                // Also the item whose m_7968_ stack supplies the tab icon, so
                                // renaming or removing it in ModItems affects both the icon and
                                // this entry.
                                output.m_246326_(ModItems.WHALE_STATUE_WATER.get());
                                output.m_246326_(ModItems.WHITE_PILLAR.get());
                                output.m_246326_(ModItems.BLACKSMITH_ANVIL.get());
                                output.m_246326_(ModItems.BLACKSMITH_GRINDING_WHEEL.get());
                                output.m_246326_(ModItems.BLACKSMITH_SHIELD_WALL_RACK.get());
                                output.m_246326_(ModItems.BLACKSMITH_SWORD_WALL_RACK.get());
                                output.m_246326_(ModItems.BLACKSMITH_WATER_BATH.get());
                                output.m_246326_(ModItems.BLACKSMITH_WEAPON_STAND_SMALL.get());
                                output.m_246326_(ModItems.BLACKSMITH_WEAPON_STAND.get());
                                output.m_246326_(ModItems.HOUSE_SHELF.get());
                                output.m_246326_(ModItems.BLACKSMITH_FURNACE.get());
                                output.m_246326_(ModItems.BLACKSMITH_REFORGE.get());
                                output.m_246326_(ModItems.MEGA_BLAST_FURNACE.get());
                                output.m_246326_(ModItems.BELLOWS.get());
                                output.m_246326_(ModItems.BLACKSMITH_ARMORSTAND.get());
                                output.m_246326_(ModItems.BLACKSMITH_HEARTH.get());
                                output.m_246326_(ModItems.BLACKSMITH_SHELF.get());
                                output.m_246326_(ModItems.BLACKSMITH_SHELF_LONG.get());
                                output.m_246326_(ModItems.BLACKSMITH_WORKTABLE.get());
                                output.m_246326_(ModItems.BLACKSMITH_WORKTABLE_LONG.get());
                                output.m_246326_(ModItems.BLACKSMITH_LOG_HOLDER.get());
                                output.m_246326_(ModItems.BLACKSMITH_SWORD_RACK.get());
                                // Filled and empty variants, such as the sword rack and the empty
                                // sword rack, are separate items, and each needs its own call.
                                output.m_246326_(ModItems.BLACKSMITH_SWORD_RACK_EMPTY.get());
                                output.m_246326_(ModItems.BLACKSMITH_WATER_BARREL.get());
                                output.m_246326_(ModItems.BLACKSMITH_TOOL_BOARD.get());
                                output.m_246326_(ModItems.BLACKSMITH_TOOL_BOARD_LONG.get());
                                output.m_246326_(ModItems.BLACKSMITH_SWORD_WALL_MOUNT_VERTICAL.get());
                                output.m_246326_(ModItems.BLACKSMITH_SWORD_WALL_MOUNT_HORIZONTAL.get());
                                output.m_246326_(ModItems.BLACKSMITH_FORGE.get());
                                // Last entry of the first run. The blank lines between runs only
                                // group the source and add nothing to the tab.
                                output.m_246326_(ModItems.DUCK_NESTS.get());

                                // The second run continues the same sequence, so inserting a call
                                // between existing ones shifts every later item one place along.
                                output.m_246326_(ModItems.FLOWER_BASKET.get());
                                output.m_246326_(ModItems.FROG_BACKSWAG.get());
                                output.m_246326_(ModItems.NORMAL_BUSH.get());
                                output.m_246326_(ModItems.BLOOM_BUSH.get());
                                output.m_246326_(ModItems.COLD_BLOOM_BUSH.get());
                                output.m_246326_(ModItems.WARM_BLOOM_BUSH.get());
                                output.m_246326_(ModItems.RAINBOW_BLOOM_BUSH.get());
                                output.m_246326_(ModItems.BROOM.get());
                                output.m_246326_(ModItems.FIELD_BASKET.get());
                                output.m_246326_(ModItems.FIELD_TABLE.get());
                                output.m_246326_(ModItems.FIELD_CHAIR.get());
                                output.m_246326_(ModItems.FIELD_SIGNPOST.get());
                                output.m_246326_(ModItems.FIELD_LANTERN.get());
                                output.m_246326_(ModItems.FIELD_BIRDHOUSE.get());
                                output.m_246326_(ModItems.FIELD_HAYSTACK.get());
                                output.m_246326_(ModItems.FIELD_SCARECROW.get());
                                output.m_246326_(ModItems.FIELD_WINDMILL.get());
                                output.m_246326_(ModItems.LARGE_CROP_STREAMER.get());
                                output.m_246326_(ModItems.SMALL_CROP_STREAMER.get());
                                output.m_246326_(ModItems.WOODEN_CART.get());
                                output.m_246326_(ModItems.WOODEN_FENCED_CART.get());
                                output.m_246326_(ModItems.WOODEN_WAGON.get());
                                output.m_246326_(ModItems.WOODEN_COVERED_WAGON.get());
                                output.m_246326_(ModItems.WOODEN_STALL_CART.get());
                                output.m_246326_(ModItems.WOODEN_CARRIAGE.get());


                                // Third run of entries. An item appears in this tab only if a
                                // matching call is written somewhere in this callback, because
                                // nothing here walks ModItems automatically.
                                output.m_246326_(ModItems.ACORN_LANTERN.get());
                                output.m_246326_(ModItems.MAPLE_LEAF_GARLAND.get());
                                output.m_246326_(ModItems.LARGE_MAPLE_LEAF_STREAMER.get());
                                output.m_246326_(ModItems.SMALL_MAPLE_LEAF_STREAMER.get());
                                output.m_246326_(ModItems.POTTED_SUNFLOWER.get());
                                output.m_246326_(ModItems.PILGRIM_GNOME.get());
                                output.m_246326_(ModItems.TURKEY_PLUSHIE.get());
                                output.m_246326_(ModItems.CORNUCOPIA.get());
                                output.m_246326_(ModItems.BERRY_PUMPKIN_PIE.get());
                                output.m_246326_(ModItems.TURKEY_FEAST.get());
                                output.m_246326_(ModItems.FEAST_CHAIR.get());
                                output.m_246326_(ModItems.FEAST_TABLE.get());


                                // Final run. After TAVERN_SIGNBOARD the callback returns, so any
                                // new item meant to follow it must be added before the closing
                                // brace of this lambda.
                                output.m_246326_(ModItems.TAVERN_TABLE.get());
                                output.m_246326_(ModItems.TAVERN_BENCH.get());
                                output.m_246326_(ModItems.TAVERN_STOOL.get());
                                output.m_246326_(ModItems.TAVERN_COUNTER.get());
                                output.m_246326_(ModItems.TAVERN_LEFT_CORNER_COUNTER.get());
                                output.m_246326_(ModItems.TAVERN_COUNTER_DOOR.get());
                                output.m_246326_(ModItems.TAVERN_DOOR.get());
                                output.m_246326_(ModItems.TAVERN_FIREPLACE.get());
                                output.m_246326_(ModItems.TAVERN_CABINET.get());
                                output.m_246326_(ModItems.TAVERN_CABINET_EMPTY.get());
                                output.m_246326_(ModItems.TAVERN_KEG.get());
                                output.m_246326_(ModItems.TAVERN_BIG_KEG.get());
                                output.m_246326_(ModItems.TAVERN_KEG_STATION.get());
                                output.m_246326_(ModItems.TAVERN_CHANDELIER.get());
                                output.m_246326_(ModItems.TAVERN_WALL_CANDLE.get());
                                output.m_246326_(ModItems.TAVERN_CANDLE_BROWN_BOTTLE.get());
                                output.m_246326_(ModItems.TAVERN_CANDLE_GREEN_BOTTLE.get());
                                output.m_246326_(ModItems.TAVERN_CANDLE_RED_BOTTLE.get());
                                output.m_246326_(ModItems.TAVERN_BROWN_BOTTLE.get());
                                output.m_246326_(ModItems.TAVERN_GREEN_BOTTLE.get());
                                output.m_246326_(ModItems.TAVERN_RED_BOTTLE.get());
                                output.m_246326_(ModItems.TAVERN_JUG.get());
                                output.m_246326_(ModItems.TAVERN_CUP.get());
                                output.m_246326_(ModItems.TAVERN_CUP_EMPTY.get());
                                output.m_246326_(ModItems.TAVERN_PINT.get());
                                output.m_246326_(ModItems.TAVERN_PINT_EMPTY.get());
                                output.m_246326_(ModItems.TAVERN_BOAR_HEAD_MOUNT.get());
                                output.m_246326_(ModItems.TAVERN_SIGNBOARD.get());

                            })
                            .m_257652_());

    // Method to register the Creative Mode Tabs
    public static void register(IEventBus eventBus) {
        // Attaches the deferred register to the given bus so the tab supplier is actually invoked
        // during registration. Without this call FENRATEC_TAB never gets a value, and nothing in
        // the tab can be shown.
        CREATIVE_MODE_TABS.register(eventBus);
    }

}
