// Stand-in for the survival mod (Legendary Survival Overhaul): plain own code written from the mod's calls.
package sfiomn.legendarysurvivaloverhaul.common.capabilities.thirst;

import java.util.ArrayList;
import java.util.List;

/** One player's thirst: hydration 0..20 (full at first) and saturation up to the hydration level. */
public class ThirstCapability {
    public static final int MAX_HYDRATION = 20;
    private int hydrationLevel = MAX_HYDRATION;
    private float saturationLevel;
    /** Host-only: effects received from drinks, and how many drink effects were shown. */
    public final List<Object> effectsTaken = new ArrayList<>();
    public int drinkEffectsShown;

    public int getHydrationLevel() {
        return hydrationLevel;
    }

    public float getSaturationLevel() {
        return saturationLevel;
    }

    public void setHydrationLevel(int level) {
        hydrationLevel = Math.max(0, Math.min(MAX_HYDRATION, level));
        saturationLevel = Math.min(saturationLevel, hydrationLevel);
    }

    public boolean isHydrationLevelAtMax() {
        return hydrationLevel >= MAX_HYDRATION;
    }

    /** A drink: hydration up to the maximum, then saturation up to the new hydration. */
    public void addHydrationLevel(int hydration, float saturation) {
        setHydrationLevel(hydrationLevel + hydration);
        saturationLevel = Math.max(0, Math.min(hydrationLevel, saturationLevel + saturation));
    }
}
