/*
 * Plays through placing and using furniture on a started Game: seats that spawn and remove a
 * SeatEntity, dyeing that recolours block states and carries into the dropped item, windmill,
 * blast furnace and fountain pieces that break whole from an upper part, the whale statue's
 * looping water sound, bushes that slow walkers, and the haystack's handling of falls. Static
 * helpers take the Game as an argument; FLOOR is the cell clicked for placement and AT the cell
 * above it where a piece's lowest cell lands. Each test starts its own Game, and tests that need a
 * second world start another.
 */
package com.fenratec.fenratec;

import static org.junit.jupiter.api.Assertions.*;

import java.util.List;
import java.util.function.Supplier;

import host.Game;
import net.minecraft.client.resources.sounds.AbstractSoundInstance;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.item.DyeColor;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.state.BlockState;
import org.junit.jupiter.api.Test;

class FurnitureTest {
    /**
     * A windmill placed from FLOOR still fills AT, but its master sits one higher at y 65.
     */
    static final BlockPos FLOOR = new BlockPos(0, 63, 0), AT = new BlockPos(0, 64, 0);

    /**
     * Leaves the item in hand; callers give an empty stack when the next click must neither place
     * nor dye.
     */
    static void place(Game g, Supplier<? extends Item> item, BlockPos floor) {
        g.give(new ItemStack(item.get()));
        g.useOn(floor, Direction.UP);
    }

    static Block at(Game g, BlockPos pos) {
        return g.server.m_8055_(pos).m_60734_();
    }

    static List<ItemEntity> drops(Game g) {
        return g.server.entities().stream().filter(e -> e instanceof ItemEntity).map(e -> (ItemEntity) e).toList();
    }

    /**
     * Counts SeatEntity instances whose m_213877_ is false, so a seat already marked for removal
     * does not count.
     */
    static long seats(Game g) {
        return g.server.entities().stream().filter(e -> e instanceof SeatEntity && !e.m_213877_()).count();
    }

    @Test
    void eachSeatSeatsThePlayerAndGettingUpRemovesTheSeat() {
        // Each seat gets a fresh Game, so no seat entity or block from an earlier round remains.
        for (Supplier<Item> seat : List.<Supplier<Item>>of(ModItems.FIELD_CHAIR::get, ModItems.FEAST_CHAIR::get,
                ModItems.TAVERN_STOOL::get, ModItems.TAVERN_BENCH::get)) {
            Game g = Game.start();
            place(g, seat, FLOOR);
            g.give(ItemStack.f_41583_);
            // The bench is used on its dummy cell (west of the master when facing south).
            BlockPos use = seat.get() == ModItems.TAVERN_BENCH.get() ? AT.m_122024_() : AT;
            g.useOn(use, Direction.UP);
            assertInstanceOf(SeatEntity.class, g.player.m_20202_(), seat.get().toString());
            assertEquals(1, seats(g));
            // Ending the ride through m_8127_ must remove the seat entity within one tick.
            g.player.m_8127_();
            g.tick(1);
            assertEquals(0, seats(g), seat.get().toString());
        }
    }

    @Test
    void sneakingRidingOrATakenSeatRefusesAndAGoneChairFreesTheRider() {
        Game g = Game.start();
        BlockPos other = new BlockPos(3, 64, 0);
        place(g, ModItems.FIELD_CHAIR, FLOOR);
        place(g, ModItems.FIELD_CHAIR, other.m_7495_());
        g.give(ItemStack.f_41583_);
        // Sneaking refuses the seat.
        g.sneak(true);
        g.useOn(AT, Direction.UP);
        assertFalse(g.player.m_20159_());
        g.sneak(false);
        g.useOn(AT, Direction.UP);
        var first = g.player.m_20202_();
        // While riding, a click on the second chair keeps the first vehicle and spawns no second
        // seat.
        g.useOn(other, Direction.UP);
        assertSame(first, g.player.m_20202_());
        assertEquals(1, seats(g));
        ServerPlayer guest = new ServerPlayer(g.server, "Guest");
        g.server.m_7967_(guest);
        g.player.m_8127_();
        // The guest takes the second chair through SeatEntity.sit, which must report success; the
        // player, now on foot, is then refused that taken chair.
        assertTrue(SeatEntity.sit(g.server, other, guest, 0.3));
        g.useOn(other, Direction.UP);
        assertFalse(g.player.m_20159_());
        // Breaking the occupied chair removes its seat within a tick and dismounts the guest.
        g.breakBlock(other);
        g.tick(1);
        assertEquals(0, seats(g));
        assertFalse(guest.m_20159_());
    }

    @Test
    void dyeRecoloursUsesOneDyeAndTheDropKeepsTheColour() {
        Game g = Game.start();
        place(g, ModItems.FEAST_CHAIR, FLOOR);
        g.give(new ItemStack(Items.RED_DYE, 2));
        // The first red dye recolours the chair and costs one of the two.
        g.useOn(AT, Direction.UP);
        assertEquals(DyeColor.RED, g.server.m_8055_(AT).m_61143_(FurnitureDye.COLOR));
        assertEquals(1, g.player.m_21205_().m_41613_());
        // In creative the blue dye recolours without being spent; the click is on AT.m_7494_, yet
        // the state at AT turns blue.
        g.creative(true);
        g.give(new ItemStack(Items.BLUE_DYE, 2));
        g.useOn(AT.m_7494_(), Direction.UP);
        assertEquals(2, g.player.m_21205_().m_41613_());
        BlockState client = g.client.m_8055_(AT);
        assertEquals(DyeColor.BLUE, client.m_61143_(FurnitureDye.COLOR));
        // The block colour handler answers the dye's rgb for tint index 1 and opaque white
        // 0xFFFFFFFF for index 0, so only layer 1 is tinted.
        assertEquals(FurnitureDye.rgb(DyeColor.BLUE), g.minecraft.m_91298_().m_92577_(client, null, null, 1));
        assertEquals(0xFFFFFFFF, g.minecraft.m_91298_().m_92577_(client, null, null, 0));
        g.creative(false);
        // A survival break drops one chair whose item colours match the block's, and placing that
        // drop at (4, 64, 0) restores BLUE.
        g.breakBlock(AT);
        assertEquals(1, drops(g).size());
        ItemStack drop = drops(g).get(0).getItem();
        assertSame(ModItems.FEAST_CHAIR.get(), drop.m_41720_());
        assertEquals(FurnitureDye.rgb(DyeColor.BLUE), g.minecraft.itemColors().m_92676_(drop, 1));
        assertEquals(0xFFFFFFFF, g.minecraft.itemColors().m_92676_(drop, 0));
        g.give(drop);
        g.useOn(new BlockPos(4, 63, 0), Direction.UP);
        assertEquals(DyeColor.BLUE, g.server.m_8055_(new BlockPos(4, 64, 0)).m_61143_(FurnitureDye.COLOR));
    }

    @Test
    void aDyeOfTheSameColourChangesNothingAndKeepsTheDye() {
        Game g = Game.start();
        place(g, ModItems.FIELD_HAYSTACK, FLOOR);
        // The haystack starts white, so a white dye must leave the very same state object and the
        // dye unspent.
        BlockState before = g.server.m_8055_(AT);
        g.give(new ItemStack(Items.WHITE_DYE));
        g.useOn(AT, Direction.UP);
        assertSame(before, g.server.m_8055_(AT));
        assertEquals(1, g.player.m_21205_().m_41613_());
        // On the windmill the click falls through to its toggle, still without spending the dye.
        place(g, ModItems.FIELD_WINDMILL, new BlockPos(4, 63, 0));
        // A windmill placed on (4, 63, 0) has its master at y 65.
        BlockPos mill = new BlockPos(4, 65, 0);
        g.give(new ItemStack(Items.WHITE_DYE));
        g.useOn(mill, Direction.NORTH);
        assertEquals(DyeColor.WHITE, g.server.m_8055_(mill).m_61143_(FurnitureDye.COLOR));
        assertTrue(g.server.m_8055_(mill).m_61143_(FieldWindmillBlock.STILL));
        assertEquals(1, g.player.m_21205_().m_41613_());
    }

    @Test
    void windmillTogglesDyesAndBreaksWholeFromItsTop() {
        Game g = Game.start();
        place(g, ModItems.FIELD_WINDMILL, FLOOR);
        // The windmill fills y 64 to 67 above the floor, with the master at 65 and the top block
        // at 67.
        BlockPos master = new BlockPos(0, 65, 0), top = new BlockPos(0, 67, 0);
        assertSame(ModBlocks.FIELD_WINDMILL.get(), at(g, master));
        assertSame(ModBlocks.FIELD_WINDMILL_TOP.get(), at(g, top));
        g.give(ItemStack.f_41583_);
        // An empty-hand click on the top sets STILL on the master and, as the client sees it, on
        // the top, and plays the sound.
        g.useOn(top, Direction.NORTH);
        assertTrue(g.server.m_8055_(master).m_61143_(FieldWindmillBlock.STILL));
        assertTrue(g.client.m_8055_(top).m_61143_(FieldWindmillTopBlock.STILL));
        assertTrue(g.player.heardSounds.contains(SoundEvents.f_12632_));
        g.give(new ItemStack(Items.RED_DYE));
        // Dye used on the master reaches the top's state on the client as well.
        g.useOn(master, Direction.NORTH);
        assertEquals(DyeColor.RED, g.server.m_8055_(master).m_61143_(FurnitureDye.COLOR));
        assertEquals(DyeColor.RED, g.client.m_8055_(top).m_61143_(FurnitureDye.COLOR));
        // Breaking the top clears every cell from y 64 to 67 after a tick and drops a single
        // windmill item.
        g.breakBlock(top);
        g.tick(1);
        for (int y = 64; y <= 67; y++) assertTrue(g.server.m_8055_(new BlockPos(0, y, 0)).m_60795_(), "y " + y);
        assertEquals(1, drops(g).size());
        assertSame(ModItems.FIELD_WINDMILL.get(), drops(g).get(0).getItem().m_41720_());
    }

    @Test
    void megaBlastFurnaceSetsItsTopAndEachPartTakesTheOther() {
        Game g = Game.start();
        place(g, ModItems.MEGA_BLAST_FURNACE, FLOOR);
        BlockPos top = new BlockPos(0, 66, 0);
        assertSame(ModBlocks.MEGA_BLAST_FURNACE_TOP.get(), at(g, top));
        assertSame(ModBlocks.MEGA_BLAST_FURNACE_TOP.get(), g.client.m_8055_(top).m_60734_());
        // Breaking the top piece clears AT and the corner cell (1, 65, 1) with a single drop.
        g.breakBlock(top);
        g.tick(1);
        assertTrue(g.server.m_8055_(AT).m_60795_());
        assertTrue(g.server.m_8055_(new BlockPos(1, 65, 1)).m_60795_());
        assertEquals(1, drops(g).size());
        place(g, ModItems.MEGA_BLAST_FURNACE, FLOOR);
        // Removing the master through m_7471_ with false clears the top too.
        g.server.m_7471_(AT, false);
        assertTrue(g.server.m_8055_(top).m_60795_());
    }

    @Test
    void windmillAndFurnaceAreRefusedWhenTheirTopCellIsTaken() {
        Game g = Game.start();
        // A block at y 67, the windmill's top cell, refuses placement: the master cell stays empty
        // and the player hears the more-space sound.
        g.server.m_7731_(new BlockPos(0, 67, 0), Blocks.f_50069_.m_49966_(), 3);
        place(g, ModItems.FIELD_WINDMILL, FLOOR);
        assertTrue(g.server.m_8055_(new BlockPos(0, 65, 0)).m_60795_());
        assertTrue(g.player.heardSounds.contains(ModSounds.MORE_SPACE_REQUIRED.get()));
        // Likewise a block at y 66 above (5, 63, 0) refuses the blast furnace, and its item stays
        // in hand.
        g.server.m_7731_(new BlockPos(5, 66, 0), Blocks.f_50069_.m_49966_(), 3);
        place(g, ModItems.MEGA_BLAST_FURNACE, new BlockPos(5, 63, 0));
        assertTrue(g.server.m_8055_(new BlockPos(5, 64, 0)).m_60795_());
        assertEquals(1, g.player.m_21205_().m_41613_());
    }

    static long waterSoundsAt(Game g, BlockPos pos) {
        // Counts active WhaleStatueLoopingSound instances centred exactly on the cell; x.5
        // coordinates are exact in binary, so plain == matches them.
        return g.minecraft.m_91106_().active().stream().filter(s -> s instanceof WhaleStatueLoopingSound)
                .map(s -> (AbstractSoundInstance) s).filter(s -> s.m_7772_() == pos.m_123341_() + 0.5
                        && s.m_7780_() == pos.m_123342_() + 0.5 && s.m_7778_() == pos.m_123343_() + 0.5).count();
    }

    @Test
    void statueSwapsFormsAndItsWaterLoopsWhileNearby() {
        Game g = Game.start();
        place(g, ModItems.WHALE_STATUE_WATER, FLOOR);
        Direction facing = g.server.m_8055_(AT).m_61143_(ModFacingBlock.FACING);
        // Two steps of 11 ticks pass before the first check, and exactly one loop must then play
        // at the statue.
        g.tick(11);
        g.tick(11);
        assertEquals(1, waterSoundsAt(g, AT));
        // A loop the sound engine stops while the statue stays near starts again on a later scan.
        g.minecraft.m_91106_().stopAll();
        g.tick(11);
        assertEquals(1, waterSoundsAt(g, AT));
        g.give(ItemStack.f_41583_);
        // An empty-hand click swaps to the dry statue with the same FACING, plays the water
        // ambient sound, and the loop ends by the next check.
        g.useOn(AT, Direction.UP);
        assertSame(ModBlocks.WHALE_STATUE.get(), g.client.m_8055_(AT).m_60734_());
        assertEquals(facing, g.server.m_8055_(AT).m_61143_(ModFacingBlock.FACING));
        assertTrue(g.player.heardSounds.contains(ModSounds.WHALE_STATUE_WATER_AMBIENT.get()));
        g.tick(11);
        assertEquals(0, waterSoundsAt(g, AT));
        // Clicking again restores the water form and its loop.
        g.useOn(AT, Direction.UP);
        assertSame(ModBlocks.WHALE_STATUE_WATER.get(), at(g, AT));
        g.tick(11);
        assertEquals(1, waterSoundsAt(g, AT));
        // From 40 blocks away the loop is stopped.
        g.lookFrom(40.5, 64, 0.5, Direction.NORTH);
        g.tick(11);
        assertEquals(0, waterSoundsAt(g, AT));
        // Leaving stops every sound; a world joined again with a statue at the same place loops it.
        g.lookFrom(0.5, 64.0, 3.5, Direction.NORTH);
        g.tick(11);
        // After leaving and starting a new Game, a statue placed at the same cell must have
        // exactly one loop.
        g.leave();
        g.tick(1);
        g = Game.start();
        place(g, ModItems.WHALE_STATUE_WATER, FLOOR);
        g.tick(11);
        assertEquals(1, waterSoundsAt(g, AT));
    }

    @Test
    void breakingTheAngelDropsTheFountainOnceAndRemovesIt() {
        Game g = Game.start();
        place(g, ModItems.TIERED_FOUNTAIN_ANGEL, FLOOR);
        BlockPos angel = new BlockPos(0, 66, 0);
        assertSame(ModBlocks.FOUNTAIN_ANGEL_STATUE.get(), g.client.m_8055_(angel).m_60734_());
        // Breaking the angel at y 66 clears the fountain's cells, including (1, 64, 1), and drops
        // exactly one fountain item of count 1.
        g.breakBlock(angel);
        g.tick(1);
        assertTrue(g.server.m_8055_(AT).m_60795_());
        assertTrue(g.server.m_8055_(new BlockPos(1, 64, 1)).m_60795_());
        assertTrue(g.server.m_8055_(angel).m_60795_());
        assertEquals(1, drops(g).size());
        ItemStack drop = drops(g).get(0).getItem();
        assertSame(ModItems.TIERED_FOUNTAIN_ANGEL.get(), drop.m_41720_());
        assertEquals(1, drop.m_41613_());
        // A creative player: the fountain goes, nothing drops.
        g = Game.start();
        // In creative the same break removes the fountain and drops nothing.
        g.creative(true);
        place(g, ModItems.TIERED_FOUNTAIN_ANGEL, FLOOR);
        g.breakBlock(angel);
        g.tick(1);
        assertTrue(g.server.m_8055_(AT).m_60795_());
        assertTrue(drops(g).isEmpty());
    }

    @Test
    void bushOverlapsAnotherSlowsWalkersAndGoesWithItsGround() {
        Game g = Game.start();
        place(g, ModItems.NORMAL_BUSH, FLOOR);
        // A second bush two cells east is placed even though the two pieces overlap.
        place(g, ModItems.NORMAL_BUSH, new BlockPos(2, 63, 0));
        assertInstanceOf(BushBlock.class, at(g, AT));
        assertInstanceOf(BushBlock.class, at(g, new BlockPos(2, 64, 0)));
        // Standing at x -0.5, inside the first bush, scales the player's stuck speed on x to 0.85.
        g.lookFrom(-0.5, 64, 0.5, Direction.NORTH);
        g.tick(1);
        assertEquals(0.85, g.player.stuckSpeedMultiplier.f_82479_, 1e-9);
        // Breaking the ground under the first bush removes it, including its cell (-1, 65, -1),
        // while the second bush stays.
        g.breakBlock(FLOOR);
        g.tick(1);
        assertTrue(g.server.m_8055_(AT).m_60795_());
        assertTrue(g.server.m_8055_(new BlockPos(-1, 65, -1)).m_60795_());
        assertInstanceOf(BushBlock.class, at(g, new BlockPos(2, 64, 0)));
    }

    @Test
    void bushIsRefusedWithoutGroundOrWithAnotherBlockInItsCells() {
        Game g = Game.start();
        // Clicking a replaceable cell (air here) places into it, with nothing underneath.
        place(g, ModItems.NORMAL_BUSH, new BlockPos(0, 70, 0));
        assertTrue(g.server.m_8055_(new BlockPos(0, 70, 0)).m_60795_());
        // A block at (1, 65, 1), inside the bush's cells, refuses placement with the more-space
        // sound.
        g.server.m_7731_(new BlockPos(1, 65, 1), Blocks.f_50069_.m_49966_(), 3);
        place(g, ModItems.NORMAL_BUSH, FLOOR);
        assertTrue(g.server.m_8055_(AT).m_60795_());
        assertTrue(g.player.heardSounds.contains(ModSounds.MORE_SPACE_REQUIRED.get()));
    }

    @Test
    void fallingOnTheHaystackHalvesTheFallAndBounces() {
        Game g = Game.start();
        place(g, ModItems.FIELD_HAYSTACK, FLOOR);
        // Both haystack cells, y 65 and AT at 64, turn a fall of 10 into 5 damage and leave an
        // upward velocity.
        for (BlockPos cell : List.of(new BlockPos(0, 65, 0), AT)) {
            g.fall(g.player, cell, 10);
            assertEquals(5, g.player.lastFallDamage, 1e-6, cell.toString());
            assertTrue(g.player.m_20184_().f_82480_ > 0, cell.toString());
        }
        // Sneaking removes the bounce, leaving vertical velocity at 0.
        g.sneak(true);
        g.fall(g.player, AT, 10);
        assertEquals(0, g.player.m_20184_().f_82480_);
    }
}
