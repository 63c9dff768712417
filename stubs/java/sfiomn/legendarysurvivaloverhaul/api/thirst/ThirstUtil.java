// Stand-in for the survival mod (Legendary Survival Overhaul): plain own code written from the mod's calls.
package sfiomn.legendarysurvivaloverhaul.api.thirst;

import java.util.List;

import net.minecraft.world.entity.player.Player;
import sfiomn.legendarysurvivaloverhaul.common.capabilities.thirst.ThirstCapability;
import sfiomn.legendarysurvivaloverhaul.util.CapabilityUtil;

public class ThirstUtil {
    /** Host-only: the mod's thirst setting (on by default). */
    public static boolean thirstEnabled = true;

    /** Thirst applies to players that are not creative while the setting is on. */
    public static boolean isThirstActive(Player player) {
        return thirstEnabled && !player.m_7500_();
    }

    /** Gives the player a drink: hydration, saturation and the drink's effects. */
    public static void takeDrink(Player player, int hydration, float saturation, List<?> effects) {
        ThirstCapability cap = CapabilityUtil.getThirstCapability(player);
        cap.addHydrationLevel(hydration, saturation);
        if (effects != null) cap.effectsTaken.addAll(effects);
    }
}
