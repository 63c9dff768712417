// Stand-in for the game (Minecraft 1.20.1): plain own code written from the mod's calls.
package net.minecraft.world.item;

import java.util.EnumMap;
import java.util.Map;

/** A dye of one colour. */
public class DyeItem extends Item {
    private static final Map<DyeColor, DyeItem> BY_COLOR = new EnumMap<>(DyeColor.class);
    private final DyeColor dyeColor;

    public DyeItem(DyeColor dyeColor, Properties properties) {
        super(properties);
        this.dyeColor = dyeColor;
        BY_COLOR.put(dyeColor, this);
    }

    /** getDyeColor */
    public DyeColor m_41089_() { return dyeColor; }

}
