/*
 * Checks the block-entity and menu side of multiblock furniture on the server: which menu a piece
 * opens when one of its dummy cells is used, that shelf contents survive a save round trip and a
 * state change and drop with the piece, and that the water bath lets an empty hand drink with
 * thirst values registered for its block. place starts a new Game on every call and stores it in
 * g, which the other helpers read, so it must run first in each test, and a second call discards
 * the first world.
 */
package com.fenratec.fenratec;

import static org.junit.jupiter.api.Assertions.*;

import java.util.function.Supplier;

import host.Game;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.inventory.AnvilMenu;
import net.minecraft.world.inventory.ChestMenu;
import net.minecraft.world.inventory.GrindstoneMenu;
import net.minecraft.world.inventory.MenuType;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.state.BlockState;
import net.qualityequipment.world.inventory.ReforgingStationGUIMenu;
import sfiomn.legendarysurvivaloverhaul.api.data.json.JsonThirstBlock;
import sfiomn.legendarysurvivaloverhaul.api.data.manager.ThirstDataManager;
import sfiomn.legendarysurvivaloverhaul.common.capabilities.thirst.ThirstCapability;
import sfiomn.legendarysurvivaloverhaul.util.CapabilityUtil;

import org.junit.jupiter.api.Test;

class ContainerTest {
    private Game g;

    /** Places the item on the floor at the origin (master at y 64); answers the master's position. */
    private BlockPos place(Supplier<Item> entry) {
        g = Game.start();
        Item item = entry.get();
        g.give(new ItemStack(item));
        g.useOn(new BlockPos(0, 63, 0), Direction.UP);
        BlockPos master = new BlockPos(0, 64, 0);
        // Fails fast when placement was refused, since the master cell must hold the placed item's
        // block.
        assertSame(item, g.server.m_8055_(master).m_60734_().m_5456_());
        return master;
    }

    private BlockPos dummy(BlockPos master, int i) {
        BlockState s = g.server.m_8055_(master);
        // Adds the i-th offset the furniture reports for its current state to the master, so an
        // index picks the same dummy whichever way the piece faces.
        return master.m_121955_(((MultiblockFurniture) s.m_60734_()).getDummyOffsets(s).get(i));
    }

    private int dropped(Item item) {
        // Sums the counts of all matching item-entity stacks, so a drop split into several
        // entities still adds up.
        return g.server.entities().stream().filter(e -> e instanceof ItemEntity).map(e -> ((ItemEntity) e).getItem())
                .filter(s -> s.m_150930_(item)).mapToInt(ItemStack::m_41613_).sum();
    }

    @Test
    void houseShelfOpensChestSavesAndDrops() {
        BlockPos master = place(ModItems.HOUSE_SHELF);
        // Using a dummy rather than the master must still open a 9x3 chest menu backed by the
        // master's block entity.
        g.useOn(dummy(master, 0), Direction.SOUTH);
        ChestMenu menu = assertInstanceOf(ChestMenu.class, g.player.f_36096_);
        assertSame(MenuType.GENERIC_9x3, menu.m_6772_());
        HouseShelfBlockEntity shelf = (HouseShelfBlockEntity) g.server.m_7702_(master);
        assertSame(shelf, menu.m_39261_());
        assertEquals(27, shelf.m_6643_());
        // Slot 26 is the last of the 27, so the save check covers the end of the range.
        shelf.m_6836_(26, new ItemStack(Items.RAW_IRON, 7));

        // A fresh block entity loaded from the shelf's output must hold an equal stack in that
        // slot.
        HouseShelfBlockEntity loaded = new HouseShelfBlockEntity(master, g.server.m_8055_(master));
        loaded.m_142466_(shelf.m_187482_());
        assertTrue(ItemStack.m_41728_(shelf.m_8020_(26), loaded.m_8020_(26)));

        // Breaking a dummy removes the master too and drops the 7 raw iron plus one shelf item.
        g.breakBlock(dummy(master, 0));
        assertTrue(g.server.m_8055_(master).m_60795_());
        assertEquals(7, dropped(Items.RAW_IRON));
        assertEquals(1, dropped(ModItems.HOUSE_SHELF.get()));
    }

    @Test
    void shelfStateChangeKeepsContentsAnotherBlockDropsThem() {
        BlockPos master = place(ModItems.HOUSE_SHELF);
        HouseShelfBlockEntity shelf = (HouseShelfBlockEntity) g.server.m_7702_(master);
        shelf.m_6836_(0, new ItemStack(Items.GOLD_INGOT, 3));
        // Changing only FACING keeps the same block entity and its 3 gold ingots with nothing
        // dropped; replacing the block with another one then drops all 3.
        g.server.m_7731_(master, g.server.m_8055_(master).m_61124_(HouseShelfBlock.FACING, Direction.EAST), 3);
        assertSame(shelf, g.server.m_7702_(master));
        assertEquals(3, shelf.m_8020_(0).m_41613_());
        assertEquals(0, dropped(Items.GOLD_INGOT));
        g.server.m_7731_(master, Blocks.f_50069_.m_49966_(), 3);
        assertEquals(3, dropped(Items.GOLD_INGOT));
    }

    @Test
    void anvilOpensRepairAndGrindingWheelGrindstone() {
        BlockPos anvil = place(ModItems.BLACKSMITH_ANVIL);
        g.useOn(anvil, Direction.SOUTH);
        assertInstanceOf(AnvilMenu.class, g.player.f_36096_);
        // This place starts a fresh Game, so the grinding wheel is tested in a new world without
        // the anvil.
        BlockPos wheel = place(ModItems.BLACKSMITH_GRINDING_WHEEL);
        g.useOn(dummy(wheel, 0), Direction.SOUTH);
        assertInstanceOf(GrindstoneMenu.class, g.player.f_36096_);
    }

    @Test
    void reforgeStationOpensItsMenuForTheMaster() {
        BlockPos master = place(ModItems.BLACKSMITH_REFORGE);
        // Dummy 1 must open a reforging menu whose pos is the master, for the server and the
        // client player alike.
        g.useOn(dummy(master, 1), Direction.SOUTH);
        assertEquals(master, assertInstanceOf(ReforgingStationGUIMenu.class, g.player.f_36096_).pos);
        assertEquals(master, assertInstanceOf(ReforgingStationGUIMenu.class, g.clientPlayer.f_36096_).pos);
    }

    private Block bath() {
        Block b = ModBlocks.BLACKSMITH_WATER_BATH.get();
        // Registers 3 hydration and 2 saturation for the bath block; tests call this after place.
        ThirstDataManager.setBlock(b, new JsonThirstBlock(3, 2f));
        return b;
    }

    @Test
    void emptyHandOnDummyDrinksByMasterValues() {
        BlockPos master = place(ModItems.BLACKSMITH_WATER_BATH);
        bath();
        ThirstCapability thirst = CapabilityUtil.getThirstCapability(g.player);
        // From 10, one drink adds 3 for 13 and sets saturation to 2, and the client shows the
        // drink effects once.
        thirst.setHydrationLevel(10);
        // The survival mod keeps the client's bar in step with the server's.
        CapabilityUtil.getThirstCapability(g.clientPlayer).setHydrationLevel(10);
        assertEquals(InteractionResult.CONSUME, g.useOn(dummy(master, 0), Direction.SOUTH));
        assertEquals(13, thirst.getHydrationLevel());
        assertEquals(2f, thirst.getSaturationLevel());
        assertEquals(1, CapabilityUtil.getThirstCapability(g.clientPlayer).drinkEffectsShown);
    }

    @Test
    void drinkIsSkippedForFullBarHeldItemSneakingOrNoValues() {
        BlockPos master = place(ModItems.BLACKSMITH_WATER_BATH);
        Block b = bath();
        BlockPos cell = dummy(master, 0);
        ThirstCapability thirst = CapabilityUtil.getThirstCapability(g.player);
        // A fresh player's bar is already at maximum, so this use neither raises it nor shows
        // effects.
        g.useOn(cell, Direction.SOUTH);
        assertEquals(ThirstCapability.MAX_HYDRATION, thirst.getHydrationLevel());
        assertEquals(0, CapabilityUtil.getThirstCapability(g.clientPlayer).drinkEffectsShown, "full bar");

        // With hydration back at 10, a held item, sneaking, a click on the master and a click
        // after the bath's values are cleared with null must all leave it at 10.
        thirst.setHydrationLevel(10);
        g.give(new ItemStack(Items.f_42398_));
        g.useOn(cell, Direction.SOUTH);
        g.give(ItemStack.f_41583_);
        g.sneak(true);
        g.useOn(cell, Direction.SOUTH);
        g.sneak(false);
        g.useOn(master, Direction.SOUTH);
        ThirstDataManager.setBlock(b, null);
        g.useOn(cell, Direction.SOUTH);
        assertEquals(10, thirst.getHydrationLevel());
    }
}
