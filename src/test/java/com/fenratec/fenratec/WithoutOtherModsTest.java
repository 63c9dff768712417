/*
 * Checks that blacksmith furniture linked to the survival and equipment mods does nothing when
 * those mods are absent. The JVM property makes Launcher skip loading both mods, but their API
 * classes still resolve, so the test can still set thirst data. Each test starts its own Game and
 * uses one piece through placeAndUseDummy.
 */
package com.fenratec.fenratec;

import static org.junit.jupiter.api.Assertions.*;

import host.Game;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.block.state.BlockState;
import sfiomn.legendarysurvivaloverhaul.api.data.json.JsonThirstBlock;
import sfiomn.legendarysurvivaloverhaul.api.data.manager.ThirstDataManager;
import sfiomn.legendarysurvivaloverhaul.util.CapabilityUtil;

import org.junit.jupiter.api.Test;

/** Runs in its own JVM with host.without=legendarysurvivaloverhaul,qualityequipment (see pom.xml). */
class WithoutOtherModsTest {
    private Game g;

    /**
     * Places the item from the top of (0, 63, 0), casts the master's block to MultiblockFurniture,
     * and uses the south face of the cell at its first dummy offset. A block of another type
     * throws ClassCastException, and an empty offset list throws on get(0).
     */
    private BlockPos placeAndUseDummy(Item item) {
        g.give(new ItemStack(item));
        g.useOn(new BlockPos(0, 63, 0), Direction.UP);
        BlockPos master = new BlockPos(0, 64, 0);
        BlockState s = g.server.m_8055_(master);
        BlockPos dummy = master.m_121955_(((MultiblockFurniture) s.m_60734_()).getDummyOffsets(s).get(0));
        g.useOn(dummy, Direction.SOUTH);
        return dummy;
    }

    @Test
    void reforgeStationOpensNothing() {
        g = Game.start();
        placeAndUseDummy(ModItems.BLACKSMITH_REFORGE.get());
        // The field read here stays null on both players after the use.
        assertNull(g.player.f_36096_);
        assertNull(g.clientPlayer.f_36096_);
    }

    @Test
    void noDrinkWithoutTheSurvivalMod() {
        g = Game.start();
        // A thirst entry for the water bath and a known hydration of 10 on both players would make
        // any drink show up as a change in those values.
        ThirstDataManager.setBlock(ModBlocks.BLACKSMITH_WATER_BATH.get(), new JsonThirstBlock(3, 2f));
        CapabilityUtil.getThirstCapability(g.player).setHydrationLevel(10);
        CapabilityUtil.getThirstCapability(g.clientPlayer).setHydrationLevel(10);
        placeAndUseDummy(ModItems.BLACKSMITH_WATER_BATH.get());
        assertEquals(10, CapabilityUtil.getThirstCapability(g.player).getHydrationLevel());
        assertEquals(0, CapabilityUtil.getThirstCapability(g.clientPlayer).drinkEffectsShown);
    }
}
