/*
 * Boots the host game, loads the mod, and checks what loading and client setup produced. Every
 * static RegistryObject in the holder classes must resolve, and their count must match the
 * launcher's entries. The tests also check the channel's packet list, the event subscribers, the
 * creative tab against the order written in its own source, and the client-side layers, renderers,
 * colours and furnace screen. Each test calls Game.start() before it reads any registry object.
 */
package com.fenratec.fenratec;

import static org.junit.jupiter.api.Assertions.*;

import com.mojang.logging.LogUtils;

import host.Game;
import host.Launcher;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import net.minecraft.client.gui.screens.MenuScreens;
import net.minecraft.client.renderer.ItemBlockRenderTypes;
import net.minecraft.client.renderer.RenderType;
import net.minecraft.client.renderer.blockentity.BlockEntityRenderers;
import net.minecraft.client.renderer.entity.EntityRenderers;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.world.item.CreativeModeTab;
import net.minecraft.world.item.DyeColor;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraftforge.registries.RegistryObject;

import org.junit.jupiter.api.Test;

class LoadingTest {

    @Test
    void loadingResolvesEveryRegistryObjectTheChannelAndCommonSetup() throws Exception {
        Game.start();
        Launcher.LoadedMod mod = Launcher.load();
        int resolved = 0;
        // Reflection walks these eight holder classes. A registration held anywhere else, or in a
        // field not typed RegistryObject, would leave resolved short of the launcher's total
        // below.
        for (Class<?> c : List.of(ModBlocks.class, ModItems.class, ModBlockEntities.class, ModMenuTypes.class,
                ModEntities.class, ModSounds.class, ModParticles.class, ModCreativeTabs.class)) {
            for (Field f : c.getDeclaredFields()) {
                // Instance fields and fields of any other type are skipped. The check is on the
                // exact declared type, so a field typed as a RegistryObject subclass would not be
                // counted.
                if (!Modifier.isStatic(f.getModifiers()) || f.getType() != RegistryObject.class) continue;
                // Opens private fields; get(null) works because only static fields reach this
                // point.
                f.setAccessible(true);
                RegistryObject<?> ro = (RegistryObject<?>) f.get(null);
                // The message names the failing field, for example "ModItems.BROOM".
                assertTrue(ro.isPresent(), c.getSimpleName() + "." + f.getName());
                assertNotNull(ro.get());
                resolved++;
            }
        }
        // Sums the size of every per-registry list in entries(). With 40 blocks and 50 items
        // registered, for example, resolved must be exactly 90.
        assertEquals(mod.entries().values().stream().mapToInt(List::size).sum(), resolved);
        // Order matters: the channel must list SignpostTextPacket first and BlockedCellsPacket
        // second, and no other message type.
        assertEquals(List.of(SignpostTextPacket.class, BlockedCellsPacket.class),
                ModNetwork.CHANNEL.messages().stream().map(m -> m.type()).toList());
        // containsAll, so subscribers beyond these four may also be present.
        assertTrue(mod.subscribers().containsAll(List.of(LegendaryFurnitures.ClientModEvents.class,
                LegendaryFurnitures.ClientForgeEvents.class, BlockedCellsRenderer.class, LsoCompat.class)));
        // Exactly one INFO line with the load message; a second load or a message at another level
        // fails.
        assertEquals(1, LogUtils.lines().stream().filter(l -> l.startsWith("INFO") && l.endsWith("Legendary Furnitures loaded!")).count());
    }

    @Test
    void creativeTabListsTheItemsInTheCodesOrderUnderItsTitleWithTheWhaleIcon() throws Exception {
        Game.start();
        CreativeModeTab tab = ModCreativeTabs.FENRATEC_TAB.get();
        // The tab's title must read "itemGroup.fenratec", and its icon stack must hold the water
        // whale statue item.
        assertEquals("itemGroup.fenratec", tab.m_40786_().getString());
        assertSame(ModItems.WHALE_STATUE_WATER.get(), tab.m_40787_().m_41720_());
        // The order the tab's own code adds its entries in.
        String src = Files.readString(Path.of("src/main/java/com/fenratec/fenratec/ModCreativeTabs.java"));
        // Captures the ModItems field name from each m_246326_(ModItems.X.get()) call. An entry
        // added in any other form would be missing from expected, and the list comparison would
        // fail.
        Matcher m = Pattern.compile("m_246326_\\(ModItems\\.(\\w+)\\.get\\(\\)\\)").matcher(src);
        List<Item> expected = new ArrayList<>();
        while (m.find()) expected.add((Item) ((RegistryObject<?>) ModItems.class.getField(m.group(1)).get(null)).get());
        // The tab's stacks, mapped to their items, must equal expected element by element, in
        // source order.
        assertEquals(expected, tab.m_260957_().stream().map(ItemStack::m_41720_).toList());
        // The number of matches must also equal the number of item registrations, so an item left
        // out of the tab fails here.
        assertEquals(Launcher.load().entries().get("item").size(), expected.size(), "every item of the mod is listed");
    }

    @Test
    void clientSetUpSetsLayersOpensTheFurnaceScreenAndRegistersRenderersAndColours() {
        Game g = Game.start();
        // Each listed block must use this one layer, compared by identity, while BIRD_BATH must
        // have no layer entry at all.
        RenderType layer = RenderType.m_110463_();
        for (RegistryObject<?> b : List.of(ModBlocks.WHALE_STATUE_WATER, ModBlocks.BLACKSMITH_FURNACE, ModBlocks.FIELD_SIGNPOST,
                ModBlocks.WOODEN_CARRIAGE, ModBlocks.MAPLE_LEAF_GARLAND))
            assertSame(layer, ItemBlockRenderTypes.layerOf((net.minecraft.world.level.block.Block) b.get()), b.getId().toString());
        assertNull(ItemBlockRenderTypes.layerOf(ModBlocks.BIRD_BATH.get()));

        // Only the presence of a provider is checked, not which renderer it creates.
        assertTrue(BlockEntityRenderers.providers().keySet().containsAll(List.of(ModBlockEntities.BLACKSMITH_FORGE.get(),
                ModBlockEntities.FIELD_SIGNPOST.get(), ModBlockEntities.MARKET_PROP.get())));
        assertTrue(EntityRenderers.providers().containsKey(ModEntities.SEAT.get()));

        // Tint index 1 must give the dye's RGB and index 0 opaque white, first for a placed state
        // with COLOR=RED and then for an item stack whose BlockStateTag holds color "red".
        int red = FurnitureDye.rgb(DyeColor.RED);
        var table = ModBlocks.FIELD_TABLE.get().m_49966_().m_61124_(FurnitureDye.COLOR, DyeColor.RED);
        assertEquals(red, g.minecraft.m_91298_().m_92577_(table, null, null, 1));
        assertEquals(0xFFFFFFFF, g.minecraft.m_91298_().m_92577_(table, null, null, 0));
        ItemStack stack = new ItemStack(ModItems.FIELD_TABLE.get());
        stack.m_41698_("BlockStateTag").m_128359_("color", "red");
        assertEquals(red, g.minecraft.itemColors().m_92676_(stack, 1));

        assertTrue(MenuScreens.hasScreen(ModMenuTypes.BLACKSMITH_FURNACE.get()));
        g.give(new ItemStack(ModItems.BLACKSMITH_FURNACE.get()));
        // Placed on the top of y=63, the furnace's master lands at y=65, one cell above the usual
        // spot, as PlacementTest's lifted-item case also expects.
        g.useOn(new BlockPos(0, 63, 0), Direction.UP);
        BlockPos master = new BlockPos(0, 65, 0);
        assertInstanceOf(BlacksmithFurnaceBlock.class, g.server.m_8055_(master).m_60734_());
        g.give(ItemStack.f_41583_);
        // Using the master from its south side must leave the client showing a
        // BlacksmithFurnaceScreen.
        g.useOn(master, Direction.SOUTH);
        assertInstanceOf(BlacksmithFurnaceScreen.class, g.minecraft.f_91080_);
    }
}
