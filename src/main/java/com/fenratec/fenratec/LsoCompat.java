/*
 * Lets a player drink from a multiblock dummy cell by right-clicking it with an empty main hand
 * while not sneaking. The click is resolved to the master block, and LSO's thirst values for the
 * master's state are looked up. On the server the drink is granted; on the client LSO's drink
 * effect plays. All LSO members are looked up by reflection once, in resolve(), and the resolved
 * and available flags gate the handler. Any failure leaves the event untouched. A successful drink
 * cancels the event with CONSUME.
 */
package com.fenratec.fenratec;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.List;

import net.minecraft.core.BlockPos;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraftforge.event.entity.player.PlayerInteractEvent;
import net.minecraftforge.eventbus.api.EventPriority;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.ModList;
import net.minecraftforge.fml.common.Mod;

/**
 * Legendary Survival Overhaul compatibility: lets the player right-click a dummy cell of a
 * multiblock furniture with an empty hand to drink from it, using the thirst values LSO
 * configures for the master {@link BlockState}.
 *
 * LSO classes are touched only via reflection so the mod runs without it. This grants the drink
 * by calling {@code ThirstUtil.takeDrink} on the server and plays LSO's drink effect on the client.
 */
@Mod.EventBusSubscriber(modid = "fenratec", bus = Mod.EventBusSubscriber.Bus.FORGE)
public final class LsoCompat {
    /**
     * resolved makes the lookup run once; available is set true only after every required member
     * was found.
     */
    private static boolean resolved = false;
    private static boolean available = false;
    private static Method getBlockJson;
    private static Field hydrationField;
    private static Field saturationField;
    private static Field effectsField;
    private static Method isThirstActive;
    private static Method takeDrink;
    /**
     * getThirstCapability and isHydrationAtMax are optional and may stay null while available is
     * true.
     */
    private static Method getThirstCapability;
    private static Method isHydrationAtMax;
    private static Method playerDrinkEffect;

    private LsoCompat() {}

    /**
     * LOW priority lets other handlers run first, and a click they already cancelled is left
     * alone.
     */
    @SubscribeEvent(priority = EventPriority.LOW)
    public static void onRightClickBlock(PlayerInteractEvent.RightClickBlock event) {
        if (event.isCanceled()) return;
        // Off-hand events are ignored so that one click can cause at most one drink.
        if (event.getHand() != InteractionHand.MAIN_HAND) return;
        Player player = event.getEntity();
        if (!player.m_21205_().m_41619_() || player.m_6144_()) return;

        Level level = event.getLevel();
        BlockPos pos = event.getPos();
        if (!(level.m_8055_(pos).m_60734_() instanceof MultiblockDummyBlock)) return;
        // The master position is null when the dummy cannot find its master; the click then falls
        // through to normal handling.
        BlockPos master = MultiblockDummyBlock.getMasterPos(level, pos);
        if (master == null) return;
        BlockState masterState = level.m_8055_(master);
        if (!(masterState.m_60734_() instanceof MultiblockFurniture)) return;

        // Resolution is deferred to the first qualifying click, so clicks on other blocks never
        // touch reflection.
        resolve();
        if (!available) return;
        try {
            // A null receiver is passed because these are static methods.
            if (!(boolean) isThirstActive.invoke(null, player)) return;
            // Skip the drink when the hydration bar is already full.
            if (isHydrationAtMax(player)) return;

            Object json = getBlockJson.invoke(null, masterState);
            if (json == null) return;
            int hydration = hydrationField.getInt(json);
            float saturation = saturationField.getFloat(json);
            // When both values are zero the block gives no drink, and the click is handled
            // normally.
            if (hydration == 0 && saturation == 0F) return;
            // Both sides reach this point and both cancel the event, so client and server agree
            // that the click was consumed; only the server changes thirst.
            if (level.f_46443_) {
                playerDrinkEffect.invoke(null, player);
            } else {
                @SuppressWarnings("unchecked")
                List<Object> effects = (List<Object>) effectsField.get(json);
                takeDrink.invoke(null, player, hydration, saturation, effects);
            }
            event.setCanceled(true);
            event.setCancellationResult(InteractionResult.CONSUME);
        } catch (Throwable ignored) {
            // Keep interaction safe if LSO changes its internals.
        }
    }

    private static boolean isHydrationAtMax(Player player) {
        // When the optional members are missing, the full-bar check is skipped and the drink is
        // allowed.
        if (getThirstCapability == null || isHydrationAtMax == null) return false;
        try {
            Object cap = getThirstCapability.invoke(null, player);
            // A null capability also counts as not full.
            return cap != null && (boolean) isHydrationAtMax.invoke(cap);
        } catch (Throwable t) {
            return false;
        }
    }

    private static void resolve() {
        if (resolved) return;
        // The flag is set before the lookups, so a failed resolution is not retried on later
        // clicks.
        resolved = true;
        // Without LSO loaded, available stays false and the handler returns right after resolve().
        if (!ModList.get().isLoaded("legendarysurvivaloverhaul")) return;
        try {
            Class<?> dataManager = Class.forName("sfiomn.legendarysurvivaloverhaul.api.data.manager.ThirstDataManager");
            getBlockJson = dataManager.getMethod("getBlock", BlockState.class);
            Class<?> jsonBlock = Class.forName("sfiomn.legendarysurvivaloverhaul.api.data.json.JsonThirstBlock");
            hydrationField = jsonBlock.getField("hydration");
            saturationField = jsonBlock.getField("saturation");
            effectsField = jsonBlock.getField("effects");
            Class<?> thirstUtil = Class.forName("sfiomn.legendarysurvivaloverhaul.api.thirst.ThirstUtil");
            isThirstActive = thirstUtil.getMethod("isThirstActive", Player.class);
            takeDrink = thirstUtil.getMethod("takeDrink", Player.class, int.class, float.class, List.class);
            Class<?> commonEvents = Class.forName("sfiomn.legendarysurvivaloverhaul.common.events.CommonForgeEvents");
            playerDrinkEffect = commonEvents.getMethod("playerDrinkEffect", Player.class);
            // Optional: resolved separately so a missing capability API only disables the
            // full-hydration check instead of the whole right-click path.
            try {
                Class<?> capabilityUtil = Class.forName("sfiomn.legendarysurvivaloverhaul.util.CapabilityUtil");
                getThirstCapability = capabilityUtil.getMethod("getThirstCapability", Player.class);
                // The method is looked up on the declared return type of getThirstCapability,
                // whatever class that is.
                isHydrationAtMax = getThirstCapability.getReturnType().getMethod("isHydrationLevelAtMax");
            } catch (Throwable ignored) {
                getThirstCapability = null;
                isHydrationAtMax = null;
            }
            // Reached only if every required lookup above succeeded.
            available = true;
        } catch (Throwable t) {
            // Any missing required class, method or field turns the feature off until restart.
            available = false;
        }
    }
}
