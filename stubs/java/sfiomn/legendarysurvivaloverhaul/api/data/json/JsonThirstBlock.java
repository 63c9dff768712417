// Stand-in for the survival mod (Legendary Survival Overhaul): plain own code written from the mod's calls.
package sfiomn.legendarysurvivaloverhaul.api.data.json;

import java.util.ArrayList;
import java.util.List;

/** The thirst values configured for a block: what drinking from it gives. */
public class JsonThirstBlock {
    public int hydration;
    public float saturation;
    /** Effects drinking gives (the stand-in keeps their names). */
    public List<Object> effects = new ArrayList<>();

    public JsonThirstBlock(int hydration, float saturation) {
        this.hydration = hydration;
        this.saturation = saturation;
    }
}
