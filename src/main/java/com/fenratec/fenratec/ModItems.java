/*
 * Declares the mod's items as entries in one DeferredRegister under the "fenratec" namespace. Most
 * entries go through registerBlock, which wraps a ModBlocks entry in a plain BlockItem. The rest
 * build ShelfItem, BlacksmithFurnaceItem, FieldLanternItem, PottedSunflowerItem or BroomItem
 * directly. Nothing is built when the class loads: each field holds a RegistryObject whose
 * supplier runs only after register has attached ITEMS to the mod event bus and Forge fires item
 * registration. Static fields initialize top to bottom, so ITEMS must stay above every field that
 * registers into it, or those calls would hit a null ITEMS.
 */
package com.fenratec.fenratec;

import net.minecraft.world.item.BlockItem;
import net.minecraft.world.item.Item;
import net.minecraft.world.level.block.Block;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

public class ModItems {
    /**
     * Shared by every field below and by register. The "fenratec" namespace turns each name into
     * an id such as "fenratec:bird_bath". Names must be unique within this register, because Forge
     * rejects a second registration under an existing name.
     */
    public static final DeferredRegister<Item> ITEMS =
            DeferredRegister.create(ForgeRegistries.ITEMS, "fenratec");

    /**
     * Worked example: this yields the id "fenratec:whale_statue_water" and, once registration
     * fires, a BlockItem around the block held in ModBlocks.WHALE_STATUE_WATER. Every
     * registerBlock call in this class pairs the item name with the ModBlocks field of the same
     * name in lower case.
     */
    public static final RegistryObject<Item> WHALE_STATUE_WATER =
            registerBlock("whale_statue_water", ModBlocks.WHALE_STATUE_WATER);

    /**
     * Fields are typed RegistryObject<Item>, so code that needs BlockItem or ShelfItem methods
     * must cast the result of get().
     */
    public static final RegistryObject<Item> BIRD_BATH =
            registerBlock("bird_bath", ModBlocks.BIRD_BATH);

    public static final RegistryObject<Item> DOLPHIN_STATUE_WATER_1 =
            registerBlock("dolphin_statue_water_1", ModBlocks.DOLPHIN_STATUE_WATER_1);

    public static final RegistryObject<Item> DOLPHIN_STATUE_WATER_2 =
            registerBlock("dolphin_statue_water_2", ModBlocks.DOLPHIN_STATUE_WATER_2);

    public static final RegistryObject<Item> FOUNTAIN_ANGEL_STATUE =
            registerBlock("fountain_angel_statue", ModBlocks.FOUNTAIN_ANGEL_STATUE);

    public static final RegistryObject<Item> FOUNTAIN_STAND =
            registerBlock("fountain_stand", ModBlocks.FOUNTAIN_STAND);

    public static final RegistryObject<Item> TIERED_FOUNTAIN =
            registerBlock("tiered_fountain", ModBlocks.TIERED_FOUNTAIN);

    public static final RegistryObject<Item> TIERED_FOUNTAIN_ANGEL =
            registerBlock("tiered_fountain_angel", ModBlocks.TIERED_FOUNTAIN_ANGEL);

    public static final RegistryObject<Item> TIERED_FOUNTAIN_WATER =
            registerBlock("tiered_fountain_water", ModBlocks.TIERED_FOUNTAIN_WATER);

    public static final RegistryObject<Item> WHITE_PILLAR =
            registerBlock("white_pillar", ModBlocks.WHITE_PILLAR);

    public static final RegistryObject<Item> BLACKSMITH_ANVIL =
            registerBlock("blacksmith_anvil", ModBlocks.BLACKSMITH_ANVIL);

    public static final RegistryObject<Item> BLACKSMITH_GRINDING_WHEEL =
            registerBlock("blacksmith_grinding_wheel", ModBlocks.BLACKSMITH_GRINDING_WHEEL);

    public static final RegistryObject<Item> BLACKSMITH_SHIELD_WALL_RACK =
            registerBlock("blacksmith_shield_wall_rack", ModBlocks.BLACKSMITH_SHIELD_WALL_RACK);

    public static final RegistryObject<Item> BLACKSMITH_SWORD_WALL_RACK =
            registerBlock("blacksmith_sword_wall_rack", ModBlocks.BLACKSMITH_SWORD_WALL_RACK);

    public static final RegistryObject<Item> BLACKSMITH_WATER_BATH =
            registerBlock("blacksmith_water_bath", ModBlocks.BLACKSMITH_WATER_BATH);

    public static final RegistryObject<Item> BLACKSMITH_WEAPON_STAND_SMALL =
            registerBlock("blacksmith_weapon_stand_small", ModBlocks.BLACKSMITH_WEAPON_STAND_SMALL);

    public static final RegistryObject<Item> BLACKSMITH_WEAPON_STAND =
            registerBlock("blacksmith_weapon_stand", ModBlocks.BLACKSMITH_WEAPON_STAND);

    public static final RegistryObject<Item> HOUSE_SHELF =
            registerBlock("house_shelf", ModBlocks.HOUSE_SHELF);

    public static final RegistryObject<Item> BLACKSMITH_REFORGE =
            registerBlock("blacksmith_reforge", ModBlocks.BLACKSMITH_REFORGE);

    public static final RegistryObject<Item> MEGA_BLAST_FURNACE =
            registerBlock("mega_blast_furnace", ModBlocks.MEGA_BLAST_FURNACE);

    public static final RegistryObject<Item> BELLOWS =
            registerBlock("bellows", ModBlocks.BELLOWS);

    public static final RegistryObject<Item> BLACKSMITH_ARMORSTAND =
            registerBlock("blacksmith_armorstand", ModBlocks.BLACKSMITH_ARMORSTAND);

    public static final RegistryObject<Item> BLACKSMITH_HEARTH =
            registerBlock("blacksmith_hearth", ModBlocks.BLACKSMITH_HEARTH);

    /**
     * Built directly instead of through registerBlock so the item is a ShelfItem rather than a
     * plain BlockItem. The block is still looked up inside the supplier, so
     * ModBlocks.BLACKSMITH_SHELF.get() runs only when item registration fires, after blocks are
     * registered.
     */
    public static final RegistryObject<Item> BLACKSMITH_SHELF =
            ITEMS.register("blacksmith_shelf", () -> new ShelfItem(
                    ModBlocks.BLACKSMITH_SHELF.get(), new Item.Properties()));

    /**
     * Same two-argument ShelfItem form as BLACKSMITH_SHELF, wrapping the long variant's block.
     */
    public static final RegistryObject<Item> BLACKSMITH_SHELF_LONG =
            ITEMS.register("blacksmith_shelf_long", () -> new ShelfItem(
                    ModBlocks.BLACKSMITH_SHELF_LONG.get(), new Item.Properties()));

    public static final RegistryObject<Item> BLACKSMITH_WORKTABLE =
            registerBlock("blacksmith_worktable", ModBlocks.BLACKSMITH_WORKTABLE);

    public static final RegistryObject<Item> BLACKSMITH_WORKTABLE_LONG =
            registerBlock("blacksmith_worktable_long", ModBlocks.BLACKSMITH_WORKTABLE_LONG);

    public static final RegistryObject<Item> BLACKSMITH_LOG_HOLDER =
            registerBlock("blacksmith_log_holder", ModBlocks.BLACKSMITH_LOG_HOLDER);

    public static final RegistryObject<Item> BLACKSMITH_SWORD_RACK =
            registerBlock("blacksmith_sword_rack", ModBlocks.BLACKSMITH_SWORD_RACK);

    public static final RegistryObject<Item> BLACKSMITH_SWORD_RACK_EMPTY =
            registerBlock("blacksmith_sword_rack_empty", ModBlocks.BLACKSMITH_SWORD_RACK_EMPTY);

    public static final RegistryObject<Item> BLACKSMITH_WATER_BARREL =
            registerBlock("blacksmith_water_barrel", ModBlocks.BLACKSMITH_WATER_BARREL);

    public static final RegistryObject<Item> BLACKSMITH_TOOL_BOARD =
            registerBlock("blacksmith_tool_board", ModBlocks.BLACKSMITH_TOOL_BOARD);

    public static final RegistryObject<Item> BLACKSMITH_TOOL_BOARD_LONG =
            registerBlock("blacksmith_tool_board_long", ModBlocks.BLACKSMITH_TOOL_BOARD_LONG);

    public static final RegistryObject<Item> BLACKSMITH_SWORD_WALL_MOUNT_VERTICAL =
            registerBlock("blacksmith_sword_wall_mount_vertical", ModBlocks.BLACKSMITH_SWORD_WALL_MOUNT_VERTICAL);

    public static final RegistryObject<Item> BLACKSMITH_SWORD_WALL_MOUNT_HORIZONTAL =
            registerBlock("blacksmith_sword_wall_mount_horizontal", ModBlocks.BLACKSMITH_SWORD_WALL_MOUNT_HORIZONTAL);

    /**
     * Uses the three-argument ShelfItem constructor with 2. By contrast, FIELD_SCARECROW,
     * FIELD_WINDMILL, TAVERN_CABINET, TAVERN_CABINET_EMPTY and TAVERN_DOOR pass 1, and the two
     * blacksmith shelves pass nothing. The number is handed to ShelfItem unchanged.
     */
    public static final RegistryObject<Item> BLACKSMITH_FORGE =
            ITEMS.register("blacksmith_forge", () -> new ShelfItem(
                    ModBlocks.BLACKSMITH_FORGE.get(), new Item.Properties(), 2));

    public static final RegistryObject<Item> DUCK_NESTS =
            registerBlock("duck_nests", ModBlocks.DUCK_NESTS);

    public static final RegistryObject<Item> FLOWER_BASKET =
            registerBlock("flower_basket", ModBlocks.FLOWER_BASKET);

    public static final RegistryObject<Item> FROG_BACKSWAG =
            registerBlock("frog_backswag", ModBlocks.FROG_BACKSWAG);

    /**
     * BlacksmithFurnaceItem receives the furnace block and fresh default properties. As with the
     * other direct registrations, the block is resolved lazily inside the supplier.
     */
    public static final RegistryObject<Item> BLACKSMITH_FURNACE =
            ITEMS.register("blacksmith_furnace", () -> new BlacksmithFurnaceItem(
                    ModBlocks.BLACKSMITH_FURNACE.get(), new Item.Properties()));

    public static final RegistryObject<Item> NORMAL_BUSH =
            registerBlock("normal_bush", ModBlocks.NORMAL_BUSH);

    public static final RegistryObject<Item> BLOOM_BUSH =
            registerBlock("bloom_bush", ModBlocks.BLOOM_BUSH);

    public static final RegistryObject<Item> COLD_BLOOM_BUSH =
            registerBlock("cold_bloom_bush", ModBlocks.COLD_BLOOM_BUSH);

    public static final RegistryObject<Item> WARM_BLOOM_BUSH =
            registerBlock("warm_bloom_bush", ModBlocks.WARM_BLOOM_BUSH);

    public static final RegistryObject<Item> RAINBOW_BLOOM_BUSH =
            registerBlock("rainbow_bloom_bush", ModBlocks.RAINBOW_BLOOM_BUSH);

    public static final RegistryObject<Item> FIELD_BASKET =
            registerBlock("field_basket", ModBlocks.FIELD_BASKET);
    public static final RegistryObject<Item> FIELD_TABLE =
            registerBlock("field_table", ModBlocks.FIELD_TABLE);
    public static final RegistryObject<Item> FIELD_SIGNPOST =
            registerBlock("field_signpost", ModBlocks.FIELD_SIGNPOST);
    /**
     * Constructed from properties alone; unlike the neighbouring entries, this class passes it no
     * ModBlocks entry.
     */
    public static final RegistryObject<Item> FIELD_LANTERN =
            ITEMS.register("field_lantern", () -> new FieldLanternItem(new Item.Properties()));
    public static final RegistryObject<Item> FIELD_CHAIR =
            registerBlock("field_chair", ModBlocks.FIELD_CHAIR);
    public static final RegistryObject<Item> FIELD_BIRDHOUSE =
            registerBlock("field_birdhouse", ModBlocks.FIELD_BIRDHOUSE);
    public static final RegistryObject<Item> FIELD_HAYSTACK =
            registerBlock("field_haystack", ModBlocks.FIELD_HAYSTACK);
    /**
     * Passes 1 as ShelfItem's third argument; see BLACKSMITH_FORGE for the other values in use.
     */
    public static final RegistryObject<Item> FIELD_SCARECROW =
            ITEMS.register("field_scarecrow", () -> new ShelfItem(
                    ModBlocks.FIELD_SCARECROW.get(), new Item.Properties(), 1));
    /**
     * Same ShelfItem form and argument as FIELD_SCARECROW.
     */
    public static final RegistryObject<Item> FIELD_WINDMILL =
            ITEMS.register("field_windmill", () -> new ShelfItem(
                    ModBlocks.FIELD_WINDMILL.get(), new Item.Properties(), 1));
    public static final RegistryObject<Item> LARGE_CROP_STREAMER =
            registerBlock("large_crop_streamer", ModBlocks.LARGE_CROP_STREAMER);
    public static final RegistryObject<Item> SMALL_CROP_STREAMER =
            registerBlock("small_crop_streamer", ModBlocks.SMALL_CROP_STREAMER);
    public static final RegistryObject<Item> WOODEN_CART =
            registerBlock("wooden_cart", ModBlocks.WOODEN_CART);
    public static final RegistryObject<Item> WOODEN_FENCED_CART =
            registerBlock("wooden_fenced_cart", ModBlocks.WOODEN_FENCED_CART);
    public static final RegistryObject<Item> WOODEN_WAGON =
            registerBlock("wooden_wagon", ModBlocks.WOODEN_WAGON);
    public static final RegistryObject<Item> WOODEN_COVERED_WAGON =
            registerBlock("wooden_covered_wagon", ModBlocks.WOODEN_COVERED_WAGON);
    public static final RegistryObject<Item> WOODEN_STALL_CART =
            registerBlock("wooden_stall_cart", ModBlocks.WOODEN_STALL_CART);
    public static final RegistryObject<Item> WOODEN_CARRIAGE =
            registerBlock("wooden_carriage", ModBlocks.WOODEN_CARRIAGE);

    public static final RegistryObject<Item> ACORN_LANTERN =
            registerBlock("acorn_lantern", ModBlocks.ACORN_LANTERN);
    public static final RegistryObject<Item> BERRY_PUMPKIN_PIE =
            registerBlock("berry_pumpkin_pie", ModBlocks.BERRY_PUMPKIN_PIE);
    public static final RegistryObject<Item> CORNUCOPIA =
            registerBlock("cornucopia", ModBlocks.CORNUCOPIA);
    public static final RegistryObject<Item> PILGRIM_GNOME =
            registerBlock("pilgrim_gnome", ModBlocks.PILGRIM_GNOME);
    public static final RegistryObject<Item> TURKEY_FEAST =
            registerBlock("turkey_feast", ModBlocks.TURKEY_FEAST);
    public static final RegistryObject<Item> TURKEY_PLUSHIE =
            registerBlock("turkey_plushie", ModBlocks.TURKEY_PLUSHIE);
    public static final RegistryObject<Item> FEAST_CHAIR =
            registerBlock("feast_chair", ModBlocks.FEAST_CHAIR);
    public static final RegistryObject<Item> FEAST_TABLE =
            registerBlock("feast_table", ModBlocks.FEAST_TABLE);
    public static final RegistryObject<Item> LARGE_MAPLE_LEAF_STREAMER =
            registerBlock("large_maple_leaf_streamer", ModBlocks.LARGE_MAPLE_LEAF_STREAMER);
    public static final RegistryObject<Item> SMALL_MAPLE_LEAF_STREAMER =
            registerBlock("small_maple_leaf_streamer", ModBlocks.SMALL_MAPLE_LEAF_STREAMER);
    public static final RegistryObject<Item> MAPLE_LEAF_GARLAND =
            registerBlock("maple_leaf_garland", ModBlocks.MAPLE_LEAF_GARLAND);
    /**
     * Like FIELD_LANTERN, built from properties only, with no block passed in from ModBlocks.
     */
    public static final RegistryObject<Item> POTTED_SUNFLOWER =
            ITEMS.register("potted_sunflower", () -> new PottedSunflowerItem(new Item.Properties()));

    public static final RegistryObject<Item> TAVERN_JUG =
            registerBlock("tavern_jug", ModBlocks.TAVERN_JUG);
    public static final RegistryObject<Item> TAVERN_CUP =
            registerBlock("tavern_cup", ModBlocks.TAVERN_CUP);
    public static final RegistryObject<Item> TAVERN_CUP_EMPTY =
            registerBlock("tavern_cup_empty", ModBlocks.TAVERN_CUP_EMPTY);
    public static final RegistryObject<Item> TAVERN_PINT =
            registerBlock("tavern_pint", ModBlocks.TAVERN_PINT);
    public static final RegistryObject<Item> TAVERN_PINT_EMPTY =
            registerBlock("tavern_pint_empty", ModBlocks.TAVERN_PINT_EMPTY);
    public static final RegistryObject<Item> TAVERN_BROWN_BOTTLE =
            registerBlock("tavern_brown_bottle", ModBlocks.TAVERN_BROWN_BOTTLE);
    public static final RegistryObject<Item> TAVERN_GREEN_BOTTLE =
            registerBlock("tavern_green_bottle", ModBlocks.TAVERN_GREEN_BOTTLE);
    public static final RegistryObject<Item> TAVERN_RED_BOTTLE =
            registerBlock("tavern_red_bottle", ModBlocks.TAVERN_RED_BOTTLE);
    public static final RegistryObject<Item> TAVERN_CANDLE_BROWN_BOTTLE =
            registerBlock("tavern_candle_brown_bottle", ModBlocks.TAVERN_CANDLE_BROWN_BOTTLE);
    public static final RegistryObject<Item> TAVERN_CANDLE_GREEN_BOTTLE =
            registerBlock("tavern_candle_green_bottle", ModBlocks.TAVERN_CANDLE_GREEN_BOTTLE);
    public static final RegistryObject<Item> TAVERN_CANDLE_RED_BOTTLE =
            registerBlock("tavern_candle_red_bottle", ModBlocks.TAVERN_CANDLE_RED_BOTTLE);
    public static final RegistryObject<Item> TAVERN_WALL_CANDLE =
            registerBlock("tavern_wall_candle", ModBlocks.TAVERN_WALL_CANDLE);
    public static final RegistryObject<Item> TAVERN_CHANDELIER =
            registerBlock("tavern_chandelier", ModBlocks.TAVERN_CHANDELIER);
    public static final RegistryObject<Item> TAVERN_BOAR_HEAD_MOUNT =
            registerBlock("tavern_boar_head_mount", ModBlocks.TAVERN_BOAR_HEAD_MOUNT);
    public static final RegistryObject<Item> TAVERN_TABLE =
            registerBlock("tavern_table", ModBlocks.TAVERN_TABLE);
    public static final RegistryObject<Item> TAVERN_BENCH =
            registerBlock("tavern_bench", ModBlocks.TAVERN_BENCH);
    public static final RegistryObject<Item> TAVERN_STOOL =
            registerBlock("tavern_stool", ModBlocks.TAVERN_STOOL);
    public static final RegistryObject<Item> TAVERN_COUNTER =
            registerBlock("tavern_counter", ModBlocks.TAVERN_COUNTER);
    public static final RegistryObject<Item> TAVERN_LEFT_CORNER_COUNTER =
            registerBlock("tavern_left_corner_counter", ModBlocks.TAVERN_LEFT_CORNER_COUNTER);
    public static final RegistryObject<Item> TAVERN_COUNTER_DOOR =
            registerBlock("tavern_counter_door", ModBlocks.TAVERN_COUNTER_DOOR);
    public static final RegistryObject<Item> TAVERN_KEG =
            registerBlock("tavern_keg", ModBlocks.TAVERN_KEG);
    public static final RegistryObject<Item> TAVERN_BIG_KEG =
            registerBlock("tavern_big_keg", ModBlocks.TAVERN_BIG_KEG);
    public static final RegistryObject<Item> TAVERN_KEG_STATION =
            registerBlock("tavern_keg_station", ModBlocks.TAVERN_KEG_STATION);
    /**
     * ShelfItem with 1, like TAVERN_CABINET_EMPTY and TAVERN_DOOR below, instead of a plain
     * BlockItem from registerBlock.
     */
    public static final RegistryObject<Item> TAVERN_CABINET =
            ITEMS.register("tavern_cabinet", () -> new ShelfItem(
                    ModBlocks.TAVERN_CABINET.get(), new Item.Properties(), 1));
    public static final RegistryObject<Item> TAVERN_CABINET_EMPTY =
            ITEMS.register("tavern_cabinet_empty", () -> new ShelfItem(
                    ModBlocks.TAVERN_CABINET_EMPTY.get(), new Item.Properties(), 1));
    public static final RegistryObject<Item> TAVERN_FIREPLACE =
            registerBlock("tavern_fireplace", ModBlocks.TAVERN_FIREPLACE);
    public static final RegistryObject<Item> TAVERN_DOOR =
            ITEMS.register("tavern_door", () -> new ShelfItem(
                    ModBlocks.TAVERN_DOOR.get(), new Item.Properties(), 1));
    public static final RegistryObject<Item> TAVERN_SIGNBOARD =
            registerBlock("tavern_signboard", ModBlocks.TAVERN_SIGNBOARD);

    /**
     * Another item built from properties alone; it is registered last, but its position has no
     * effect on its id.
     */
    public static final RegistryObject<Item> BROOM =
            ITEMS.register("broom", () -> new BroomItem(new Item.Properties()));

    /**
     * Registers name in ITEMS with a supplier that builds a BlockItem around the block. It uses a
     * new Item.Properties left at defaults, for example a maximum stack size of 64. The block's
     * RegistryObject is captured rather than resolved, so block.get() is called only when Forge
     * runs the supplier during item registration. Calling it here, during static initialization,
     * would fail because the block has not been registered yet.
     */
    private static RegistryObject<Item> registerBlock(String name, RegistryObject<Block> block) {
        return ITEMS.register(name,
                () -> new BlockItem(block.get(), new Item.Properties()));
    }

    /**
     * Must be called with the mod event bus during mod construction. Until then no supplier above
     * runs and every RegistryObject here stays empty, so calling get() on one earlier fails.
     */
    public static void register(IEventBus eventBus) {
        ITEMS.register(eventBus);
    }
}
