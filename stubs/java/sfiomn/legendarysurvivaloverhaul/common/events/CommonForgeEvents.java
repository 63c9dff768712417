// Stand-in for the survival mod (Legendary Survival Overhaul): plain own code written from the mod's calls.
package sfiomn.legendarysurvivaloverhaul.common.events;

import net.minecraft.world.entity.player.Player;
import sfiomn.legendarysurvivaloverhaul.util.CapabilityUtil;

public class CommonForgeEvents {
    /** The drinking effect on the client: counted on the player's thirst record. */
    public static void playerDrinkEffect(Player player) {
        CapabilityUtil.getThirstCapability(player).drinkEffectsShown++;
    }
}
