// Stand-in for the game (Minecraft 1.20.1): plain own code written from the mod's calls.
package net.minecraft.world.item;

import net.minecraft.resources.ResourceLocation;

/**
 * The game's items the stand-in needs: air, the dyes, fuels, a smeltable ore and its result, the
 * buckets. Those with plain names are named by no caller but the host.
 */
public final class Items {
    private Items() {}

    private static <T extends Item> T of(String path, T item) {
        return Item.register(new ResourceLocation("minecraft", path), item);
    }

    private static DyeItem dye(DyeColor color) {
        return of(color.m_41065_() + "_dye", new DyeItem(color, new Item.Properties()));
    }

    /** air */
    public static final Item f_41852_ = of("air", new Item(new Item.Properties()));
    /** bucket: the extra item a furnace fuel slot takes */
    public static final Item f_42446_ = of("bucket", new Item(new Item.Properties().m_41487_(16)));
    /** lava bucket: a fuel whose remainder is the bucket */
    public static final Item f_42448_ = of("lava_bucket", new Item(new Item.Properties().m_41487_(1).m_41495_(f_42446_)));
    /** coal, charcoal and stick: fuels (ForgeHooks.getBurnTime knows their times) */
    public static final Item f_42413_ = of("coal", new Item(new Item.Properties()));
    public static final Item f_42414_ = of("charcoal", new Item(new Item.Properties()));
    public static final Item f_42398_ = of("stick", new Item(new Item.Properties()));
    public static final Item RAW_IRON = of("raw_iron", new Item(new Item.Properties()));
    public static final Item IRON_INGOT = of("iron_ingot", new Item(new Item.Properties()));
    public static final Item RAW_GOLD = of("raw_gold", new Item(new Item.Properties()));
    public static final Item GOLD_INGOT = of("gold_ingot", new Item(new Item.Properties()));

    public static final DyeItem WHITE_DYE = dye(DyeColor.WHITE);
    public static final DyeItem ORANGE_DYE = dye(DyeColor.ORANGE);
    public static final DyeItem MAGENTA_DYE = dye(DyeColor.MAGENTA);
    public static final DyeItem LIGHT_BLUE_DYE = dye(DyeColor.LIGHT_BLUE);
    public static final DyeItem YELLOW_DYE = dye(DyeColor.YELLOW);
    public static final DyeItem LIME_DYE = dye(DyeColor.LIME);
    public static final DyeItem PINK_DYE = dye(DyeColor.PINK);
    public static final DyeItem GRAY_DYE = dye(DyeColor.GRAY);
    public static final DyeItem LIGHT_GRAY_DYE = dye(DyeColor.LIGHT_GRAY);
    public static final DyeItem CYAN_DYE = dye(DyeColor.CYAN);
    public static final DyeItem PURPLE_DYE = dye(DyeColor.PURPLE);
    public static final DyeItem BLUE_DYE = dye(DyeColor.BLUE);
    public static final DyeItem BROWN_DYE = dye(DyeColor.BROWN);
    public static final DyeItem GREEN_DYE = dye(DyeColor.GREEN);
    public static final DyeItem RED_DYE = dye(DyeColor.RED);
    public static final DyeItem BLACK_DYE = dye(DyeColor.BLACK);
}
