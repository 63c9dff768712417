/*
 * Tests how furniture items are placed, each on a fresh game. Cases cover facing taken from the
 * player's look, master and dummy cells of multi-cell pieces, and refusal when cells are blocked
 * or support is missing. Others cover floor, ceiling or wall variants chosen by the clicked face,
 * pieces lifted above the clicked cell, and wall pieces that go with their wall. Helpers give four
 * items and use them, set stone, and read blocks and masters. pixels() samples a piece's shapes at
 * 1/16 so turned pieces can be compared pixel by pixel. A stack count of 3 after placing means one
 * was used; 4 means the placement was refused.
 */
package com.fenratec.fenratec;

import static org.junit.jupiter.api.Assertions.*;

import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.function.Supplier;

import host.Game;
import net.minecraft.client.Minecraft;
import net.minecraft.client.renderer.LevelRenderer;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.world.item.DyeColor;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.shapes.VoxelShape;
import org.junit.jupiter.api.Test;

class PlacementTest {
    /**
     * ON_FLOOR is the cell above FLOOR, where a piece placed on FLOOR's top face lands.
     */
    static final BlockPos FLOOR = new BlockPos(0, 63, 0), ON_FLOOR = new BlockPos(0, 64, 0);

    /**
     * Gives four of item and uses them once on face of pos. Callers read the returned stack's
     * count to see whether the placement used one.
     */
    static ItemStack place(Game g, Item item, BlockPos pos, Direction face) {
        ItemStack stack = new ItemStack(item, 4);
        g.give(stack);
        g.useOn(pos, face);
        return stack;
    }

    /**
     * Sets each cell to stone on the server with flags 3.
     */
    static void stone(Game g, BlockPos... cells) {
        for (BlockPos p : cells) g.server.m_7731_(p, Blocks.f_50069_.m_49966_(), 3);
    }

    static Block block(Level level, BlockPos pos) {
        return level.m_8055_(pos).m_60734_();
    }

    static BlockPos masterOf(Level level, BlockPos pos) {
        return MultiblockDummyBlock.getMasterPos(level, pos);
    }

    @Test
    void oneCellPieceFacesThePlacerAndTurnsItsShapes() {
        Game g = Game.start();
        // Standing at x=-2.5 and looking east, the player is west of the piece, so the piece must
        // face WEST, back toward the player.
        g.lookFrom(-2.5, 64, 0.5, Direction.EAST);
        ItemStack jug = place(g, ModItems.TAVERN_JUG.get(), FLOOR, Direction.UP);
        BlockState s = g.client.m_8055_(ON_FLOOR);
        assertSame(ModBlocks.TAVERN_JUG.get(), s.m_60734_());
        assertEquals(Direction.WEST, s.m_61143_(ModFacingBlock.FACING));
        assertEquals(3, jug.m_41613_());
        // North box (5, 0, 4)-(11, 11, 14) turned WEST: (x, z) -> (z, 16 - x).
        VoxelShape west = Block.m_49796_(4, 0, 5, 14, 11, 11);
        // Only bounds are compared. For the west turn, x 5..11 maps to z 11..5 and z 4..14 maps to
        // x 4..14, so the box becomes (4,0,5)-(14,11,11). The server state's second shape query
        // must give the same bounds.
        assertEquals(west.m_83215_(), s.m_60808_(g.client, ON_FLOOR).m_83215_());
        assertEquals(west.m_83215_(), g.server.m_8055_(ON_FLOOR).m_60812_(g.server, ON_FLOOR).m_83215_());
    }

    @Test
    void multiCellPiecePlacesMasterAndTurnedDummies() {
        Game g = Game.start();
        g.lookFrom(-2.5, 64, 0.5, Direction.EAST);
        place(g, ModItems.TAVERN_BIG_KEG.get(), FLOOR, Direction.UP);
        assertEquals(Direction.WEST, g.server.m_8055_(ON_FLOOR).m_61143_(MultiCellFurnitureBlock.FACING));
        // North cells (1,0,0), (0,1,0), (1,1,0) turned WEST: (x, z) -> (z, -x).
        for (BlockPos cell : List.of(new BlockPos(0, 64, -1), new BlockPos(0, 65, 0), new BlockPos(0, 65, -1))) {
            // Both levels are checked right after placing, with no tick, so dummies must reach the
            // client during placement.
            for (Level level : new Level[]{g.server, g.client}) {
                assertSame(ModBlocks.MULTIBLOCK_DUMMY.get(), block(level, cell), cell + " on " + level);
                assertEquals(ON_FLOOR, masterOf(level, cell));
            }
        }
        // The cell east of the master, where the unturned layout would put (1,0,0), stays empty.
        assertTrue(g.server.m_8055_(new BlockPos(1, 64, 0)).m_60795_());
    }

    @Test
    void blockedCellsRefuseAndAreAllShownToThePlacer() throws InterruptedException {
        Game g = Game.start();
        // Two cells the keg needs for this default look are filled with stone before placing.
        BlockPos a = new BlockPos(-1, 64, 0), b = new BlockPos(-1, 65, 0);
        stone(g, a, b);
        g.tick(1);
        // The whole placement is refused: no master, no dummy at (0,65,0), four kegs left, and the
        // "more space required" sound heard exactly once.
        ItemStack keg = place(g, ModItems.TAVERN_BIG_KEG.get(), FLOOR, Direction.UP);
        assertTrue(g.server.m_8055_(ON_FLOOR).m_60795_());
        assertTrue(g.client.m_8055_(new BlockPos(0, 65, 0)).m_60795_());
        assertEquals(4, keg.m_41613_());
        assertEquals(1, g.player.heardSounds.stream().filter(s -> s == ModSounds.MORE_SPACE_REQUIRED.get()).count());
        Minecraft mc = Minecraft.m_91087_();
        mc.renderFrame();
        Set<BlockPos> red = new HashSet<>();
        for (LevelRenderer.Box box : LevelRenderer.drawnBoxes) {
            assertEquals(1.0f, box.r());
            // Each box's min corner is rounded to a block by adding .5 and flooring. A minX of
            // -1.002, for example, gives floor(-0.502) = -1.
            red.add(new BlockPos((int) Math.floor(box.minX() + .5), (int) Math.floor(box.minY() + .5), (int) Math.floor(box.minZ() + .5)));
        }
        assertEquals(Set.of(a, b), red);
        // Four boxes over exactly the two blocked cells, all red, and none on the free cells.
        assertEquals(4, LevelRenderer.drawnBoxes.size());
        // After two seconds of real time, with no ticks, the next frame draws no boxes.
        Thread.sleep(2000);
        mc.renderFrame();
        assertTrue(LevelRenderer.drawnBoxes.isEmpty());
    }

    /** Occupied pixels of the piece mastered at m, relative to m's corner, read cell by cell. */
    static Set<List<Integer>> pixels(Level level, BlockPos m) {
        Set<List<Integer>> out = new HashSet<>();
        // Scans a 5×4×5 block of cells around m, with dy from -1 to 2. It keeps m and any cell
        // whose master is m, and skips air and other pieces' cells.
        for (int dx = -2; dx <= 2; dx++) for (int dy = -1; dy <= 2; dy++) for (int dz = -2; dz <= 2; dz++) {
            BlockPos p = m.m_7918_(dx, dy, dz);
            if (!p.equals(m) && !m.equals(masterOf(level, p))) continue;
            VoxelShape s = level.m_8055_(p).m_60808_(level, p);
            // Samples each of the 16³ voxel centres. For example, cell dx=-1 with voxel x=15 gives
            // pixel x = -16+15 = -1, so pixels can fall outside 0..15.
            for (int x = 0; x < 16; x++) for (int y = 0; y < 16; y++) for (int z = 0; z < 16; z++)
                if (s.contains((x + .5) / 16, (y + .5) / 16, (z + .5) / 16))
                    out.add(List.of(dx * 16 + x, dy * 16 + y, dz * 16 + z));
        }
        return out;
    }

    @Test
    void everyFacingPutsDummiesAndShapesInTheSameCells() {
        Set<List<Integer>> north = null;
        for (Direction look : new Direction[]{Direction.SOUTH, Direction.WEST, Direction.NORTH, Direction.EAST}) {
            Game g = Game.start();
            // The player stands three blocks back along the look direction, so the piece faces the
            // opposite way. The first look, SOUTH, gives the NORTH reference.
            g.lookFrom(0.5 - 3 * look.m_122429_(), 64, 0.5 - 3 * look.m_122431_(), look);
            place(g, ModItems.TAVERN_BIG_KEG.get(), FLOOR, Direction.UP);
            Direction facing = g.server.m_8055_(ON_FLOOR).m_61143_(MultiCellFurnitureBlock.FACING);
            assertEquals(look.m_122424_(), facing);
            Set<List<Integer>> got = pixels(g.client, ON_FLOOR);
            if (north == null) {
                north = got;
                // The spigot pokes out of the north face, 14..18 across the two cells.
                assertTrue(north.contains(List.of(15, 9, 0)) && north.contains(List.of(16, 9, 0)));
                continue;
            }
            Set<List<Integer>> turned = new HashSet<>();
            for (List<Integer> p : north) {
                int x = p.get(0), y = p.get(1), z = p.get(2);
                // Each north pixel is turned to the placed facing. For example, (15,9,0) becomes
                // (15,9,15) for EAST, (0,9,15) for SOUTH and (0,9,0) for WEST.
                turned.add(switch (facing) {
                    case EAST -> List.of(15 - z, y, x);
                    case SOUTH -> List.of(15 - x, y, 15 - z);
                    default -> List.of(z, y, 15 - x);
                });
            }
            // Builds the symmetric difference of turned and got, and reports only its size on
            // failure.
            Set<List<Integer>> odd = new HashSet<>(turned);
            odd.addAll(got);
            odd.removeIf(p -> turned.contains(p) && got.contains(p));
            assertTrue(odd.isEmpty(), () -> facing + " differs at " + odd.size() + " pixels");
        }
    }

    /**
     * Four of item whose BlockStateTag holds color set to the dye's m_41065_() string; the lantern
     * test expects the placed block to take that colour.
     */
    static ItemStack coloured(Item item, DyeColor color) {
        ItemStack stack = new ItemStack(item, 4);
        CompoundTag state = new CompoundTag();
        state.m_128359_("color", color.m_41065_());
        stack.m_41784_().m_128365_("BlockStateTag", state);
        return stack;
    }

    @Test
    void lanternAndSunflowerPickFloorOrCeilingByFace() {
        Game g = Game.start();
        // The stone sits at y=66, so a ceiling piece lands below it at y=65. One red lantern stack
        // serves both uses.
        BlockPos ceiling = new BlockPos(3, 66, 0), below = ceiling.m_7495_();
        stone(g, ceiling);
        g.give(coloured(ModItems.FIELD_LANTERN.get(), DyeColor.RED));
        g.useOn(FLOOR, Direction.UP);
        // Clicking a bottom face must give the ceiling block and clicking a top face the floor
        // block, both keeping the stack's colour.
        g.useOn(ceiling, Direction.DOWN);
        assertSame(ModBlocks.FIELD_LANTERN_FLOOR.get(), block(g.client, ON_FLOOR));
        assertEquals(DyeColor.RED, g.client.m_8055_(ON_FLOOR).m_61143_(FurnitureDye.COLOR));
        assertSame(ModBlocks.FIELD_LANTERN_CEILING.get(), block(g.client, below));
        assertEquals(DyeColor.RED, g.client.m_8055_(below).m_61143_(FurnitureDye.COLOR));
        Game h = Game.start();
        stone(h, ceiling);
        place(h, ModItems.POTTED_SUNFLOWER.get(), FLOOR, Direction.UP);
        place(h, ModItems.POTTED_SUNFLOWER.get(), ceiling, Direction.DOWN);
        assertSame(ModBlocks.POTTED_SUNFLOWER_FLOOR.get(), block(h.client, ON_FLOOR));
        assertSame(ModBlocks.POTTED_SUNFLOWER_CEILING.get(), block(h.client, below));
    }

    @Test
    void lanternWithoutSupportIsRefused() {
        Game g = Game.start();
        BlockPos post = new BlockPos(3, 66, 0), jug = new BlockPos(-3, 66, 0);
        stone(g, post);
        // The jug's narrow underside holds nothing up.
        g.server.m_7731_(jug, ModBlocks.TAVERN_JUG.get().m_49966_(), 3);
        // Clicking the post's east face puts the lantern in open air with nothing below, and the
        // placement is refused.
        ItemStack floor = place(g, ModItems.FIELD_LANTERN.get(), post, Direction.EAST);
        assertTrue(g.server.m_8055_(post.m_122029_()).m_60795_());
        // Clicking under the jug is refused as well, and neither stack is used.
        ItemStack hanging = place(g, ModItems.FIELD_LANTERN.get(), jug, Direction.DOWN);
        assertTrue(g.server.m_8055_(jug.m_7495_()).m_60795_());
        assertEquals(4, floor.m_41613_());
        assertEquals(4, hanging.m_41613_());
        // A market prop holds nothing up either, not even where its top is flat (the stall cart's master).
        place(g, ModItems.WOODEN_STALL_CART.get(), FLOOR, Direction.UP);
        assertSame(ModBlocks.WOODEN_STALL_CART.get(), block(g.server, ON_FLOOR));
        // Clicking the top of the stall cart's master must not place a lantern above it.
        place(g, ModItems.FIELD_LANTERN.get(), ON_FLOOR, Direction.UP);
        assertTrue(g.server.m_8055_(ON_FLOOR.m_7494_()).m_60795_());
    }

    @Test
    void broomStandsOnFloorsHangsOnWallsAndGoesWithItsSupport() {
        Game g = Game.start();
        BlockPos wall = new BlockPos(3, 64, 0), hung = wall.m_122029_(), roof = new BlockPos(-3, 66, 0);
        stone(g, wall, roof);
        ItemStack broom = place(g, ModItems.BROOM.get(), FLOOR, Direction.UP);
        // One stack serves three uses: floor, wall and roof. Only two are used (4 to 2), because
        // the roof placement is refused.
        g.useOn(wall, Direction.EAST);
        g.useOn(roof, Direction.DOWN);
        assertSame(ModBlocks.BROOM_GROUND.get(), block(g.client, ON_FLOOR));
        // The floor broom faces SOUTH with the default look and has a dummy at (0,64,-1).
        assertEquals(Direction.SOUTH, g.client.m_8055_(ON_FLOOR).m_61143_(BroomGroundBlock.FACING));
        assertEquals(ON_FLOOR, masterOf(g.client, new BlockPos(0, 64, -1)));
        assertSame(ModBlocks.BROOM_WALL.get(), block(g.client, hung));
        Direction f = g.client.m_8055_(hung).m_61143_(BroomWallBlock.FACING);
        // The wall must be the neighbour of hung in direction f.m_122428_(), and the wall broom's
        // upper cell must resolve to hung.
        assertEquals(wall, hung.m_121945_(f.m_122428_()), "leans against the clicked wall");
        assertEquals(hung, masterOf(g.client, hung.m_7494_()));
        assertTrue(g.server.m_8055_(roof.m_7495_()).m_60795_());
        assertEquals(2, broom.m_41613_());
        // Breaking the wall and the floor must, after one tick, clear both brooms together with
        // their dummy cells.
        g.breakBlock(wall);
        g.breakBlock(FLOOR);
        g.tick(1);
        for (BlockPos p : List.of(hung, hung.m_7494_(), ON_FLOOR, new BlockPos(0, 64, -1)))
            assertTrue(g.client.m_8055_(p).m_60795_(), p.toString());
    }

    @Test
    void liftedItemsPutTheMasterAboveTheClickedCell() {
        // up is how far the master sits above ON_FLOOR, and low is the step from the master down
        // to a dummy. For the forge, 2 and -2 put the master at y=66 and a dummy at y=64.
        record Lift(Supplier<Item> item, int up, int low) {}
        for (Lift l : List.of(new Lift(ModItems.BLACKSMITH_SHELF, 1, -1), new Lift(ModItems.BLACKSMITH_SHELF_LONG, 1, -1),
                new Lift(ModItems.BLACKSMITH_FORGE, 2, -2), new Lift(ModItems.BLACKSMITH_FURNACE, 1, -1))) {
            Game g = Game.start();
            Item item = l.item().get();
            place(g, item, FLOOR, Direction.UP);
            BlockPos master = ON_FLOOR.m_6630_(l.up());
            assertSame(((net.minecraft.world.item.BlockItem) item).m_40614_(), block(g.client, master), item.toString());
            assertEquals(master, masterOf(g.client, master.m_6630_(l.low())), item.toString());
            assertEquals(64, master.m_123342_() + l.low());
        }
        // A block in the lifted master cell: nothing placed, the block and the stack stay.
        for (Supplier<Item> item : List.<Supplier<Item>>of(ModItems.BLACKSMITH_FURNACE, ModItems.BLACKSMITH_SHELF)) {
            Game g = Game.start();
            // Stone in the lifted master cell makes the placement refused: the stone stays,
            // ON_FLOOR stays empty and the stack keeps four.
            stone(g, ON_FLOOR.m_7494_());
            ItemStack stack = place(g, item.get(), FLOOR, Direction.UP);
            assertSame(Blocks.f_50069_, block(g.client, ON_FLOOR.m_7494_()), item.get().toString());
            assertTrue(g.client.m_8055_(ON_FLOOR).m_60795_());
            assertEquals(4, stack.m_41613_());
        }
    }

    @Test
    void wallPiecesHangFacingOutAndFallWithTheWall() {
        for (Supplier<Item> item : List.<Supplier<Item>>of(ModItems.BLACKSMITH_TOOL_BOARD, ModItems.BLACKSMITH_SWORD_WALL_MOUNT_VERTICAL,
                ModItems.BLACKSMITH_SWORD_WALL_RACK, ModItems.LARGE_MAPLE_LEAF_STREAMER, ModItems.MAPLE_LEAF_GARLAND,
                ModItems.TAVERN_BOAR_HEAD_MOUNT)) {
            Game g = Game.start();
            // Builds a stone wall seven cells wide and four high at z=-2. pos is the cell beside
            // wall through its south face, where the piece hangs facing SOUTH.
            for (int x = -3; x <= 3; x++) for (int y = 64; y <= 67; y++) stone(g, new BlockPos(x, y, -2));
            BlockPos wall = new BlockPos(0, 65, -2), pos = wall.m_122019_();
            // Each wall piece is first refused on a floor, keeping four, then placed on the wall,
            // leaving three.
            ItemStack stack = place(g, item.get(), FLOOR, Direction.UP);
            assertTrue(g.server.m_8055_(ON_FLOOR).m_60795_(), item.get() + " refused on a floor");
            g.useOn(wall, Direction.SOUTH);
            BlockState s = g.client.m_8055_(pos);
            assertInstanceOf(MultiblockFurniture.class, s.m_60734_(), item.get().toString());
            assertEquals(Direction.SOUTH, s.m_61143_(MultiCellFurnitureBlock.FACING));
            assertEquals(3, stack.m_41613_());
            // The master's dummy offsets are added to pos. Each must resolve to pos, and each must
            // be gone once the wall is broken and a tick runs.
            List<BlockPos> cells = ((MultiblockFurniture) s.m_60734_()).getDummyOffsets(s).stream().map(pos::m_121955_).toList();
            for (BlockPos c : cells) assertEquals(pos, masterOf(g.client, c));
            g.breakBlock(wall);
            g.tick(1);
            assertTrue(g.client.m_8055_(pos).m_60795_(), item.get() + " left on a missing wall");
            for (BlockPos c : cells) assertTrue(g.client.m_8055_(c).m_60795_());
        }
    }
}
