/*
 * Tests multi-cell furniture: a master block plus dummy cells that
 * MultiblockDummyBlock.getMasterPos resolves back to it. Helpers place a birdhouse, list the
 * server's item entities and check that cells are gone. The tests require that dyeing, shape,
 * picking, breaking and mining on a dummy all act on the master. They also check that removing one
 * piece leaves an overlapping neighbour intact, and that orphaned or outdated dummies disappear
 * within a tick.
 */
package com.fenratec.fenratec;

import static org.junit.jupiter.api.Assertions.*;

import java.util.List;

import host.Game;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.item.DyeColor;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.state.BlockState;
import org.junit.jupiter.api.Test;

class MultiblockTest {
    /**
     * FLOOR is the clicked cell and MASTER the cell above it. TOP is derived from MASTER, and
     * withBirdhouse requires it to resolve to MASTER.
     */
    static final BlockPos FLOOR = new BlockPos(0, 63, 0), MASTER = new BlockPos(0, 64, 0), TOP = MASTER.m_7494_();

    /**
     * Gives four birdhouses and places one on the floor. It fails at once unless the client
     * already maps TOP to MASTER, so every caller starts from a placed piece with three birdhouses
     * left.
     */
    static Game withBirdhouse() {
        Game g = Game.start();
        g.give(new ItemStack(ModItems.FIELD_BIRDHOUSE.get(), 4));
        g.useOn(FLOOR, Direction.UP);
        assertEquals(MASTER, MultiblockDummyBlock.getMasterPos(g.client, TOP));
        return g;
    }

    /**
     * Item entities now in the server level, used to count what a break dropped.
     */
    static List<ItemEntity> drops(Game g) {
        return g.server.entities().stream().filter(e -> e instanceof ItemEntity).map(e -> (ItemEntity) e).toList();
    }

    /**
     * True only if every given cell passes m_60795_, the check these tests read as "gone"; with no
     * cells it returns true.
     */
    static boolean gone(Level level, BlockPos... cells) {
        for (BlockPos p : cells) if (!level.m_8055_(p).m_60795_()) return false;
        return true;
    }

    @Test
    void anyCellUsesPicksAndBreaksTheWholePiece() {
        Game g = withBirdhouse();
        ItemStack dye = new ItemStack(Items.RED_DYE, 2);
        g.give(dye);
        // Dyeing the dummy recolours the master and uses one of the two dyes, leaving a count of
        // 1.
        g.useOn(TOP, Direction.SOUTH);
        assertEquals(DyeColor.RED, g.client.m_8055_(MASTER).m_61143_(FurnitureDye.COLOR));
        assertEquals(1, dye.m_41613_());
        BlockState master = g.client.m_8055_(MASTER);
        MultiblockFurniture mf = (MultiblockFurniture) master.m_60734_();
        // The dummy's shape must equal the master's piece shape at offset (0,1,0), so the outline
        // follows the whole piece from either cell.
        assertEquals(mf.getDummyShape(master, new BlockPos(0, 1, 0)), g.client.m_8055_(TOP).m_60808_(g.client, TOP));
        assertFalse(g.client.m_8055_(TOP).m_60808_(g.client, TOP).m_83281_());
        assertSame(ModItems.FIELD_BIRDHOUSE.get(), g.pick(TOP).m_41720_());
        // A survival break on the dummy clears both cells on both sides after one tick and drops
        // exactly one birdhouse, not one per cell.
        g.breakBlock(TOP);
        g.tick(1);
        assertTrue(gone(g.server, MASTER, TOP) && gone(g.client, MASTER, TOP));
        List<ItemEntity> drops = drops(g);
        assertEquals(1, drops.size());
        assertSame(ModItems.FIELD_BIRDHOUSE.get(), drops.get(0).getItem().m_41720_());
        assertEquals(1, drops.get(0).getItem().m_41613_());

        // A fresh game in creative mode: breaking the master clears the piece and drops nothing.
        Game c = withBirdhouse();
        c.creative(true);
        c.breakBlock(MASTER);
        c.tick(1);
        assertTrue(gone(c.client, MASTER, TOP));
        assertTrue(drops(c).isEmpty());
    }

    @Test
    void miningADummyCracksTheMaster() {
        Game g = withBirdhouse();
        g.mine(TOP, 40);
        // Crack progress must show on MASTER, not on TOP, and TOP itself stays. The default of -1
        // makes a missing entry fail, and one more tick clears the master's entry.
        assertTrue(g.client.destroyProgress.getOrDefault(MASTER, -1) >= 0);
        assertFalse(g.client.destroyProgress.containsKey(TOP));
        assertFalse(g.client.m_8055_(TOP).m_60795_());
        g.tick(1);
        assertFalse(g.client.destroyProgress.containsKey(MASTER));
    }

    @Test
    void removingAMasterClearsOnlyItsOwnDummies() {
        Game g = Game.start();
        // A second bush at other overlaps the first, and shared, at (1,65,1), resolves to other.
        BlockPos other = new BlockPos(2, 64, 0), shared = new BlockPos(1, 65, 1);
        g.give(new ItemStack(ModItems.NORMAL_BUSH.get(), 2));
        g.useOn(FLOOR, Direction.UP);
        g.useOn(other.m_7495_(), Direction.UP);
        assertEquals(other, MultiblockDummyBlock.getMasterPos(g.server, shared));
        g.breakBlock(MASTER);
        g.tick(1);
        // Breaking the first bush clears its own cells, such as (-1,65,-1) and (0,64,1), while
        // shared still points at other.
        assertTrue(gone(g.client, MASTER, new BlockPos(-1, 65, -1), new BlockPos(0, 64, 1)));
        assertEquals(other, MultiblockDummyBlock.getMasterPos(g.client, shared));
        // Every dummy offset of the second bush, added to other, must still resolve to other on
        // the client.
        for (BlockPos off : ((MultiblockFurniture) ModBlocks.NORMAL_BUSH.get()).getDummyOffsets(g.server.m_8055_(other)))
            assertEquals(other, MultiblockDummyBlock.getMasterPos(g.client, other.m_121955_(off)));
    }

    @Test
    void partsWithoutTheirPieceRemoveThemselves() {
        Game g = Game.start();
        BlockPos lone = new BlockPos(4, 64, 4);
        // A dummy set directly with flags 3 and no master anywhere must be gone on both sides
        // after one tick.
        g.server.m_7731_(lone, ModBlocks.MULTIBLOCK_DUMMY.get().m_49966_(), 3);
        g.tick(1);
        assertTrue(gone(g.server, lone) && gone(g.client, lone));

        // A master turned to another facing no longer lists its old cells.
        g.give(new ItemStack(ModItems.TAVERN_BIG_KEG.get()));
        g.useOn(FLOOR, Direction.UP);
        // oldOnly is a keg cell only in the placed facing, while kept stays a cell after the turn.
        BlockPos oldOnly = new BlockPos(-1, 64, 0), kept = new BlockPos(0, 65, 0);
        assertEquals(MASTER, MultiblockDummyBlock.getMasterPos(g.server, oldOnly));
        BlockState keg = g.server.m_8055_(MASTER);
        // The facing is changed on the server with flags 3, bypassing placement. The next tick
        // must drop oldOnly and add (0,64,1) as a cell of MASTER.
        g.server.m_7731_(MASTER, keg.m_61124_(MultiCellFurnitureBlock.FACING, Direction.EAST), 3);
        g.tick(1);
        assertTrue(gone(g.client, oldOnly));
        assertEquals(MASTER, MultiblockDummyBlock.getMasterPos(g.client, kept));
        assertEquals(MASTER, MultiblockDummyBlock.getMasterPos(g.client, new BlockPos(0, 64, 1)));

        // A cell taken away without a player takes its master (and so the rest) along.
        g.server.m_7471_(kept, false);
        g.tick(1);
        assertTrue(gone(g.client, MASTER, new BlockPos(0, 64, 1), new BlockPos(0, 65, 1)));
        // Removing the piece this way leaves no item entities.
        assertTrue(drops(g).isEmpty());
    }
}
