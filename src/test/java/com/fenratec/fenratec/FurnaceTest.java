/*
 * Exercises the two-lane blacksmith furnace: each lane smelts from its own input, fuel and output
 * slots, and the lit state, light level, menu progress, shift-click routing, saving, state changes
 * and drops follow from that. Tests fill slots straight on the server block entity and advance the
 * world with g.tick, then read the slots, the block state on server and client, and the open
 * menu's values. place starts the Game and stores it in g, so it runs first in each test.
 */
package com.fenratec.fenratec;

import static com.fenratec.fenratec.BlacksmithFurnaceBlockEntity.*;
import static org.junit.jupiter.api.Assertions.*;

import java.util.List;

import host.Game;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.state.BlockState;

import org.junit.jupiter.api.Test;

class FurnaceTest {
    private Game g;

    /** Places the furnace from its item on the floor cell at the origin; answers the master's position. */
    private BlockPos place() {
        g = Game.start();
        g.give(new ItemStack(ModItems.BLACKSMITH_FURNACE.get()));
        g.useOn(new BlockPos(0, 63, 0), Direction.UP);
        // The master lands two cells above the floor cell that was used.
        BlockPos master = new BlockPos(0, 65, 0);
        assertInstanceOf(BlacksmithFurnaceBlock.class, g.server.m_8055_(master).m_60734_());
        return master;
    }

    private BlacksmithFurnaceBlockEntity furnace(BlockPos master) {
        return (BlacksmithFurnaceBlockEntity) g.server.m_7702_(master);
    }

    private static void fill(BlacksmithFurnaceBlockEntity f, Object... slotAndStack) {
        // Reads pairs of slot index and stack; an odd count or a pair in the wrong order throws
        // instead of filling.
        for (int i = 0; i < slotAndStack.length; i += 2) f.m_6836_((Integer) slotAndStack[i], (ItemStack) slotAndStack[i + 1]);
    }

    private boolean lit(BlockPos master) {
        BlockState s = g.server.m_8055_(master);
        // Server and client must agree on LIT, and the server state's m_60791_ must be 15 when lit
        // and 0 when out, so every call also checks the light.
        assertEquals(s.m_61143_(BlacksmithFurnaceBlock.LIT), g.client.m_8055_(master).m_61143_(BlacksmithFurnaceBlock.LIT));
        assertEquals(s.m_61143_(BlacksmithFurnaceBlock.LIT) ? 15 : 0, s.m_60791_());
        return s.m_61143_(BlacksmithFurnaceBlock.LIT);
    }

    private List<ItemStack> drops() {
        return g.server.entities().stream().filter(e -> e instanceof ItemEntity).map(e -> ((ItemEntity) e).getItem()).toList();
    }

    private static int count(List<ItemStack> stacks, Item item) {
        return stacks.stream().filter(s -> s.m_150930_(item)).mapToInt(ItemStack::m_41613_).sum();
    }

    @Test
    void furnaceOpensSmeltsTwoLanesSavesAndDrops() {
        BlockPos master = place();
        // Opening through a cell other than the master must give both the server menu and the
        // client screen.
        g.useOn(master.m_7495_(), Direction.SOUTH);
        BlacksmithFurnaceMenu menu = assertInstanceOf(BlacksmithFurnaceMenu.class, g.player.f_36096_);
        assertInstanceOf(BlacksmithFurnaceScreen.class, g.minecraft.f_91080_);
        BlacksmithFurnaceBlockEntity f = furnace(master);
        fill(f, INPUT_1, new ItemStack(Items.RAW_IRON, 2), FUEL_1, new ItemStack(Items.f_42413_),
                INPUT_2, new ItemStack(Items.RAW_GOLD), FUEL_2, new ItemStack(Items.f_42398_, 2));
        assertFalse(lit(master));
        // A smelt takes 200 ticks, so at 100 both lanes burn, the flame sprite at u 176 has
        // height, and the arrow at u 176, v 14 is about 12 px wide, half its run.
        g.tick(100);
        assertTrue(lit(master));
        assertTrue(menu.isLit());
        GuiGraphics gui = g.minecraft.renderScreen();
        assertTrue(gui.blits.stream().anyMatch(b -> b.u() == 176 && b.v() < 14 && b.height() > 0), "flame");
        assertTrue(gui.blits.stream().anyMatch(b -> b.u() == 176 && b.v() == 14 && Math.abs(b.width() - 12) <= 1), "arrow at half");
        // After 200 ticks lane 1 has made one ingot from its 2 raw iron and used up its single
        // fuel item, and lane 2 has smelted its raw gold on two sticks of 100 ticks each, emptying
        // both fuel slots and input 2.
        g.tick(100);
        assertTrue(f.m_8020_(OUTPUT_1).m_150930_(Items.IRON_INGOT));
        assertTrue(f.m_8020_(OUTPUT_2).m_150930_(Items.GOLD_INGOT));
        assertTrue(f.m_8020_(FUEL_1).m_41619_());
        assertTrue(f.m_8020_(FUEL_2).m_41619_());
        assertTrue(f.m_8020_(INPUT_2).m_41619_());

        // A fresh block entity loaded from the furnace's output must hold equal stacks in a filled
        // input and a filled output slot.
        BlacksmithFurnaceBlockEntity loaded = new BlacksmithFurnaceBlockEntity(master, g.server.m_8055_(master));
        loaded.m_142466_(f.m_187482_());
        assertTrue(ItemStack.m_41728_(f.m_8020_(INPUT_1), loaded.m_8020_(INPUT_1)));
        assertTrue(ItemStack.m_41728_(f.m_8020_(OUTPUT_2), loaded.m_8020_(OUTPUT_2)));

        // Breaking the neighbouring cell clears the master; the drops are the leftover raw iron,
        // both ingots and the furnace item, one of each.
        g.breakBlock(master.m_7495_());
        assertTrue(g.server.m_8055_(master).m_60795_());
        List<ItemStack> drops = drops();
        assertEquals(1, count(drops, Items.RAW_IRON));
        assertEquals(1, count(drops, Items.IRON_INGOT));
        assertEquals(1, count(drops, Items.GOLD_INGOT));
        assertEquals(1, count(drops, ModItems.BLACKSMITH_FURNACE.get()));
    }

    @Test
    void laneWithoutFuelOrRecipeStaysOutAndProgressFallsBack() {
        BlockPos master = place();
        BlacksmithFurnaceBlockEntity f = furnace(master);
        g.useOn(master.m_7495_(), Direction.SOUTH);
        BlacksmithFurnaceMenu menu = (BlacksmithFurnaceMenu) g.player.f_36096_;
        // Lane 1: raw iron with no fuel; lane 2: coal as input has no recipe.
        fill(f, INPUT_1, new ItemStack(Items.RAW_IRON), INPUT_2, new ItemStack(Items.f_42413_), FUEL_2, new ItemStack(Items.f_42413_));
        // Neither lane may light: lane 1 lacks fuel and lane 2's coal input has no recipe, so its
        // fuel stays at 1 and progress stays 0.
        g.tick(5);
        assertFalse(lit(master));
        assertEquals(1, f.m_8020_(FUEL_2).m_41613_());
        assertEquals(0f, menu.cookFraction());

        // One stick burns 100 ticks, half a smelt; then the lane goes out and its progress falls back.
        fill(f, FUEL_1, new ItemStack(Items.f_42398_));
        // The stick's 100 ticks bring lane 1 to 0.5 of a smelt.
        g.tick(100);
        float burnt = menu.cookFraction();
        assertEquals(0.5f, burnt, 0.01f);
        // Ten ticks after the stick ends the lane is out and progress has dropped by more than
        // 0.05; 100 more bring it to 0 with no ingot made.
        g.tick(10);
        assertFalse(lit(master));
        assertTrue(menu.cookFraction() < burnt - 0.05f);
        g.tick(100);
        assertEquals(0f, menu.cookFraction());
        assertTrue(f.m_8020_(OUTPUT_1).m_41619_());
    }

    @Test
    void fullOrMismatchedOutputStopsItsLane() {
        BlockPos master = place();
        BlacksmithFurnaceBlockEntity f = furnace(master);
        fill(f, INPUT_1, new ItemStack(Items.RAW_IRON), FUEL_1, new ItemStack(Items.f_42413_), OUTPUT_1, new ItemStack(Items.IRON_INGOT, 64),
                INPUT_2, new ItemStack(Items.RAW_GOLD), FUEL_2, new ItemStack(Items.f_42413_), OUTPUT_2, new ItemStack(Items.IRON_INGOT));
        // Output 1 is full at 64 and output 2 holds iron ingots while its input would make gold,
        // so over 210 ticks neither lane lights nor takes fuel.
        g.tick(210);
        assertFalse(lit(master));
        assertEquals(1, f.m_8020_(FUEL_1).m_41613_());
        assertEquals(1, f.m_8020_(FUEL_2).m_41613_());
        assertEquals(64, f.m_8020_(OUTPUT_1).m_41613_());
        assertTrue(f.m_8020_(OUTPUT_2).m_150930_(Items.IRON_INGOT));

        // Freeing one place in output 1 lets lane 1 run one 200-tick smelt that refills it to 64
        // and uses its input, while lane 2 stays blocked with its raw gold.
        f.m_8020_(OUTPUT_1).m_41764_(63);
        g.tick(200);
        assertEquals(64, f.m_8020_(OUTPUT_1).m_41613_());
        assertTrue(f.m_8020_(INPUT_1).m_41619_());
        assertEquals(1, f.m_8020_(INPUT_2).m_41613_());
    }

    @Test
    void litStateAndLightFollowBothLanes() {
        BlockPos master = place();
        BlacksmithFurnaceBlockEntity f = furnace(master);
        // Lane 1 has one stick, 100 ticks of burn; lane 2 has two, 200 ticks.
        fill(f, INPUT_1, new ItemStack(Items.RAW_IRON, 2), FUEL_1, new ItemStack(Items.f_42398_),
                INPUT_2, new ItemStack(Items.RAW_GOLD, 2), FUEL_2, new ItemStack(Items.f_42398_, 2));
        g.tick(1);
        assertTrue(lit(master));
        // At tick 151 lane 1 has burnt out and emptied its fuel slot, but lane 2 keeps the block
        // lit; by tick 211 both are out.
        g.tick(150);
        assertTrue(lit(master), "lane 2 still burns its second stick");
        assertTrue(f.m_8020_(FUEL_1).m_41619_());
        g.tick(60);
        assertFalse(lit(master));
        // Lane 1 still holds raw iron, so a new stick relights the block within one tick.
        fill(f, FUEL_1, new ItemStack(Items.f_42398_));
        g.tick(1);
        assertTrue(lit(master));
    }

    @Test
    void shiftClickRoutesStacks() {
        BlockPos master = place();
        BlacksmithFurnaceBlockEntity f = furnace(master);
        g.useOn(master.m_7495_(), Direction.SOUTH);
        BlacksmithFurnaceMenu menu = (BlacksmithFurnaceMenu) g.player.f_36096_;
        var inv = g.player.m_150109_();
        // Menu slots 6-32 are inventory slots 9-35, 33-41 the hotbar 0-8.
        inv.m_6836_(9, new ItemStack(Items.RAW_IRON, 3));
        inv.m_6836_(10, new ItemStack(Items.f_42413_, 4));
        inv.m_6836_(11, new ItemStack(Items.RED_DYE));
        inv.m_6836_(5, new ItemStack(Items.BLUE_DYE));
        // Slot 6 is inventory 9, whose raw iron goes to INPUT_1; slot 7, inventory 10, sends its
        // fuel to FUEL_1; slot 8's red dye fits neither and moves to hotbar slot 0; slot 38 is
        // hotbar 5, whose blue dye moves to inventory 9, freed by the iron.
        menu.m_7648_(g.player, 6);
        menu.m_7648_(g.player, 7);
        menu.m_7648_(g.player, 8);
        menu.m_7648_(g.player, 38);
        assertEquals(3, f.m_8020_(INPUT_1).m_41613_());
        assertEquals(4, f.m_8020_(FUEL_1).m_41613_());
        assertTrue(inv.m_8020_(0).m_150930_(Items.RED_DYE), "inventory -> hotbar");
        assertTrue(inv.m_8020_(9).m_150930_(Items.BLUE_DYE), "hotbar -> inventory");

        fill(f, OUTPUT_2, new ItemStack(Items.GOLD_INGOT, 2));
        // OUTPUT_2 doubles as the menu slot index; the shift-click answers the moved 2-ingot
        // stack, leaves the slot empty and fills hotbar slot 8 before others.
        assertEquals(2, menu.m_7648_(g.player, OUTPUT_2).m_41613_());
        assertTrue(f.m_8020_(OUTPUT_2).m_41619_());
        assertTrue(inv.m_8020_(8).m_150930_(Items.GOLD_INGOT), "outputs empty into the last slot first");
    }

    @Test
    void lavaBucketLeavesItsBucketInTheFuelSlot() {
        BlockPos master = place();
        BlacksmithFurnaceBlockEntity f = furnace(master);
        // The lava bucket lights lane 2 within a tick and leaves its empty bucket in FUEL_2, which
        // m_7013_ must still accept in that slot.
        fill(f, INPUT_2, new ItemStack(Items.RAW_IRON), FUEL_2, new ItemStack(Items.f_42448_));
        g.tick(1);
        assertTrue(lit(master));
        assertTrue(f.m_8020_(FUEL_2).m_150930_(Items.f_42446_));
        assertTrue(f.m_7013_(FUEL_2, f.m_8020_(FUEL_2)));
    }

    @Test
    void stateChangeKeepsContentsAnotherBlockDropsThem() {
        BlockPos master = place();
        BlacksmithFurnaceBlockEntity f = furnace(master);
        fill(f, INPUT_1, new ItemStack(Items.RAW_GOLD, 5));
        // Turning LIT on through a block state change keeps the same block entity and its 5 raw
        // gold, with nothing dropped.
        g.server.m_7731_(master, g.server.m_8055_(master).m_61124_(BlacksmithFurnaceBlock.LIT, true), 3);
        assertSame(f, furnace(master));
        assertEquals(5, f.m_8020_(INPUT_1).m_41613_());
        assertTrue(drops().isEmpty());
        // Replacing the master with another block drops the 5 raw gold.
        g.server.m_7731_(master, Blocks.f_50069_.m_49966_(), 3);
        assertEquals(5, count(drops(), Items.RAW_GOLD));
    }
}
