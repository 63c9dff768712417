/*
 * Declares every block of the fenratec namespace through a Forge DeferredRegister: each public
 * RegistryObject field pairs a registry name with a supplier that builds the block. The suppliers
 * run only after register(IEventBus) has attached BLOCKS to the mod event bus and the block
 * registry event fires. The private VoxelShape fields feed the shape-taking constructors. The
 * private Properties factories build the settings each block starts from, and many callers chain
 * more settings onto them, such as a light function. Because the suppliers run after the class has
 * finished initializing, a field may refer to shapes, sounds and blocks declared further down.
 */
package com.fenratec.fenratec;

import java.util.function.Supplier;

import net.minecraft.sounds.SoundEvents;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.SoundType;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.material.MapColor;
import net.minecraft.world.phys.shapes.Shapes;
import net.minecraft.world.phys.shapes.VoxelShape;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

/**
 * Every member is static, so the whole block list lives in class-level fields that are set up
 * once, when the class loads.
 */
public class ModBlocks {

    /**
     * Every field below registers through this one register under the fenratec namespace, so each
     * registry name string must be unique within it. Each RegistryObject it hands back resolves to
     * a built block only after the registry event has run the supplier.
     */
    public static final DeferredRegister<Block> BLOCKS =
            DeferredRegister.create(ForgeRegistries.BLOCKS, "fenratec");

    /**
     * Runs from (2,0,2) to (14,16,14): 12 across on both horizontal axes and the full 16 high.
     * Shared by the bird bath, the fountain angel statue, both fountain water blocks and the white
     * pillar.
     */
    private static final VoxelShape SHAPE_FULL =
            Block.m_49796_(2, 0, 2, 14, 16, 14);

    /**
     * Runs 4 to 13 (9 across), the full 0 to 16 deep and 8 high. Passed to both dolphin_statue_1
     * and dolphin_statue_water_1, so the toggle pair share one outline.
     */
    private static final VoxelShape SHAPE_DOLPHIN_1 =
            Block.m_49796_(4, 0, 0, 13, 8, 16);

    /**
     * Runs 4 to 13 across, 4 to 15 deep (11) and 11 high. Shared by dolphin_statue_2 and its water
     * counterpart.
     */
    private static final VoxelShape SHAPE_DOLPHIN_2 =
            Block.m_49796_(4, 0, 4, 13, 11, 15);

    /**
     * Full 16 by 16 footprint, 9 high. Used by both whale_statue and whale_statue_water.
     */
    private static final VoxelShape SHAPE_WHALE =
            Block.m_49796_(0, 0, 0, 16, 9, 16);
            
    /**
     * Inset 0.5 on every side, so 15 across, and 12 high.
     */
    private static final VoxelShape SHAPE_DUCK_NESTS =
            Block.m_49796_(0.5, 0, 0.5, 15.5, 12, 15.5);   

    /**
     * Inset 1 on every side, so 14 across, and 15.5 high.
     */
    private static final VoxelShape SHAPE_FLOWER_BASKET =
            Block.m_49796_(1, 0, 1, 15, 15.5, 15);  

    /**
     * Same 14-across footprint as the flower basket, but 13 high.
     */
    private static final VoxelShape SHAPE_FROG_BACKSWAG =
            Block.m_49796_(1, 0, 1, 15, 13, 15);

    /**
     * Same 14-across footprint again, 12 high.
     */
    private static final VoxelShape SHAPE_FIELD_BASKET =
            Block.m_49796_(1, 0, 1, 15, 12, 15);

    /**
     * Runs 3 to 13 (10 across) for the full 16 height.
     */
    private static final VoxelShape SHAPE_FIELD_LANTERN =
            Block.m_49796_(3, 0, 3, 13, 16, 13);

    /**
     * Built from two pieces. The first is 3 across (6.5 to 9.5) on both horizontal axes and runs
     * the full height. The second spans 2.5 to 16 on the first axis, 7 to 14.5 in height and 5.5
     * to 7.5 on the third axis, so it reaches the block edge on one side only.
     */
    private static final VoxelShape SHAPE_FIELD_SIGNPOST =
            Shapes.m_83110_(
                    Block.m_49796_(6.5, 0, 6.5, 9.5, 16, 9.5),
                    Block.m_49796_(2.5, 7, 5.5, 16, 14.5, 7.5)
            );

    /**
     * Goes through the register helper, which wraps SHAPE_FULL in a ModFacingBlock with the
     * stone-like properties().
     */
    public static final RegistryObject<Block> BIRD_BATH = register("bird_bath", SHAPE_FULL);

    /**
     * The counterpart supplier reads DOLPHIN_STATUE_WATER_1 only when it is invoked. At this point
     * in class initialization that field is still null, so wrapping it in a lambda is what lets
     * the two entries point at each other. The water entry further down points back here.
     */
    public static final RegistryObject<Block> DOLPHIN_STATUE_1 = registerToggle(
            "dolphin_statue_1", SHAPE_DOLPHIN_1, () -> ModBlocks.DOLPHIN_STATUE_WATER_1.get());

    /**
     * Same cross-reference pattern as DOLPHIN_STATUE_1, paired with DOLPHIN_STATUE_WATER_2.
     */
    public static final RegistryObject<Block> DOLPHIN_STATUE_2 = registerToggle(
            "dolphin_statue_2", SHAPE_DOLPHIN_2, () -> ModBlocks.DOLPHIN_STATUE_WATER_2.get());

    /**
     * Paired with WHALE_STATUE_WATER; both halves use SHAPE_WHALE.
     */
    public static final RegistryObject<Block> WHALE_STATUE = registerToggle(
            "whale_statue", SHAPE_WHALE, () -> ModBlocks.WHALE_STATUE_WATER.get());

    /**
     * Registered directly because FountainAngelStatueBlock is not one of the classes the register
     * helpers build, though it takes the same properties() and SHAPE_FULL.
     */
    public static final RegistryObject<Block> FOUNTAIN_ANGEL_STATUE = BLOCKS.register(
            "fountain_angel_statue",
            () -> new FountainAngelStatueBlock(properties(), SHAPE_FULL)
    );

    /**
     * The constructor takes only properties, so any shape comes from FountainStandBlock itself.
     */
    public static final RegistryObject<Block> FOUNTAIN_STAND = BLOCKS.register(
            "fountain_stand",
            () -> new FountainStandBlock(properties())
    );

    /**
     * The reverse half of the whale pair. By the time this supplier runs, WHALE_STATUE is already
     * assigned, but the lambda still defers the lookup until it is called.
     */
    public static final RegistryObject<Block> WHALE_STATUE_WATER = registerToggle(
            "whale_statue_water", SHAPE_WHALE, () -> ModBlocks.WHALE_STATUE.get());

    /**
     * Points back to DOLPHIN_STATUE_1, closing the first dolphin pair.
     */
    public static final RegistryObject<Block> DOLPHIN_STATUE_WATER_1 = registerToggle(
            "dolphin_statue_water_1", SHAPE_DOLPHIN_1, () -> ModBlocks.DOLPHIN_STATUE_1.get());

    /**
     * Points back to DOLPHIN_STATUE_2, closing the second dolphin pair.
     */
    public static final RegistryObject<Block> DOLPHIN_STATUE_WATER_2 = registerToggle(
            "dolphin_statue_water_2", SHAPE_DOLPHIN_2, () -> ModBlocks.DOLPHIN_STATUE_2.get());

    /**
     * Built exactly like BIRD_BATH (ModFacingBlock, properties(), SHAPE_FULL); only the registry
     * name differs, as it does for FOUNTAIN_WATER below.
     */
    public static final RegistryObject<Block> FOUNTAIN_WATER_TOP = register("fountain_water_top", SHAPE_FULL);
    public static final RegistryObject<Block> FOUNTAIN_WATER = register("fountain_water", SHAPE_FULL);

    /**
     * Uses ModSimpleBlock rather than ModFacingBlock, with the same properties and shape as the
     * bird bath.
     */
    public static final RegistryObject<Block> WHITE_PILLAR = registerSimple("white_pillar", SHAPE_FULL);

    /**
     * A constructor reference used as the supplier must be a no-argument constructor, so
     * TieredFountainBlock picks its own properties. TIERED_FOUNTAIN_WATER below uses the same
     * class and differs here only by name.
     */
    public static final RegistryObject<Block> TIERED_FOUNTAIN = BLOCKS.register(
            "tiered_fountain",
            TieredFountainBlock::new
    );

    public static final RegistryObject<Block> TIERED_FOUNTAIN_ANGEL = BLOCKS.register(
            "tiered_fountain_angel",
            TieredFountainAngelBlock::new
    );

    public static final RegistryObject<Block> TIERED_FOUNTAIN_WATER = BLOCKS.register(
            "tiered_fountain_water",
            TieredFountainBlock::new
    );

    /**
     * Also built through a no-argument constructor, so none of the Properties factories in this
     * class apply to it.
     */
    public static final RegistryObject<Block> MULTIBLOCK_DUMMY = BLOCKS.register(
            "multiblock_dummy",
            MultiblockDummyBlock::new
    );
    
    /**
     * Both broom blocks share broomProperties(). Unlike properties(), that factory calls neither
     * m_60913_ nor m_60999_, and it does call m_60910_ and m_60966_.
     */
    public static final RegistryObject<Block> BROOM_WALL = BLOCKS.register(
            "broom_wall", () -> new BroomWallBlock(broomProperties())
    );

    public static final RegistryObject<Block> BROOM_GROUND = BLOCKS.register(
            "broom_ground", () -> new BroomGroundBlock(broomProperties())
    );
    
    /**
     * anvilProperties() reads ANVIL_SOUND, which is declared further down. This works because the
     * supplier runs only after the whole class has initialized. Evaluating it during
     * initialization would see a null sound.
     */
    public static final RegistryObject<Block> BLACKSMITH_ANVIL = BLOCKS.register(
            "blacksmith_anvil", () -> new BlacksmithAnvilBlock(anvilProperties())
    );

    public static final RegistryObject<Block> BLACKSMITH_GRINDING_WHEEL = BLOCKS.register(
        "blacksmith_grinding_wheel", () -> new BlacksmithGrindingWheelBlock(properties())
    );

    /**
     * The shield and sword wall racks are the same class with the same properties; only the
     * registry names tell them apart here.
     */
    public static final RegistryObject<Block> BLACKSMITH_SHIELD_WALL_RACK = BLOCKS.register(
        "blacksmith_shield_wall_rack", () -> new BlacksmithWallRackBlock(properties())
    );

    public static final RegistryObject<Block> BLACKSMITH_SWORD_WALL_RACK = BLOCKS.register(
        "blacksmith_sword_wall_rack", () -> new BlacksmithWallRackBlock(properties())
    );

    public static final RegistryObject<Block> BLACKSMITH_WATER_BATH = BLOCKS.register(
        "blacksmith_water_bath", () -> new BlacksmithWaterBathBlock(properties())
    );

    public static final RegistryObject<Block> BLACKSMITH_WEAPON_STAND_SMALL = BLOCKS.register(
        "blacksmith_weapon_stand_small", () -> new BlacksmithWeaponStandSmallBlock(properties())
    );

    public static final RegistryObject<Block> BLACKSMITH_WEAPON_STAND = BLOCKS.register(
        "blacksmith_weapon_stand", () -> new BlacksmithWeaponStandBlock(properties())
    );

    /**
     * Takes woodProperties(), which differs from properties() in map color, in the two m_60913_
     * numbers (2.0 and 3.0 rather than 1.5 and 6.0) and in having an explicit sound type.
     */
    public static final RegistryObject<Block> HOUSE_SHELF = BLOCKS.register(
            "house_shelf", () -> new HouseShelfBlock(woodProperties())
    );
    

    /**
     * furnaceProperties() gives this block a light function that depends on
     * BlacksmithFurnaceBlock.LIT. Every other block here either gets a fixed light value or goes
     * through TavernLight.level.
     */
    public static final RegistryObject<Block> BLACKSMITH_FURNACE = BLOCKS.register(
            "blacksmith_furnace", () -> new BlacksmithFurnaceBlock(furnaceProperties())
    );

    /**
     * Shares the anvil's properties, so it carries ANVIL_SOUND too.
     */
    public static final RegistryObject<Block> BLACKSMITH_REFORGE = BLOCKS.register(
            "blacksmith_reforge", () -> new BlacksmithReforgeBlock(anvilProperties())
    );

    /**
     * The light function ignores the state and returns 15 every time, unlike the furnace, which
     * switches between 15 and 0.
     */
    public static final RegistryObject<Block> MEGA_BLAST_FURNACE = BLOCKS.register(
            "mega_blast_furnace",
            () -> new MegaBlastFurnaceBlock(
                properties()
                    .m_60953_(state -> 15)
            )
    );
        
    /**
     * Same as the base mega blast furnace plus a trailing m_222994_(). FIELD_WINDMILL_TOP adds the
     * same call on top of fieldProperties().
     */
    public static final RegistryObject<Block> MEGA_BLAST_FURNACE_TOP = BLOCKS.register(
        "mega_blast_furnace_top",
        () -> new MegaBlastFurnaceTopBlock(
            properties()
                .m_60953_(state -> 15)
                .m_222994_()
        )
    );
    
    /**
     * Plain properties() with nothing chained.
     */
    public static final RegistryObject<Block> BELLOWS = BLOCKS.register(
        "bellows",
        () -> new BellowsBlock(properties())
    );

    public static final RegistryObject<Block> BLACKSMITH_ARMORSTAND = BLOCKS.register(
        "blacksmith_armorstand",
        () -> new BlacksmithArmorstandBlock(properties())
    );

    public static final RegistryObject<Block> BLACKSMITH_HEARTH = BLOCKS.register(
        "blacksmith_hearth",
        () -> new BlacksmithHearthBlock(properties())
    );
    
    /**
     * The blacksmith shelves, worktables, log holder, sword racks, tool boards and wall mounts
     * from here on all take woodProperties().
     */
    public static final RegistryObject<Block> BLACKSMITH_SHELF = BLOCKS.register(
        "blacksmith_shelf",
        () -> new BlacksmithShelfBlock(woodProperties())
    );

    public static final RegistryObject<Block> BLACKSMITH_SHELF_LONG = BLOCKS.register(
        "blacksmith_shelf_long",
        () -> new BlacksmithShelfLongBlock(woodProperties())
    );
    
    public static final RegistryObject<Block> BLACKSMITH_WORKTABLE =
        BLOCKS.register("blacksmith_worktable",
            () -> new BlacksmithWorktableBlock(woodProperties()));
    public static final RegistryObject<Block> BLACKSMITH_WORKTABLE_LONG =
        BLOCKS.register("blacksmith_worktable_long",
            () -> new BlacksmithWorktableLongBlock(woodProperties()));
    public static final RegistryObject<Block> BLACKSMITH_LOG_HOLDER =
        BLOCKS.register("blacksmith_log_holder",
            () -> new BlacksmithLogHolderBlock(woodProperties()));
    public static final RegistryObject<Block> BLACKSMITH_SWORD_RACK =
        BLOCKS.register("blacksmith_sword_rack",
            () -> new BlacksmithSwordRackBlock(woodProperties()));
    public static final RegistryObject<Block> BLACKSMITH_SWORD_RACK_EMPTY =
        BLOCKS.register("blacksmith_sword_rack_empty",
            () -> new BlacksmithSwordRackEmptyBlock(woodProperties()));
    /**
     * No dedicated class: a ModFacingBlock with an inline shape that has the duck nests' 15-across
     * footprint but the full 16 height.
     */
    public static final RegistryObject<Block> BLACKSMITH_WATER_BARREL =
        BLOCKS.register("blacksmith_water_barrel",
            () -> new ModFacingBlock(woodProperties(),
                    Block.m_49796_(0.5, 0, 0.5, 15.5, 16, 15.5)));
    public static final RegistryObject<Block> BLACKSMITH_TOOL_BOARD =
        BLOCKS.register("blacksmith_tool_board",
            () -> new BlacksmithToolBoardBlock(woodProperties()));
    public static final RegistryObject<Block> BLACKSMITH_TOOL_BOARD_LONG =
        BLOCKS.register("blacksmith_tool_board_long",
            () -> new BlacksmithToolBoardLongBlock(woodProperties()));
    public static final RegistryObject<Block> BLACKSMITH_SWORD_WALL_MOUNT_VERTICAL =
        BLOCKS.register("blacksmith_sword_wall_mount_vertical",
            () -> new BlacksmithSwordWallMountVerticalBlock(woodProperties()));
    public static final RegistryObject<Block> BLACKSMITH_SWORD_WALL_MOUNT_HORIZONTAL =
        BLOCKS.register("blacksmith_sword_wall_mount_horizontal",
                () -> new BlacksmithSwordWallMountHorizontalBlock(woodProperties()));
    /**
     * Chains a light function that returns 15 for every state onto properties(), like the mega
     * blast furnace.
     */
    public static final RegistryObject<Block> BLACKSMITH_FORGE =
        BLOCKS.register("blacksmith_forge",
            () -> new BlacksmithForgeBlock(
                    properties()
                            .m_60953_(state -> 15)));    
            
    /**
     * ModFacingBlock with woodProperties(). The flower basket and the frog block below follow the
     * same pattern, each with its own shape constant.
     */
    public static final RegistryObject<Block> DUCK_NESTS = BLOCKS.register(
        "duck_nests",
        () -> new ModFacingBlock(woodProperties(), SHAPE_DUCK_NESTS)
    );                            
    public static final RegistryObject<Block> FLOWER_BASKET = BLOCKS.register(
        "flower_basket",
        () -> new ModFacingBlock(woodProperties(), SHAPE_FLOWER_BASKET)
    );   

    public static final RegistryObject<Block> FROG_BACKSWAG = BLOCKS.register(
        "frog_backswag",
            () -> new ModFacingBlock(woodProperties(), SHAPE_FROG_BACKSWAG)
    );

    /**
     * fieldProperties() matches woodProperties() except that it leaves out m_60999_. The field and
     * tavern blocks mostly build on it.
     */
    public static final RegistryObject<Block> FIELD_BASKET = BLOCKS.register("field_basket",
        () -> new FieldBasketBlock(fieldProperties(), SHAPE_FIELD_BASKET));

    /**
     * Appends m_280606_() to fieldProperties(). The tavern table, counter and corner counter do
     * the same.
     */
    public static final RegistryObject<Block> FIELD_TABLE = BLOCKS.register("field_table",
        () -> new FieldTableBlock(fieldProperties().m_280606_()));

    public static final RegistryObject<Block> FIELD_SIGNPOST = BLOCKS.register("field_signpost",
        () -> new FieldSignpostBlock(fieldProperties(), SHAPE_FIELD_SIGNPOST));

    /**
     * The floor lantern takes SHAPE_FIELD_LANTERN. The ceiling lantern below gets no shape
     * argument, though both use a constant light of 15.
     */
    public static final RegistryObject<Block> FIELD_LANTERN_FLOOR = BLOCKS.register("field_lantern_floor",
        () -> new FieldLanternFloorBlock(fieldProperties().m_60953_(state -> 15), SHAPE_FIELD_LANTERN));

    public static final RegistryObject<Block> FIELD_LANTERN_CEILING = BLOCKS.register("field_lantern_ceiling",
        () -> new FieldLanternCeilingBlock(fieldProperties().m_60953_(state -> 15)));

    public static final RegistryObject<Block> FIELD_CHAIR = BLOCKS.register("field_chair",
        () -> new FieldChairBlock(fieldProperties()));

    public static final RegistryObject<Block> FIELD_BIRDHOUSE = BLOCKS.register("field_birdhouse",
        () -> new FieldBirdhouseBlock(fieldProperties()));

    /**
     * hayProperties() starts from fieldProperties(), then sets its own map color, m_60978_ value
     * and sound.
     */
    public static final RegistryObject<Block> FIELD_HAYSTACK = BLOCKS.register("field_haystack",
        () -> new FieldHaystackBlock(hayProperties()));

    public static final RegistryObject<Block> FIELD_SCARECROW = BLOCKS.register("field_scarecrow",
        () -> new FieldScarecrowBlock(fieldProperties()));

    public static final RegistryObject<Block> FIELD_WINDMILL = BLOCKS.register("field_windmill",
        () -> new FieldWindmillBlock(fieldProperties()));

    /**
     * Adds m_222994_() on top of fieldProperties(), as MEGA_BLAST_FURNACE_TOP does on top of
     * properties().
     */
    public static final RegistryObject<Block> FIELD_WINDMILL_TOP = BLOCKS.register("field_windmill_top",
        () -> new FieldWindmillTopBlock(fieldProperties().m_222994_()));

    /**
     * Both crop streamers share streamerProperties(), which is also used by the three maple leaf
     * decorations further down.
     */
    public static final RegistryObject<Block> LARGE_CROP_STREAMER = BLOCKS.register("large_crop_streamer",
        () -> new LargeCropStreamerBlock(streamerProperties()));

    public static final RegistryObject<Block> SMALL_CROP_STREAMER = BLOCKS.register("small_crop_streamer",
        () -> new SmallCropStreamerBlock(streamerProperties()));

    /**
     * The six wooden vehicle blocks from here on all take woodProperties() and nothing more.
     */
    public static final RegistryObject<Block> WOODEN_CART = BLOCKS.register("wooden_cart",
        () -> new WoodenCartBlock(woodProperties()));

    public static final RegistryObject<Block> WOODEN_FENCED_CART = BLOCKS.register("wooden_fenced_cart",
        () -> new WoodenFencedCartBlock(woodProperties()));

    public static final RegistryObject<Block> WOODEN_WAGON = BLOCKS.register("wooden_wagon",
        () -> new WoodenWagonBlock(woodProperties()));

    public static final RegistryObject<Block> WOODEN_COVERED_WAGON = BLOCKS.register("wooden_covered_wagon",
        () -> new WoodenCoveredWagonBlock(woodProperties()));

    public static final RegistryObject<Block> WOODEN_STALL_CART = BLOCKS.register("wooden_stall_cart",
        () -> new WoodenStallCartBlock(woodProperties()));

    public static final RegistryObject<Block> WOODEN_CARRIAGE = BLOCKS.register("wooden_carriage",
        () -> new WoodenCarriageBlock(woodProperties()));

    /**
     * Declared after the blocks above, but it is still set before any tavern supplier runs, since
     * the suppliers run only after class initialization. Runs 6 to 10 (4 across) and is 7 high.
     */
    private static final VoxelShape SHAPE_TAVERN_CUP =
            Block.m_49796_(6, 0, 6, 10, 7, 10);

    /**
     * Same 4-across footprint as the cup, 10 high.
     */
    private static final VoxelShape SHAPE_TAVERN_BOTTLE =
            Block.m_49796_(6, 0, 6, 10, 10, 10);

    /**
     * Inset 1.5 on each side (13 across) at the single bottle's 10 height. It is the second shape
     * for each plain bottle.
     */
    private static final VoxelShape SHAPE_TAVERN_BOTTLES =
            Block.m_49796_(1.5, 0, 1.5, 14.5, 10, 14.5);

    /**
     * A full 16 by 16 by 16 cube, shared by the straight and corner counters.
     */
    private static final VoxelShape SHAPE_TAVERN_COUNTER =
            Block.m_49796_(0, 0, 0, 16, 16, 16);

    /**
     * A 14-high body over the full footprint, plus a 3-across piece (6.5 to 9.5) centered on top
     * from 14 to 16.
     */
    private static final VoxelShape SHAPE_TAVERN_KEG =
            Shapes.m_83110_(
                    Block.m_49796_(0, 0, 0, 16, 14, 16),
                    Block.m_49796_(6.5, 14, 6.5, 9.5, 16, 9.5)
            );

    /**
     * Full footprint, 13.6 high.
     */
    private static final VoxelShape SHAPE_TURKEY_FEAST =
            Block.m_49796_(0, 0, 0, 16, 13.6, 16);

    /**
     * Full footprint, 14.3 high.
     */
    private static final VoxelShape SHAPE_TURKEY_PLUSHIE =
            Block.m_49796_(0, 0, 0, 16, 14.3, 16);

    /**
     * Constant light of 13 for every state, the only block here with a fixed value other than 15.
     */
    public static final RegistryObject<Block> ACORN_LANTERN = BLOCKS.register("acorn_lantern",
            () -> new AcornLanternBlock(fieldProperties().m_60953_(state -> 13)));

    public static final RegistryObject<Block> BERRY_PUMPKIN_PIE = BLOCKS.register("berry_pumpkin_pie",
            () -> new BerryPumpkinPieBlock(fieldProperties()));

    /**
     * The feast and the plushie are both plain ModFacingBlocks; only their height constants
     * differ.
     */
    public static final RegistryObject<Block> TURKEY_FEAST = BLOCKS.register("turkey_feast",
            () -> new ModFacingBlock(fieldProperties(), SHAPE_TURKEY_FEAST));

    public static final RegistryObject<Block> TURKEY_PLUSHIE = BLOCKS.register("turkey_plushie",
            () -> new ModFacingBlock(fieldProperties(), SHAPE_TURKEY_PLUSHIE));

    public static final RegistryObject<Block> CORNUCOPIA = BLOCKS.register("cornucopia",
            () -> new CornucopiaBlock(fieldProperties()));

    public static final RegistryObject<Block> PILGRIM_GNOME = BLOCKS.register("pilgrim_gnome",
            () -> new PilgrimGnomeBlock(fieldProperties()));

    /**
     * The floor and ceiling sunflower variants are separate classes with the same
     * fieldProperties().
     */
    public static final RegistryObject<Block> POTTED_SUNFLOWER_FLOOR = BLOCKS.register("potted_sunflower_floor",
            () -> new PottedSunflowerFloorBlock(fieldProperties()));

    public static final RegistryObject<Block> POTTED_SUNFLOWER_CEILING = BLOCKS.register("potted_sunflower_ceiling",
            () -> new PottedSunflowerCeilingBlock(fieldProperties()));

    /**
     * The chair takes fieldProperties(), while the table below takes woodProperties(), so the two
     * differ by the m_60999_ call.
     */
    public static final RegistryObject<Block> FEAST_CHAIR = BLOCKS.register("feast_chair",
            () -> new FeastChairBlock(fieldProperties()));

    public static final RegistryObject<Block> FEAST_TABLE = BLOCKS.register("feast_table",
            () -> new FeastTableBlock(woodProperties()));

    /**
     * The large and small maple leaf streamers and the garland reuse streamerProperties(), like
     * the crop streamers.
     */
    public static final RegistryObject<Block> LARGE_MAPLE_LEAF_STREAMER = BLOCKS.register(
            "large_maple_leaf_streamer",
            () -> new LargeMapleLeafStreamerBlock(streamerProperties())
    );

    public static final RegistryObject<Block> SMALL_MAPLE_LEAF_STREAMER = BLOCKS.register(
            "small_maple_leaf_streamer",
            () -> new SmallMapleLeafStreamerBlock(streamerProperties())
    );

    public static final RegistryObject<Block> MAPLE_LEAF_GARLAND = BLOCKS.register(
            "maple_leaf_garland",
            () -> new MapleLeafGarlandBlock(streamerProperties())
    );

    // ---- Tavern Props ----

    public static final RegistryObject<Block> TAVERN_JUG = BLOCKS.register("tavern_jug",
        () -> new ModFacingBlock(tavernPropProperties(),
                Block.m_49796_(5, 0, 4, 11, 11, 14)));

    /**
     * The first shape (4 across, 7 high) and the second (13 across, same height) go to
     * TavernStackableBlock. TAVERN_CUP_EMPTY below passes identical arguments.
     */
    public static final RegistryObject<Block> TAVERN_CUP = BLOCKS.register("tavern_cup",
        () -> new TavernStackableBlock(tavernPropProperties(),
                SHAPE_TAVERN_CUP,
                Block.m_49796_(1.5, 0, 1.5, 14.5, 7, 14.5)));

    public static final RegistryObject<Block> TAVERN_CUP_EMPTY = BLOCKS.register("tavern_cup_empty",
        () -> new TavernStackableBlock(tavernPropProperties(),
                SHAPE_TAVERN_CUP,
                Block.m_49796_(1.5, 0, 1.5, 14.5, 7, 14.5)));

    /**
     * The first shape runs 5.5 to 10.5 across and 5.5 to 15.5 deep (5 by 10) at height 11. The
     * second is 15 across at the same height.
     */
    public static final RegistryObject<Block> TAVERN_PINT = BLOCKS.register("tavern_pint",
        () -> new TavernStackableBlock(tavernPropProperties(),
                Block.m_49796_(5.5, 0, 5.5, 10.5, 11, 15.5),
                Block.m_49796_(0.5, 0, 0.5, 15.5, 11, 15.5)));

    /**
     * Same footprints as the full pint, but both are 8 high instead of 11.
     */
    public static final RegistryObject<Block> TAVERN_PINT_EMPTY = BLOCKS.register("tavern_pint_empty",
        () -> new TavernStackableBlock(tavernPropProperties(),
                Block.m_49796_(5.5, 0, 5.5, 10.5, 8, 15.5),
                Block.m_49796_(0.5, 0, 0.5, 15.5, 8, 15.5)));

    /**
     * The brown, green and red bottles share tavernGlassProperties() and the same two bottle
     * shapes, differing only by registry name.
     */
    public static final RegistryObject<Block> TAVERN_BROWN_BOTTLE = BLOCKS.register("tavern_brown_bottle",
        () -> new TavernStackableBlock(tavernGlassProperties(),
                SHAPE_TAVERN_BOTTLE, SHAPE_TAVERN_BOTTLES));

    public static final RegistryObject<Block> TAVERN_GREEN_BOTTLE = BLOCKS.register("tavern_green_bottle",
        () -> new TavernStackableBlock(tavernGlassProperties(),
                SHAPE_TAVERN_BOTTLE, SHAPE_TAVERN_BOTTLES));

    public static final RegistryObject<Block> TAVERN_RED_BOTTLE = BLOCKS.register("tavern_red_bottle",
        () -> new TavernStackableBlock(tavernGlassProperties(),
                SHAPE_TAVERN_BOTTLE, SHAPE_TAVERN_BOTTLES));

    /**
     * The light comes from TavernLight.level with 14 as its second argument. The three candle
     * bottles, the wall candle and the fireplace all pass 14, while the chandelier passes 15.
     */
    public static final RegistryObject<Block> TAVERN_CANDLE_BROWN_BOTTLE = BLOCKS.register("tavern_candle_brown_bottle",
        () -> new TavernCandleBottleBlock(tavernGlassProperties()
                .m_60953_(s -> TavernLight.level(s, 14))));

    public static final RegistryObject<Block> TAVERN_CANDLE_GREEN_BOTTLE = BLOCKS.register("tavern_candle_green_bottle",
        () -> new TavernCandleBottleBlock(tavernGlassProperties()
                .m_60953_(s -> TavernLight.level(s, 14))));

    public static final RegistryObject<Block> TAVERN_CANDLE_RED_BOTTLE = BLOCKS.register("tavern_candle_red_bottle",
        () -> new TavernCandleBottleBlock(tavernGlassProperties()
                .m_60953_(s -> TavernLight.level(s, 14))));

    /**
     * Unlike the candle bottles, this starts from tavernPropProperties(), so it keeps the wood
     * sound set by fieldProperties().
     */
    public static final RegistryObject<Block> TAVERN_WALL_CANDLE = BLOCKS.register("tavern_wall_candle",
        () -> new TavernWallCandleBlock(tavernPropProperties()
                .m_60953_(s -> TavernLight.level(s, 14))));

    /**
     * Starts from fieldProperties() rather than a tavern factory, and passes 15 to
     * TavernLight.level.
     */
    public static final RegistryObject<Block> TAVERN_CHANDELIER = BLOCKS.register("tavern_chandelier",
        () -> new TavernChandelierBlock(fieldProperties()
                .m_60953_(s -> TavernLight.level(s, 15))));

    public static final RegistryObject<Block> TAVERN_BOAR_HEAD_MOUNT = BLOCKS.register("tavern_boar_head_mount",
        () -> new TavernBoarHeadMountBlock(fieldProperties()));

    // ---- Tavern Furniture ----

    public static final RegistryObject<Block> TAVERN_TABLE = BLOCKS.register("tavern_table",
        () -> new TavernTableBlock(fieldProperties().m_280606_()));

    public static final RegistryObject<Block> TAVERN_BENCH = BLOCKS.register("tavern_bench",
        () -> new TavernBenchBlock(fieldProperties()));

    public static final RegistryObject<Block> TAVERN_STOOL = BLOCKS.register("tavern_stool",
        () -> new TavernStoolBlock(fieldProperties()));

    /**
     * ModFacingBlock over the full-cube shape, with m_280606_() appended. The corner counter below
     * reuses both the shape and the chained call through its own class.
     */
    public static final RegistryObject<Block> TAVERN_COUNTER = BLOCKS.register("tavern_counter",
        () -> new ModFacingBlock(fieldProperties().m_280606_(), SHAPE_TAVERN_COUNTER));

    public static final RegistryObject<Block> TAVERN_LEFT_CORNER_COUNTER = BLOCKS.register("tavern_left_corner_counter",
        () -> new TavernCornerCounterBlock(fieldProperties().m_280606_(), SHAPE_TAVERN_COUNTER));

    public static final RegistryObject<Block> TAVERN_COUNTER_DOOR = BLOCKS.register("tavern_counter_door",
        () -> new TavernCounterDoorBlock(fieldProperties()));

    /**
     * The small keg is a ModFacingBlock with SHAPE_TAVERN_KEG. The big keg and the keg station
     * have their own classes and no shape argument.
     */
    public static final RegistryObject<Block> TAVERN_KEG = BLOCKS.register("tavern_keg",
        () -> new ModFacingBlock(fieldProperties(), SHAPE_TAVERN_KEG));

    public static final RegistryObject<Block> TAVERN_BIG_KEG = BLOCKS.register("tavern_big_keg",
        () -> new TavernBigKegBlock(fieldProperties()));

    public static final RegistryObject<Block> TAVERN_KEG_STATION = BLOCKS.register("tavern_keg_station",
        () -> new TavernKegStationBlock(fieldProperties()));

    /**
     * TAVERN_CABINET and TAVERN_CABINET_EMPTY are the same class with the same properties,
     * separated only by name.
     */
    public static final RegistryObject<Block> TAVERN_CABINET = BLOCKS.register("tavern_cabinet",
        () -> new TavernCabinetBlock(fieldProperties()));

    public static final RegistryObject<Block> TAVERN_CABINET_EMPTY = BLOCKS.register("tavern_cabinet_empty",
        () -> new TavernCabinetBlock(fieldProperties()));

    /**
     * The only TavernLight block built on properties() instead of fieldProperties().
     */
    public static final RegistryObject<Block> TAVERN_FIREPLACE = BLOCKS.register("tavern_fireplace",
        () -> new TavernFireplaceBlock(properties()
                .m_60953_(s -> TavernLight.level(s, 14))));

    public static final RegistryObject<Block> TAVERN_DOOR = BLOCKS.register("tavern_door",
        () -> new TavernDoorBlock(fieldProperties()));

    public static final RegistryObject<Block> TAVERN_SIGNBOARD = BLOCKS.register("tavern_signboard",
        () -> new TavernSignboardBlock(fieldProperties()));

    // Bushes

    public static final RegistryObject<Block> NORMAL_BUSH = registerPlant("normal_bush");
    /**
     * Each bush is built by registerPlant, so all five are the same BushBlock type over
     * plantProperties(), distinguished only by name.
     */
    public static final RegistryObject<Block> BLOOM_BUSH = registerPlant("bloom_bush");
    public static final RegistryObject<Block> COLD_BLOOM_BUSH = registerPlant("cold_bloom_bush");
    public static final RegistryObject<Block> WARM_BLOOM_BUSH = registerPlant("warm_bloom_bush");
    public static final RegistryObject<Block> RAINBOW_BLOOM_BUSH = registerPlant("rainbow_bloom_bush");
    
    /**
     * SoundType's constructor takes volume and pitch (both 1.0 here), then five sound events in
     * the order break, step, place, hit, fall.
     */
    private static final SoundType ANVIL_SOUND =
        new SoundType(
                1.0F,
                1.0F,
                SoundEvents.f_12442_,
                SoundEvents.f_12450_,
                SoundEvents.f_11669_,
                SoundEvents.f_12446_,
                SoundEvents.f_12445_
                );

    
    /**
     * properties() followed by ANVIL_SOUND, shared by the anvil and the reforge.
     */
    private static BlockBehaviour.Properties anvilProperties() {
        return properties().m_60918_(ANVIL_SOUND);
    }
    /**
     * The base for the stone-like blocks. Each call runs the whole chain again from m_284310_(),
     * so blocks that append a light function do it on the result of their own call. The four
     * predicate lambdas answer false for any state, level and position; the first also takes a
     * fourth argument.
     */
    private static BlockBehaviour.Properties properties() {
        return BlockBehaviour.Properties.m_284310_()
                .m_284180_(MapColor.f_283947_)
                .m_60913_(1.5f, 6.0f)
                .m_60999_()
                .m_60955_()
                .m_60988_()
                .m_60922_((state, level, pos, type) -> false)
                .m_60924_((state, level, pos) -> false)
                .m_60960_((state, level, pos) -> false)
                .m_60971_((state, level, pos) -> false);
    }
    
    /**
     * The same chain as properties(), but with a different map color, m_60913_ values of 2.0 and
     * 3.0, and SoundType.f_56736_.
     */
    private static BlockBehaviour.Properties woodProperties() {
        return BlockBehaviour.Properties.m_284310_()
                .m_284180_(MapColor.f_283825_)
                .m_60913_(2.0f, 3.0f)
                .m_60918_(SoundType.f_56736_)
                .m_60999_()
                .m_60955_()
                .m_60988_()
                .m_60922_((state, level, pos, type) -> false)
                .m_60924_((state, level, pos) -> false)
                .m_60960_((state, level, pos) -> false)
                .m_60971_((state, level, pos) -> false);
    }
    /**
     * Repeats properties() in full rather than calling it, and adds a light function that reads
     * BlacksmithFurnaceBlock.LIT from the state. Example: a state with LIT true yields 15, and one
     * with LIT false yields 0.
     */
    private static BlockBehaviour.Properties furnaceProperties() {
        return BlockBehaviour.Properties.m_284310_()
                .m_284180_(MapColor.f_283947_)
                .m_60913_(1.5f, 6.0f)
                .m_60999_()
                .m_60955_()
                .m_60988_()
                .m_60953_(state ->
                        state.m_61143_(BlacksmithFurnaceBlock.LIT) ? 15 : 0)
                .m_60922_((state, level, pos, type) -> false)
                .m_60924_((state, level, pos) -> false)
                .m_60960_((state, level, pos) -> false)
                .m_60971_((state, level, pos) -> false);
    }
    /**
     * Shares its name with register(IEventBus). Java picks between them by argument types, so the
     * two never collide. It wraps the shape in a ModFacingBlock with properties().
     */
    private static RegistryObject<Block> register(String name, VoxelShape shape) {
        return BLOCKS.register(name, () ->
                new ModFacingBlock(properties(), shape));
    }

    /**
     * The counterpart supplier is passed through unresolved, so WaterToggleStatueBlock receives a
     * Supplier rather than a Block. This is what allows each pair of statues to reference each
     * other.
     */
    private static RegistryObject<Block> registerToggle(String name, VoxelShape shape, Supplier<Block> counterpart) {
        return BLOCKS.register(name, () ->
                new WaterToggleStatueBlock(properties(), shape, counterpart));
    }

    /**
     * Same as register(String, VoxelShape) but builds a ModSimpleBlock; WHITE_PILLAR is its only
     * caller here.
     */
    private static RegistryObject<Block> registerSimple(String name, VoxelShape shape) {
        return BLOCKS.register(name, () ->
                new ModSimpleBlock(properties(), shape));
                }
    
    /**
     * No m_60913_, m_60999_ or m_60988_ call. It has m_60910_ and m_60966_ instead, plus
     * SoundType.f_56740_ and its own map color.
     */
    private static BlockBehaviour.Properties plantProperties() {
        return BlockBehaviour.Properties.m_284310_()
            .m_284180_(MapColor.f_283915_)
            .m_60910_()
            .m_60966_()
            .m_60918_(SoundType.f_56740_)
            .m_60955_()
            .m_60922_((s, l, p, e) -> false)
            .m_60924_((s, l, p) -> false)
            .m_60960_((s, l, p) -> false)
            .m_60971_((s, l, p) -> false);
            }

    /**
     * Matches plantProperties() step for step except for the map color and SoundType.f_56736_.
     */
    private static BlockBehaviour.Properties broomProperties() {
        return BlockBehaviour.Properties.m_284310_()
                .m_284180_(MapColor.f_283825_)
                .m_60910_()
                .m_60966_()
                .m_60918_(SoundType.f_56736_)
                .m_60955_()
                .m_60922_((s, l, p, e) -> false)
                .m_60924_((s, l, p) -> false)
                .m_60960_((s, l, p) -> false)
                .m_60971_((s, l, p) -> false);
    }

    /**
     * The shared base for the field, feast and tavern entries, and for tavernPropProperties(),
     * tavernGlassProperties() and hayProperties(), which append settings to its result.
     */
    private static BlockBehaviour.Properties fieldProperties() {
        return BlockBehaviour.Properties.m_284310_()
                .m_284180_(MapColor.f_283825_)
                .m_60913_(2.0f, 3.0f)
                .m_60918_(SoundType.f_56736_)
                .m_60955_()
                .m_60988_()
                .m_60922_((s, l, p, e) -> false)
                .m_60924_((s, l, p) -> false)
                .m_60960_((s, l, p) -> false)
                .m_60971_((s, l, p) -> false);
    }

    /**
     * fieldProperties() plus m_60978_(0.5f), used by the jug, the cups, the pints and the wall
     * candle.
     */
    private static BlockBehaviour.Properties tavernPropProperties() {
        return fieldProperties().m_60978_(0.5f);
    }

    /**
     * Sets m_60978_ to 0.3 and applies SoundType.f_56744_ after the wood sound that
     * fieldProperties() already set, so the glass sound is the last one applied.
     */
    private static BlockBehaviour.Properties tavernGlassProperties() {
        return fieldProperties().m_60978_(0.3f).m_60918_(SoundType.f_56744_);
    }

    /**
     * Map color and sound are set again after fieldProperties() has set its own, so the hay color
     * and SoundType.f_56740_ are the last values applied.
     */
    private static BlockBehaviour.Properties hayProperties() {
        return fieldProperties()
                .m_284180_(MapColor.f_283832_)
                .m_60978_(0.5f)
                .m_60918_(SoundType.f_56740_);
    }

    /**
     * Identical to plantProperties() except for the extra m_60988_() call.
     */
    private static BlockBehaviour.Properties streamerProperties() {
        return BlockBehaviour.Properties.m_284310_()
                .m_284180_(MapColor.f_283915_)
                .m_60910_()
                .m_60966_()
                .m_60918_(SoundType.f_56740_)
                .m_60955_()
                .m_60988_()
                .m_60922_((s, l, p, e) -> false)
                .m_60924_((s, l, p) -> false)
                .m_60960_((s, l, p) -> false)
                .m_60971_((s, l, p) -> false);
    }

    /**
     * Every caller gets a fresh BushBlock built from its own plantProperties() call, registered
     * under the given name.
     */
    private static RegistryObject<Block> registerPlant(String name) {
        return BLOCKS.register(name, () -> new BushBlock(plantProperties()));
    }

    /**
     * Must be called with the mod event bus. Until it is, BLOCKS has no listener for the registry
     * event, so none of the suppliers above run and no RegistryObject here resolves to a block.
     */
    public static void register(IEventBus modEventBus) {
        BLOCKS.register(modEventBus);
    }
}
