/*
 * Checks the tavern furniture through the Game harness. Each test starts a fresh game, puts a
 * stack in the player's hand and right-clicks cells with useOn, which runs the client side, then
 * the server side, then copies the server's changes to the client. Most pieces are placed from the
 * top face of FLOOR, so they land at AT. The assertions then read block states and shapes from
 * either level.
 */
package com.fenratec.fenratec;

import static org.junit.jupiter.api.Assertions.*;

import host.Game;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.shapes.VoxelShape;
import org.junit.jupiter.api.Test;

class TavernTest {
    /**
     * FLOOR lies in the stone floor that Game lays at y = 63, and AT is the cell that a use on
     * FLOOR's top face fills.
     */
    static final BlockPos FLOOR = new BlockPos(0, 63, 0), AT = new BlockPos(0, 64, 0);

    /**
     * Gives the width along X in blocks, taken from the client level's shape for the cell. For
     * example, a piece 4 pixels wide gives 4 / 16 = 0.25.
     */
    static double width(Game g, BlockPos pos) {
        VoxelShape s = g.client.m_8055_(pos).m_60808_(g.client, pos);
        return s.m_83297_(Direction.Axis.X) - s.m_83288_(Direction.Axis.X);
    }

    @Test
    void placingTheSameCupOnOneAddsToItAndWidensIt() {
        Game g = Game.start();
        g.give(new ItemStack(ModItems.TAVERN_CUP.get(), 3));
        g.useOn(FLOOR, Direction.UP);
        // A single cup is 4 pixels wide.
        assertEquals(4 / 16.0, width(g, AT), 1e-9);
        // With a cup in hand, the use reaches the block first, so the second cup joins the stack
        // at AT rather than going above it. The stack widens to 13 pixels, the cell above stays
        // air, and three cups given minus two used leaves one in hand.
        g.useOn(AT, Direction.UP);
        assertEquals(2, g.client.m_8055_(AT).m_61143_(TavernStackableBlock.COUNT));
        assertEquals(13 / 16.0, width(g, AT), 1e-9);
        assertTrue(g.server.m_8055_(AT.m_7494_()).m_60795_());
        assertEquals(1, g.player.m_21205_().m_41613_());
    }

    @Test
    void aStackTakesOnlyItsOwnItemUpToFourAndNotFromASneakingPlayer() {
        Game g = Game.start();
        g.give(new ItemStack(ModItems.TAVERN_PINT.get(), 9));
        g.useOn(FLOOR, Direction.UP);
        // Game skips the block's own use when a sneaking player holds an item, so this pint
        // becomes a new piece in the cell above and AT stays at one.
        g.sneak(true);
        g.useOn(AT, Direction.UP);
        assertEquals(1, g.server.m_8055_(AT).m_61143_(TavernStackableBlock.COUNT));
        assertSame(ModBlocks.TAVERN_PINT.get(), g.server.m_8055_(AT.m_7494_()).m_60734_());
        g.sneak(false);
        // The first three uses fill AT to its limit of four. The fourth use does not fit and adds
        // to the pint above instead, bringing that stack to two.
        for (int i = 0; i < 4; i++) g.useOn(AT, Direction.UP);
        assertEquals(4, g.server.m_8055_(AT).m_61143_(TavernStackableBlock.COUNT));
        assertEquals(2, g.server.m_8055_(AT.m_7494_()).m_61143_(TavernStackableBlock.COUNT));
        // A cup used on the pint stack is not added to it: the pints stay at two and the cup takes
        // the next cell up.
        g.give(new ItemStack(ModItems.TAVERN_CUP.get()));
        g.useOn(AT.m_7494_(), Direction.UP);
        assertEquals(2, g.server.m_8055_(AT.m_7494_()).m_61143_(TavernStackableBlock.COUNT));
        assertSame(ModBlocks.TAVERN_CUP.get(), g.server.m_8055_(AT.m_7494_().m_7494_()).m_60734_());
    }

    /**
     * use is the cell that is clicked and light is the cell whose state is read; the two differ
     * for the fireplace. The light must start lit at the given level, read 0 after one use with
     * f_41583_ in hand, and return to the level after a second use. Each reading comes from the
     * client level, which Game updates after every use.
     */
    static void assertToggles(Game g, BlockPos use, BlockPos light, int level) {
        BlockState s = g.client.m_8055_(light);
        assertTrue(s.m_61143_(TavernLight.LIT), s.toString());
        assertEquals(level, s.m_60791_(), s.toString());
        g.give(ItemStack.f_41583_);
        g.useOn(use, Direction.UP);
        assertEquals(0, g.client.m_8055_(light).m_60791_(), s.toString());
        g.useOn(use, Direction.UP);
        assertEquals(level, g.client.m_8055_(light).m_60791_(), s.toString());
    }

    @Test
    void tavernLightsShineWhileLitAndUseTogglesThem() {
        Game g = Game.start();
        g.give(new ItemStack(ModItems.TAVERN_CANDLE_RED_BOTTLE.get()));
        g.useOn(FLOOR, Direction.UP);
        assertToggles(g, AT, AT, 14);
        // The wall candle goes on the south face of one stone cell and the chandelier on the
        // bottom face of another. Each light therefore sits in the neighbouring cell on that side,
        // and both the use and the reading go to that cell.
        BlockPos wall = new BlockPos(3, 64, -2), ceiling = new BlockPos(3, 67, 0);
        g.server.m_7731_(wall, Blocks.f_50069_.m_49966_(), 3);
        g.server.m_7731_(ceiling, Blocks.f_50069_.m_49966_(), 3);
        g.give(new ItemStack(ModItems.TAVERN_WALL_CANDLE.get()));
        g.useOn(wall, Direction.SOUTH);
        assertToggles(g, wall.m_122019_(), wall.m_122019_(), 14);
        g.give(new ItemStack(ModItems.TAVERN_CHANDELIER.get()));
        g.useOn(ceiling, Direction.DOWN);
        assertToggles(g, ceiling.m_7495_(), ceiling.m_7495_(), 15);
        g.give(new ItemStack(ModItems.TAVERN_FIREPLACE.get()));
        // The fireplace is placed from the floor cell at x = -4, so its master is at (-4, 64, 0).
        g.useOn(new BlockPos(-4, 63, 0), Direction.UP);
        // Used on a dummy cell above the master.
        assertToggles(g, new BlockPos(-4, 65, 0), new BlockPos(-4, 64, 0), 14);
    }

    @Test
    void tavernDoorAndCounterDoorOpenAndShut() {
        Game g = Game.start();
        g.give(new ItemStack(ModItems.TAVERN_DOOR.get()));
        g.useOn(FLOOR, Direction.UP);
        BlockPos master = AT.m_7494_();
        assertSame(ModBlocks.TAVERN_DOOR.get(), g.server.m_8055_(master).m_60734_());
        // The door's own block sits in the cell above AT. AT's width is compared while the door is
        // shut, open and shut again.
        double shut = width(g, AT);
        g.give(ItemStack.f_41583_);
        g.useOn(AT, Direction.UP);
        assertTrue(g.client.m_8055_(master).m_61143_(TavernDoorBlock.OPEN));
        assertNotEquals(shut, width(g, AT));
        // When open, the lower cell takes the master's width, and using the master closes the door
        // just as using AT opened it.
        assertEquals(width(g, master), width(g, AT));
        g.useOn(master, Direction.UP);
        assertFalse(g.client.m_8055_(master).m_61143_(TavernDoorBlock.OPEN));
        assertEquals(shut, width(g, AT));

        // The counter door is placed from the cell below gate and compared by its whole shape,
        // which must change on opening and come back on closing.
        BlockPos gate = new BlockPos(3, 64, 0);
        g.give(new ItemStack(ModItems.TAVERN_COUNTER_DOOR.get()));
        g.useOn(gate.m_7495_(), Direction.UP);
        VoxelShape closed = g.client.m_8055_(gate).m_60808_(g.client, gate);
        g.give(ItemStack.f_41583_);
        g.useOn(gate, Direction.UP);
        assertTrue(g.client.m_8055_(gate).m_61143_(TavernDoorBlock.OPEN));
        assertNotEquals(closed, g.client.m_8055_(gate).m_60808_(g.client, gate));
        g.useOn(gate, Direction.UP);
        assertEquals(closed, g.client.m_8055_(gate).m_60808_(g.client, gate));
    }
}
