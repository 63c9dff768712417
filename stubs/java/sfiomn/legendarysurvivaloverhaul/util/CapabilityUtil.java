// Stand-in for the survival mod (Legendary Survival Overhaul): plain own code written from the mod's calls.
package sfiomn.legendarysurvivaloverhaul.util;

import java.util.Map;
import java.util.WeakHashMap;

import net.minecraft.world.entity.player.Player;
import sfiomn.legendarysurvivaloverhaul.common.capabilities.thirst.ThirstCapability;

public class CapabilityUtil {
    private static final Map<Player, ThirstCapability> THIRST = new WeakHashMap<>();

    /** The player's thirst, made at full hydration the first time it is asked. */
    public static ThirstCapability getThirstCapability(Player player) {
        return THIRST.computeIfAbsent(player, p -> new ThirstCapability());
    }
}
