/*
 * Registers one menu type, "fenratec:blacksmith_furnace", in a DeferredRegister for menu types.
 * register must be given the mod event bus before BLACKSMITH_FURNACE can be resolved.
 */
package com.fenratec.fenratec;

import net.minecraft.world.inventory.MenuType;
import net.minecraftforge.common.extensions.IForgeMenuType;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

public class ModMenuTypes {
    public static final DeferredRegister<MenuType<?>> MENUS =
            DeferredRegister.create(ForgeRegistries.MENU_TYPES, "fenratec");

    /**
     * IForgeMenuType.create expects a factory taking the window id, the player inventory and a
     * FriendlyByteBuf of extra data. BlacksmithFurnaceMenu::new must therefore match that
     * three-argument constructor; the buffer carries whatever the server writes when it opens the
     * menu.
     */
    public static final RegistryObject<MenuType<BlacksmithFurnaceMenu>> BLACKSMITH_FURNACE =
            MENUS.register("blacksmith_furnace", () ->
                    IForgeMenuType.create(BlacksmithFurnaceMenu::new));

    public static void register(IEventBus eventBus) {
        MENUS.register(eventBus);
    }
}
