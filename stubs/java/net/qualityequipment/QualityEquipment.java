// Stand-in for the equipment mod (Quality Equipment): plain own code written from the mod's calls.
package net.qualityequipment;

import net.minecraftforge.fml.ModList;

/** The equipment mod's entry; loading it is what makes ModList report it and its classes usable. */
public class QualityEquipment {
    public static final String MOD_ID = "qualityequipment";

    /** Host-only: load the stand-in (idempotent). */
    public static void load() {
        ModList.get().add(MOD_ID);
    }
}
