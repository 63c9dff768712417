/*
 * Starts the mod and wires up its client-side behaviour. The constructor hands the mod event bus
 * to each content registry, sets up networking and hooks common setup. Two nested static
 * subscriber classes handle client events. ClientModEvents runs during loading to bind a menu
 * screen, assign render layers, register renderers and install dye tint handlers for blocks and
 * items. ClientForgeEvents runs on client ticks and block highlighting: it keeps one looping sound
 * per nearby matching block, draws a multiblock dummy's mining crack on its master block, and
 * hides selection outlines for multiblock furniture, holding its sound map and crack fields in
 * static state across ticks.
 */
package com.fenratec.fenratec;

import com.mojang.logging.LogUtils;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.screens.MenuScreens;
import net.minecraft.client.renderer.ItemBlockRenderTypes;
import net.minecraft.client.renderer.RenderType;
import net.minecraft.core.BlockPos;
import net.minecraft.world.item.DyeColor;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.HitResult;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.client.event.EntityRenderersEvent;
import net.minecraftforge.client.event.RegisterColorHandlersEvent;
import net.minecraftforge.client.event.RenderHighlightEvent;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.event.lifecycle.FMLClientSetupEvent;
import net.minecraftforge.fml.event.lifecycle.FMLCommonSetupEvent;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;

import org.slf4j.Logger;

/**
 * Forge creates this class once at load and passes in the loading context, whose mod event bus the
 * constructor wires up.
 */
@Mod(LegendaryFurnitures.MODID)
public class LegendaryFurnitures {
    public static final String MODID = "fenratec";
    /**
     * In the shown code only commonSetup writes to this logger.
     */
    private static final Logger LOGGER = LogUtils.getLogger();

    /**
     * Each registry helper gets the same mod event bus, and the calls run in the listed order:
     * blocks first, then items and block entities. ModNetwork.register is the only call made
     * without the bus.
     */
    public LegendaryFurnitures(FMLJavaModLoadingContext context) {
        IEventBus modEventBus = context.getModEventBus();
        ModBlocks.register(modEventBus);
        ModItems.register(modEventBus);
        ModBlockEntities.register(modEventBus);
        ModCreativeTabs.register(modEventBus);
        ModSounds.register(modEventBus);
        ModMenuTypes.register(modEventBus);
        ModEntities.register(modEventBus);
        ModParticles.register(modEventBus);
        ModNetwork.register();

        // commonSetup is attached as a mod-bus listener, so it runs later, when
        // FMLCommonSetupEvent fires, not during construction.
        modEventBus.addListener(this::commonSetup);

        // Registers this instance on the game event bus, where Forge looks for @SubscribeEvent
        // instance methods. ClientForgeEvents is found separately through its own annotation.
        MinecraftForge.EVENT_BUS.register(this);
    }

    /**
     * Common setup only logs a line; no other setup work happens on this path.
     */
    private void commonSetup(FMLCommonSetupEvent event) {
        LOGGER.info("Legendary Furnitures loaded!");
    }

    /**
     * Subscribed to the mod event bus and loaded only on the physical client, so these handlers
     * run during loading and registration and never on a dedicated server.
     */
    @Mod.EventBusSubscriber(modid = MODID, bus = Mod.EventBusSubscriber.Bus.MOD, value = Dist.CLIENT)
    public static class ClientModEvents {

        @SubscribeEvent
        public static void onClientSetup(FMLClientSetupEvent event) {
            // The menu type is bound to the BlacksmithFurnaceScreen constructor inside
            // enqueueWork, which defers it to the main thread after the event. The render-layer
            // calls below run directly inside the handler.
            event.enqueueWork(() -> MenuScreens.m_96206_(ModMenuTypes.BLACKSMITH_FURNACE.get(), BlacksmithFurnaceScreen::new));

            // Every block listed in this method gets the same RenderType, the one returned by
            // RenderType.m_110463_(). A new block that needs that type has to be added to this
            // list by hand.
            ItemBlockRenderTypes.setRenderLayer(ModBlocks.WHALE_STATUE_WATER.get(), RenderType.m_110463_());
            ItemBlockRenderTypes.setRenderLayer(ModBlocks.DOLPHIN_STATUE_WATER_1.get(), RenderType.m_110463_());
            ItemBlockRenderTypes.setRenderLayer(ModBlocks.DOLPHIN_STATUE_WATER_2.get(), RenderType.m_110463_());
            ItemBlockRenderTypes.setRenderLayer(ModBlocks.FOUNTAIN_WATER_TOP.get(), RenderType.m_110463_());
            ItemBlockRenderTypes.setRenderLayer(ModBlocks.TIERED_FOUNTAIN.get(), RenderType.m_110463_());
            ItemBlockRenderTypes.setRenderLayer(ModBlocks.TIERED_FOUNTAIN_ANGEL.get(), RenderType.m_110463_());
            ItemBlockRenderTypes.setRenderLayer(ModBlocks.TIERED_FOUNTAIN_WATER.get(), RenderType.m_110463_());
            ItemBlockRenderTypes.setRenderLayer(ModBlocks.NORMAL_BUSH.get(), RenderType.m_110463_());
            ItemBlockRenderTypes.setRenderLayer(ModBlocks.BLOOM_BUSH.get(), RenderType.m_110463_());
            ItemBlockRenderTypes.setRenderLayer(ModBlocks.COLD_BLOOM_BUSH.get(), RenderType.m_110463_());
            ItemBlockRenderTypes.setRenderLayer(ModBlocks.WARM_BLOOM_BUSH.get(), RenderType.m_110463_());
            ItemBlockRenderTypes.setRenderLayer(ModBlocks.RAINBOW_BLOOM_BUSH.get(), RenderType.m_110463_());

            // Blacksmith Blocks
            ItemBlockRenderTypes.setRenderLayer(ModBlocks.BLACKSMITH_FURNACE.get(), RenderType.m_110463_());
            ItemBlockRenderTypes.setRenderLayer(ModBlocks.BLACKSMITH_REFORGE.get(), RenderType.m_110463_());
            ItemBlockRenderTypes.setRenderLayer(ModBlocks.MEGA_BLAST_FURNACE.get(), RenderType.m_110463_());
            ItemBlockRenderTypes.setRenderLayer(ModBlocks.MEGA_BLAST_FURNACE_TOP.get(), RenderType.m_110463_());
            ItemBlockRenderTypes.setRenderLayer(ModBlocks.BELLOWS.get(), RenderType.m_110463_());
            ItemBlockRenderTypes.setRenderLayer(ModBlocks.BLACKSMITH_ARMORSTAND.get(), RenderType.m_110463_());
            ItemBlockRenderTypes.setRenderLayer(ModBlocks.BLACKSMITH_HEARTH.get(), RenderType.m_110463_());
            ItemBlockRenderTypes.setRenderLayer(ModBlocks.BLACKSMITH_SHELF.get(), RenderType.m_110463_());
            ItemBlockRenderTypes.setRenderLayer(ModBlocks.BLACKSMITH_SHELF_LONG.get(), RenderType.m_110463_());
            ItemBlockRenderTypes.setRenderLayer(ModBlocks.BLACKSMITH_WORKTABLE.get(), RenderType.m_110463_());
            ItemBlockRenderTypes.setRenderLayer(ModBlocks.BLACKSMITH_WORKTABLE_LONG.get(), RenderType.m_110463_());
            ItemBlockRenderTypes.setRenderLayer(ModBlocks.BLACKSMITH_LOG_HOLDER.get(), RenderType.m_110463_());
            ItemBlockRenderTypes.setRenderLayer(ModBlocks.BLACKSMITH_SWORD_RACK.get(), RenderType.m_110463_());
            ItemBlockRenderTypes.setRenderLayer(ModBlocks.BLACKSMITH_SWORD_RACK_EMPTY.get(), RenderType.m_110463_());
            ItemBlockRenderTypes.setRenderLayer(ModBlocks.BLACKSMITH_WATER_BARREL.get(), RenderType.m_110463_());
            ItemBlockRenderTypes.setRenderLayer(ModBlocks.BLACKSMITH_TOOL_BOARD.get(), RenderType.m_110463_());
            ItemBlockRenderTypes.setRenderLayer(ModBlocks.BLACKSMITH_TOOL_BOARD_LONG.get(), RenderType.m_110463_());
            ItemBlockRenderTypes.setRenderLayer(ModBlocks.BLACKSMITH_SWORD_WALL_MOUNT_VERTICAL.get(), RenderType.m_110463_());
            ItemBlockRenderTypes.setRenderLayer(ModBlocks.BLACKSMITH_SWORD_WALL_MOUNT_HORIZONTAL.get(), RenderType.m_110463_());

            // Bird Decoration Blocks
            ItemBlockRenderTypes.setRenderLayer(ModBlocks.DUCK_NESTS.get(), RenderType.m_110463_());

            // Froggy Chair Blocks
            ItemBlockRenderTypes.setRenderLayer(ModBlocks.FLOWER_BASKET.get(), RenderType.m_110463_());
            ItemBlockRenderTypes.setRenderLayer(ModBlocks.FROG_BACKSWAG.get(), RenderType.m_110463_());

            // Farmers Market Blocks
            ItemBlockRenderTypes.setRenderLayer(ModBlocks.BROOM_WALL.get(), RenderType.m_110463_());
            ItemBlockRenderTypes.setRenderLayer(ModBlocks.BROOM_GROUND.get(), RenderType.m_110463_());

            // Farm Blocks
            ItemBlockRenderTypes.setRenderLayer(ModBlocks.FIELD_BASKET.get(), RenderType.m_110463_());
            ItemBlockRenderTypes.setRenderLayer(ModBlocks.FIELD_TABLE.get(), RenderType.m_110463_());
            ItemBlockRenderTypes.setRenderLayer(ModBlocks.FIELD_CHAIR.get(), RenderType.m_110463_());
            ItemBlockRenderTypes.setRenderLayer(ModBlocks.FIELD_SIGNPOST.get(), RenderType.m_110463_());
            ItemBlockRenderTypes.setRenderLayer(ModBlocks.FIELD_LANTERN_FLOOR.get(), RenderType.m_110463_());
            ItemBlockRenderTypes.setRenderLayer(ModBlocks.FIELD_LANTERN_CEILING.get(), RenderType.m_110463_());
            ItemBlockRenderTypes.setRenderLayer(ModBlocks.FIELD_BIRDHOUSE.get(), RenderType.m_110463_());
            ItemBlockRenderTypes.setRenderLayer(ModBlocks.FIELD_HAYSTACK.get(), RenderType.m_110463_());
            ItemBlockRenderTypes.setRenderLayer(ModBlocks.FIELD_SCARECROW.get(), RenderType.m_110463_());
            ItemBlockRenderTypes.setRenderLayer(ModBlocks.FIELD_WINDMILL.get(), RenderType.m_110463_());
            ItemBlockRenderTypes.setRenderLayer(ModBlocks.FIELD_WINDMILL_TOP.get(), RenderType.m_110463_());
            ItemBlockRenderTypes.setRenderLayer(ModBlocks.LARGE_CROP_STREAMER.get(), RenderType.m_110463_());
            ItemBlockRenderTypes.setRenderLayer(ModBlocks.SMALL_CROP_STREAMER.get(), RenderType.m_110463_());
            ItemBlockRenderTypes.setRenderLayer(ModBlocks.WOODEN_CART.get(), RenderType.m_110463_());
            ItemBlockRenderTypes.setRenderLayer(ModBlocks.WOODEN_FENCED_CART.get(), RenderType.m_110463_());
            ItemBlockRenderTypes.setRenderLayer(ModBlocks.WOODEN_WAGON.get(), RenderType.m_110463_());
            ItemBlockRenderTypes.setRenderLayer(ModBlocks.WOODEN_COVERED_WAGON.get(), RenderType.m_110463_());

            // Tavern Blocks
            ItemBlockRenderTypes.setRenderLayer(ModBlocks.TAVERN_JUG.get(), RenderType.m_110463_());
            ItemBlockRenderTypes.setRenderLayer(ModBlocks.TAVERN_CUP.get(), RenderType.m_110463_());
            ItemBlockRenderTypes.setRenderLayer(ModBlocks.TAVERN_CUP_EMPTY.get(), RenderType.m_110463_());
            ItemBlockRenderTypes.setRenderLayer(ModBlocks.TAVERN_PINT.get(), RenderType.m_110463_());
            ItemBlockRenderTypes.setRenderLayer(ModBlocks.TAVERN_PINT_EMPTY.get(), RenderType.m_110463_());
            ItemBlockRenderTypes.setRenderLayer(ModBlocks.TAVERN_BROWN_BOTTLE.get(), RenderType.m_110463_());
            ItemBlockRenderTypes.setRenderLayer(ModBlocks.TAVERN_GREEN_BOTTLE.get(), RenderType.m_110463_());
            ItemBlockRenderTypes.setRenderLayer(ModBlocks.TAVERN_RED_BOTTLE.get(), RenderType.m_110463_());
            ItemBlockRenderTypes.setRenderLayer(ModBlocks.TAVERN_COUNTER.get(), RenderType.m_110463_());
            ItemBlockRenderTypes.setRenderLayer(ModBlocks.TAVERN_LEFT_CORNER_COUNTER.get(), RenderType.m_110463_());
            ItemBlockRenderTypes.setRenderLayer(ModBlocks.TAVERN_STOOL.get(), RenderType.m_110463_());
            ItemBlockRenderTypes.setRenderLayer(ModBlocks.TAVERN_BENCH.get(), RenderType.m_110463_());
            ItemBlockRenderTypes.setRenderLayer(ModBlocks.TAVERN_KEG.get(), RenderType.m_110463_());
            ItemBlockRenderTypes.setRenderLayer(ModBlocks.TAVERN_BOAR_HEAD_MOUNT.get(), RenderType.m_110463_());
            ItemBlockRenderTypes.setRenderLayer(ModBlocks.TAVERN_CANDLE_BROWN_BOTTLE.get(), RenderType.m_110463_());
            ItemBlockRenderTypes.setRenderLayer(ModBlocks.TAVERN_CANDLE_GREEN_BOTTLE.get(), RenderType.m_110463_());
            ItemBlockRenderTypes.setRenderLayer(ModBlocks.TAVERN_CANDLE_RED_BOTTLE.get(), RenderType.m_110463_());
            ItemBlockRenderTypes.setRenderLayer(ModBlocks.TAVERN_WALL_CANDLE.get(), RenderType.m_110463_());
            ItemBlockRenderTypes.setRenderLayer(ModBlocks.TAVERN_CHANDELIER.get(), RenderType.m_110463_());
            ItemBlockRenderTypes.setRenderLayer(ModBlocks.TAVERN_TABLE.get(), RenderType.m_110463_());
            ItemBlockRenderTypes.setRenderLayer(ModBlocks.TAVERN_BIG_KEG.get(), RenderType.m_110463_());
            ItemBlockRenderTypes.setRenderLayer(ModBlocks.TAVERN_CABINET.get(), RenderType.m_110463_());
            ItemBlockRenderTypes.setRenderLayer(ModBlocks.TAVERN_CABINET_EMPTY.get(), RenderType.m_110463_());
            ItemBlockRenderTypes.setRenderLayer(ModBlocks.TAVERN_FIREPLACE.get(), RenderType.m_110463_());
            ItemBlockRenderTypes.setRenderLayer(ModBlocks.TAVERN_DOOR.get(), RenderType.m_110463_());
            ItemBlockRenderTypes.setRenderLayer(ModBlocks.TAVERN_COUNTER_DOOR.get(), RenderType.m_110463_());
            ItemBlockRenderTypes.setRenderLayer(ModBlocks.TAVERN_KEG_STATION.get(), RenderType.m_110463_());
            ItemBlockRenderTypes.setRenderLayer(ModBlocks.TAVERN_SIGNBOARD.get(), RenderType.m_110463_());
            ItemBlockRenderTypes.setRenderLayer(ModBlocks.WOODEN_STALL_CART.get(), RenderType.m_110463_());
            ItemBlockRenderTypes.setRenderLayer(ModBlocks.WOODEN_CARRIAGE.get(), RenderType.m_110463_());

            // Thanksgiving blocks
            ItemBlockRenderTypes.setRenderLayer(ModBlocks.ACORN_LANTERN.get(), RenderType.m_110463_());
            ItemBlockRenderTypes.setRenderLayer(ModBlocks.BERRY_PUMPKIN_PIE.get(), RenderType.m_110463_());
            ItemBlockRenderTypes.setRenderLayer(ModBlocks.CORNUCOPIA.get(), RenderType.m_110463_());
            ItemBlockRenderTypes.setRenderLayer(ModBlocks.PILGRIM_GNOME.get(), RenderType.m_110463_());
            ItemBlockRenderTypes.setRenderLayer(ModBlocks.TURKEY_FEAST.get(), RenderType.m_110463_());
            ItemBlockRenderTypes.setRenderLayer(ModBlocks.TURKEY_PLUSHIE.get(), RenderType.m_110463_());
            ItemBlockRenderTypes.setRenderLayer(ModBlocks.POTTED_SUNFLOWER_FLOOR.get(), RenderType.m_110463_());
            ItemBlockRenderTypes.setRenderLayer(ModBlocks.POTTED_SUNFLOWER_CEILING.get(), RenderType.m_110463_());
            ItemBlockRenderTypes.setRenderLayer(ModBlocks.FEAST_CHAIR.get(), RenderType.m_110463_());
            ItemBlockRenderTypes.setRenderLayer(ModBlocks.FEAST_TABLE.get(), RenderType.m_110463_());
            ItemBlockRenderTypes.setRenderLayer(ModBlocks.LARGE_MAPLE_LEAF_STREAMER.get(), RenderType.m_110463_());
            ItemBlockRenderTypes.setRenderLayer(ModBlocks.SMALL_MAPLE_LEAF_STREAMER.get(), RenderType.m_110463_());
            ItemBlockRenderTypes.setRenderLayer(ModBlocks.MAPLE_LEAF_GARLAND.get(), RenderType.m_110463_());
        }

        /**
         * Forge calls these renderer constructors when it builds renderers, so each renderer class
         * needs a constructor matching the factory shape the event expects.
         */
        @SubscribeEvent
        public static void onRegisterRenderers(EntityRenderersEvent.RegisterRenderers event) {
            // Three block-entity types and one entity type, SEAT, are bound here. Any type without
            // an entry gets no custom renderer from this method.
            event.registerBlockEntityRenderer(ModBlockEntities.BLACKSMITH_FORGE.get(), BlacksmithForgeRenderer::new);
            event.registerEntityRenderer(ModEntities.SEAT.get(), SeatRenderer::new);
            event.registerBlockEntityRenderer(ModBlockEntities.FIELD_SIGNPOST.get(), FieldSignpostRenderer::new);
            event.registerBlockEntityRenderer(ModBlockEntities.MARKET_PROP.get(), MarketPropRenderer::new);
        }

        // Tint index 1 takes the dye color stored in the block state; other indices stay untinted.
        @SubscribeEvent
        public static void onRegisterBlockColors(RegisterColorHandlersEvent.Block event) {
            // One lambda serves every block listed after it. level and pos are ignored, so the
            // colour depends only on the block state: for tint index FurnitureDye.TINT it is
            // FurnitureDye.rgb of the state's colour.
            event.register((state, level, pos, tintIndex) -> {
                if (tintIndex == FurnitureDye.TINT) {
                    // The colour is read straight from the state through
                    // m_61143_(FurnitureDye.COLOR), so every block in the list below must declare
                    // that property in its state definition.
                    DyeColor color = state.m_61143_(FurnitureDye.COLOR);
                    return FurnitureDye.rgb(color);
                }
                // 0xFFFFFFFF is opaque white; it multiplies texture colours by one, so every other
                // tint index is drawn unchanged.
                return 0xFFFFFFFF;
            },
                    ModBlocks.FIELD_SCARECROW.get(),
                    ModBlocks.FIELD_BIRDHOUSE.get(),
                    ModBlocks.FIELD_TABLE.get(),
                    ModBlocks.FIELD_BASKET.get(),
                    ModBlocks.FIELD_WINDMILL.get(),
                    ModBlocks.FIELD_WINDMILL_TOP.get(),
                    ModBlocks.FIELD_HAYSTACK.get(),
                    ModBlocks.FIELD_LANTERN_FLOOR.get(),
                    ModBlocks.FIELD_LANTERN_CEILING.get(),
                    ModBlocks.LARGE_CROP_STREAMER.get(),
                    ModBlocks.SMALL_CROP_STREAMER.get(),
                    ModBlocks.FEAST_CHAIR.get(),
                    ModBlocks.MAPLE_LEAF_GARLAND.get(),
                    ModBlocks.BERRY_PUMPKIN_PIE.get(),
                    ModBlocks.PILGRIM_GNOME.get()
            );
        }

        /**
         * Items have no placed block state, so the item handler takes its colour from the stack
         * through FurnitureDye.fromStack. Its item list is kept separately from the block list and
         * has to be updated by hand when a dyeable item is added.
         */
        @SubscribeEvent
        public static void onRegisterItemColors(RegisterColorHandlersEvent.Item event) {
            event.register((stack, tint) -> {
                if (tint == FurnitureDye.TINT) {
                    DyeColor color = FurnitureDye.fromStack(stack);
                    return FurnitureDye.rgb(color);
                }
                // The same opaque-white fallback as the block handler, for every tint index other
                // than FurnitureDye.TINT.
                return 0xFFFFFFFF;
            },
                    ModItems.FIELD_SCARECROW.get(),
                    ModItems.FIELD_BIRDHOUSE.get(),
                    ModItems.FIELD_TABLE.get(),
                    ModItems.FIELD_BASKET.get(),
                    ModItems.FIELD_WINDMILL.get(),
                    ModItems.FIELD_HAYSTACK.get(),
                    ModItems.FIELD_LANTERN.get(),
                    ModItems.LARGE_CROP_STREAMER.get(),
                    ModItems.SMALL_CROP_STREAMER.get(),
                    ModItems.WOODEN_COVERED_WAGON.get(),
                    ModItems.WOODEN_STALL_CART.get(),
                    ModItems.WOODEN_CARRIAGE.get(),
                    ModItems.FEAST_TABLE.get(),
                    ModItems.FEAST_CHAIR.get(),
                    ModItems.MAPLE_LEAF_GARLAND.get(),
                    ModItems.BERRY_PUMPKIN_PIE.get(),
                    ModItems.PILGRIM_GNOME.get()
            );
        }
    }

    /**
     * This group runs on the game event bus and only on the physical client. Its static state
     * lives for the whole client session; the looping sounds are forgotten while no world is
     * joined, since leaving one stops every sound.
     */
    @Mod.EventBusSubscriber(modid = MODID, bus = Mod.EventBusSubscriber.Bus.FORGE, value = Dist.CLIENT)
    public static class ClientForgeEvents {

        /**
         * Maps each matching block position, stored in its m_7949_ form, to the looping sound
         * started for it. Only onClientTick reads or changes this map. It is emptied without
         * stopping its sounds when f_91073_ or f_91074_ is null.
         */
        private static final Map<BlockPos, WhaleStatueLoopingSound> playingSounds = new HashMap<>();
        /**
         * Counts client ticks until the next neighbourhood scan. Starting at 0 makes the very
         * first end-phase tick scan at once.
         */
        private static int waterScanTimer = 0;

        /**
         * Compares by identity against seven registered blocks, fetched afresh on each call.
         * Adding a block here is enough for the next scan to give it a sound.
         */
        private static boolean isWaterSoundBlock(Block block) {
            return block == ModBlocks.WHALE_STATUE_WATER.get() || block == ModBlocks.FOUNTAIN_WATER.get()
                    || block == ModBlocks.TIERED_FOUNTAIN_ANGEL.get() || block == ModBlocks.TIERED_FOUNTAIN.get()
                    || block == ModBlocks.TIERED_FOUNTAIN_WATER.get() || block == ModBlocks.DOLPHIN_STATUE_WATER_1.get()
                    || block == ModBlocks.DOLPHIN_STATUE_WATER_2.get();
        }

        @SubscribeEvent
        public static void onClientTick(TickEvent.ClientTickEvent event) {
            // Client ticks fire in START and END phases; returning on START makes the work run
            // once per tick, after that tick's game logic.
            if (event.phase != TickEvent.Phase.END) return;
            Minecraft mc = Minecraft.m_91087_();
            // With no f_91073_ or no f_91074_ there is nothing to scan. The map is cleared so old
            // entries don't carry into the next world. The timer keeps its value, because this
            // return comes before the decrement.
            if (mc.f_91073_ == null || mc.f_91074_ == null) {
                playingSounds.clear();
                return;
            }

            // Decrement first, then test. After a scan sets the timer to 10, the next nine ticks
            // bring it down from 9 to 1 and return early, and the tenth brings it to 0 and scans.
            // Scans therefore run every tenth end-phase tick.
            if (--waterScanTimer > 0) return;
            waterScanTimer = 10;

            // The scan covers a cube from -16 to +16 on each axis around the m_20183_ position of
            // f_91074_. That is tens of thousands of block reads per scan, and the timer above
            // limits this to one scan per ten ticks.
            BlockPos playerPos = mc.f_91074_.m_20183_();
            Iterable<BlockPos> nearbyBlocks = BlockPos.m_121940_(
                    playerPos.m_7918_(-16, -16, -16), playerPos.m_7918_(16, 16, 16)
            );
            // Holds the positions matched in this scan. After the loop, any entry in playingSounds
            // that is not in this set is stopped and dropped.
            Set<BlockPos> foundStatues = new HashSet<>();
            for (BlockPos pos : nearbyBlocks) {
                // Each position's block is read from f_91073_; a block that doesn't match leaves
                // the sound map untouched.
                Block block = mc.f_91073_.m_8055_(pos).m_60734_();
                if (isWaterSoundBlock(block)) {
                    foundStatues.add(pos.m_7949_());
                    // At most one looping sound is kept per position, so a rescan never starts a
                    // second copy; one that the sound engine has since stopped is started again.
                    WhaleStatueLoopingSound playing = playingSounds.get(pos.m_7949_());
                    if (playing == null || !mc.m_91106_().m_120403_(playing)) {
                        // A restart always creates a new sound object rather than replaying the
                        // old one, and put replaces the map entry for that position.
                        WhaleStatueLoopingSound sound = new WhaleStatueLoopingSound(pos.m_7949_());
                        mc.m_91106_().m_120367_(sound);
                        playingSounds.put(pos.m_7949_(), sound);
                    }
                }
            }
            // Runs after every scan. A sound whose position held no matching block this time,
            // because the block changed or f_91074_ moved so the position left the cube, is passed
            // to m_120399_ and its entry removed. Example: moving 17 blocks away along one axis
            // puts a statue out of range, so its sound stops at the next scan.
            playingSounds.entrySet().removeIf(entry -> {
                if (!foundStatues.contains(entry.getKey())) {
                    mc.m_91106_().m_120399_(entry.getValue());
                    return true;
                }
                return false;
            });
        }

        /**
         * These three fields hold the dummy being mined, its master position and the mining
         * progress from 0 to 1. clearCrack and onMultiblockBreakOverlay share them and reset them
         * together; crackDummy is null while no crack is shown.
         */
        private static BlockPos crackDummy = null;
        private static BlockPos crackMaster = null;
        private static float crackProgress = 0f;

        /**
         * Only a MultiblockDummyBlock can yield a master, through
         * MultiblockDummyBlock.getMasterPos. Any other block, and a dummy whose lookup returns
         * null, leaves the crack off.
         */
        private static BlockPos findMasterFor(Level level, BlockPos pos, Block block) {
            if (block instanceof MultiblockDummyBlock) {
                return MultiblockDummyBlock.getMasterPos(level, pos);
            }
            return null;
        }

        /**
         * Sends stage -1 for the stored master through m_6801_, but only when there is a master
         * and f_91073_ and f_91074_ exist. It then resets all three fields, so calling it with
         * nothing shown just does the reset.
         */
        private static void clearCrack(Minecraft mc) {
            if (crackMaster != null && mc.f_91073_ != null && mc.f_91074_ != null) {
                mc.f_91073_.m_6801_(mc.f_91074_.m_19879_(), crackMaster, -1);
            }
            crackDummy = null;
            crackMaster = null;
            crackProgress = 0f;
        }

        // While a multiblock dummy is being mined, shows the break crack on its master block.
        @SubscribeEvent
        public static void onMultiblockBreakOverlay(TickEvent.ClientTickEvent event) {
            if (event.phase != TickEvent.Phase.END) return;
            Minecraft mc = Minecraft.m_91087_();
            // f_91072_ is checked too because the mining test below calls it. If any of the three
            // is missing, the crack is cleared.
            if (mc.f_91073_ == null || mc.f_91074_ == null || mc.f_91072_ == null) { clearCrack(mc); return; }

            BlockPos target = null;
            // A target exists only while m_105296_ on f_91072_ returns true and f_91077_ is a
            // BlockHitResult of type BLOCK. Otherwise target stays null and the checks below clear
            // the crack.
            if (mc.f_91072_.m_105296_()
                    && mc.f_91077_ instanceof BlockHitResult bhr
                    && bhr.m_6662_() == HitResult.Type.BLOCK) {
                target = bhr.m_82425_();
            }

            BlockState state = target != null ? mc.f_91073_.m_8055_(target) : null;
            BlockPos master = state != null ? findMasterFor(mc.f_91073_, target, state.m_60734_()) : null;

            // A null master covers three cases: no target, a block that is not a dummy, and a
            // dummy without a master. In each case any crack still shown is cleared.
            if (master == null) { clearCrack(mc); return; }

            // Moving to a different dummy, or starting with crackDummy null, first clears the
            // crack on the old master, so two masters never show a crack at once. Progress then
            // restarts at zero.
            if (!target.equals(crackDummy)) {
                clearCrack(mc);
                crackDummy = target.m_7949_();
                crackMaster = master.m_7949_();
                crackProgress = 0f;
            }

            // Adds the per-tick value that m_60625_ gives for the dummy's own state at target, so
            // progress follows the dummy's mining speed, not the master's. Progress is then capped
            // at 1.
            crackProgress += state.m_60625_(mc.f_91074_, mc.f_91073_, target);
            if (crackProgress > 1f) crackProgress = 1f;
            // Turns progress into a stage. 0.05 gives int(0.5)-1 = -1, 0.35 gives int(3.5)-1 = 2,
            // and 1 gives 10-1 = 9, so the stage stays between -1 and 9 and reaches 9 only at full
            // progress. Progress grows only while the same dummy stays targeted; letting go resets
            // it through clearCrack.
            int stage = (int)(crackProgress * 10f) - 1;
            // The stage for crackMaster is sent under the m_19879_ id of f_91074_ on every tick,
            // even when it hasn't changed since the last tick.
            mc.f_91073_.m_6801_(mc.f_91074_.m_19879_(), crackMaster, stage);
        }

        // Global "hide block selection" for furniture implementing MultiblockFurniture.
        @SubscribeEvent
        public static void onMultiblockHighlight(RenderHighlightEvent.Block event) {
            // Cancelling this event skips drawing the outline. The check covers both the furniture
            // block and any dummy that points to it, so every part of a multiblock behaves the
            // same under the cursor.
            Minecraft mc = Minecraft.m_91087_();
            // Reading the block at pos needs f_91073_; without it the outline is left alone.
            if (mc.f_91073_ == null) return;
            BlockPos pos = event.getTarget().m_82425_();
            Block block = mc.f_91073_.m_8055_(pos).m_60734_();
            boolean hide = false;
            // A MultiblockFurniture block decides for itself through hideSelectionOutline.
            if (block instanceof MultiblockFurniture mf) {
                hide = mf.hideSelectionOutline();
            } else if (block instanceof MultiblockDummyBlock) {
                BlockPos masterPos = MultiblockDummyBlock.getMasterPos(mc.f_91073_, pos);
                if (masterPos != null) {
                    Block masterBlock = mc.f_91073_.m_8055_(masterPos).m_60734_();
                    if (masterBlock instanceof MultiblockFurniture masterFurniture) hide = masterFurniture.hideSelectionOutline();
                }
            }
            // The event is only ever cancelled here, never un-cancelled, so a cancellation made by
            // another handler stays in place.
            if (hide) event.setCanceled(true);
        }
    }
}
