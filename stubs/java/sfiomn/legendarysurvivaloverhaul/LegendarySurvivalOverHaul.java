// Stand-in for the survival mod (Legendary Survival Overhaul): plain own code written from the mod's calls.
package sfiomn.legendarysurvivaloverhaul;

import net.minecraftforge.fml.ModList;

/** The survival mod's entry; loading it is what makes ModList report it. */
public class LegendarySurvivalOverHaul {
    public static final String MOD_ID = "legendarysurvivaloverhaul";

    /** Host-only: load the stand-in (idempotent). */
    public static void load() {
        ModList.get().add(MOD_ID);
    }
}
