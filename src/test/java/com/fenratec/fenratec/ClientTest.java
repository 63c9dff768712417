/*
 * Drives a started Game through client-side behaviour: the field signpost's edit screen and the
 * text it sends, the size, place and tint of drawn market props and the forge, which furniture
 * gets a block outline, and the flame and smoke particles of lit furnaces. Small helpers place an
 * item by using it on a floor cell, open and operate the signpost screen, and measure the vertices
 * one rendered frame draws in a single render type. Each test starts its own Game, so no world
 * state carries between tests.
 */
package com.fenratec.fenratec;

import static org.junit.jupiter.api.Assertions.*;

import com.mojang.blaze3d.vertex.BufferBuilder.Vertex;

import host.Game;

import java.util.List;
import java.util.function.ToDoubleFunction;

import net.minecraft.client.gui.components.Button;
import net.minecraft.client.gui.components.EditBox;
import net.minecraft.client.renderer.RenderType;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.world.item.DyeColor;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.Vec3;

import org.junit.jupiter.api.Test;

class ClientTest {

    /**
     * Gives the item, uses it on the top face of floor, then gives an empty stack so later clicks
     * carry nothing; answers floor.m_7494_(), which callers treat as the master only for pieces
     * that are not lifted (the forge test ignores it).
     */
    private static BlockPos place(Game g, net.minecraft.world.item.Item item, BlockPos floor) {
        g.give(new ItemStack(item));
        g.useOn(floor, Direction.UP);
        g.give(ItemStack.f_41583_);
        return floor.m_7494_();
    }

    /**
     * Uses the signpost from its south face and expects a FieldSignpostScreen to be the current
     * screen; callers open it after place has emptied the hand.
     */
    private static FieldSignpostScreen open(Game g, BlockPos pos) {
        g.useOn(pos, Direction.SOUTH);
        return assertInstanceOf(FieldSignpostScreen.class, g.minecraft.f_91080_);
    }

    private static EditBox box(FieldSignpostScreen s) {
        // Takes the first EditBox among the screen's children and fails when there is none.
        return (EditBox) s.m_6702_().stream().filter(w -> w instanceof EditBox).findFirst().orElseThrow();
    }

    private static void type(FieldSignpostScreen s, String text) {
        // Feeds each character through m_5534_ with modifier 0, so the box's own input handling
        // applies as for typed keys.
        for (char c : text.toCharArray()) s.m_5534_(c, 0);
    }

    private static Button button(FieldSignpostScreen s, String key) {
        // Matches the button's message string exactly against key, such as gui.cancel or gui.done.
        return (Button) s.m_6702_().stream().filter(w -> w instanceof Button b && b.m_6035_().getString().equals(key))
                .findFirst().orElseThrow();
    }

    private static String text(Level level, BlockPos pos) {
        // Reads the text of the signpost block entity at pos in the given level, so one helper
        // checks both the server and the client copy.
        return ((FieldSignpostBlockEntity) level.m_7702_(pos)).getText();
    }

    @Test
    void signpostEditScreenSendsOnEnterOrDoneNotOnCancelAndEveryClientSeesTheText() {
        Game g = Game.start();
        BlockPos pos = place(g, ModItems.FIELD_SIGNPOST.get(), new BlockPos(0, 63, 0));
        FieldSignpostScreen s = open(g, pos);
        assertEquals("", box(s).m_94155_());
        type(s, "Farm");
        // The key press submits without a button; after one tick the screen must be closed, both
        // levels must hold Farm, and the next frame must draw that string.
        s.m_7933_(257, 0, 0);
        g.tick(1);
        assertNull(g.minecraft.f_91080_);
        assertEquals("Farm", text(g.server, pos));
        assertEquals("Farm", text(g.client, pos));
        g.minecraft.renderFrame();
        assertTrue(g.minecraft.f_91062_.drawn.stream().anyMatch(t -> t.text().equals("Farm")));

        // Reopening fills the box with the stored text, so typed characters append; cancel closes
        // the screen and the server keeps Farm rather than Farm!.
        s = open(g, pos);
        assertEquals("Farm", box(s).m_94155_());
        type(s, "!");
        button(s, "gui.cancel").press();
        g.tick(1);
        assertNull(g.minecraft.f_91080_);
        assertEquals("Farm", text(g.server, pos));

        // Done appends as well: Farm plus " 2" reaches the client as Farm 2.
        s = open(g, pos);
        type(s, " 2");
        button(s, "gui.done").press();
        g.tick(1);
        assertEquals("Farm 2", text(g.client, pos));
    }

    @Test
    void signpostIgnoresASenderOutOfReachAndCutsTextPast24Characters() {
        Game g = Game.start();
        BlockPos pos = place(g, ModItems.FIELD_SIGNPOST.get(), new BlockPos(0, 63, 0));
        FieldSignpostScreen s = open(g, pos);
        type(s, "Far");
        // The player stands nine blocks from the signpost cell's centre (z 9.5 against 0.5); from
        // there the submitted text is ignored and the server keeps the empty text.
        g.lookFrom(0.5, 64.5, 9.5, Direction.NORTH);
        s.m_7933_(257, 0, 0);
        g.tick(1);
        assertEquals("", text(g.server, pos));

        // Eight blocks away is accepted. The packet goes straight to the server without the edit
        // box, so the cut of the 30-character string to its first 24 happens on receipt, and the
        // cut value reaches the client too.
        g.lookFrom(0.5, 64.5, 8.5, Direction.NORTH);
        ModNetwork.CHANNEL.sendToServer(new SignpostTextPacket(pos, "abcdefghijklmnopqrstuvwxyz0123"));
        g.tick(1);
        assertEquals("abcdefghijklmnopqrstuvwx", text(g.server, pos));
        assertEquals("abcdefghijklmnopqrstuvwx", text(g.client, pos));
    }

    private static List<Vertex> drawn(Game g) {
        // Renders one frame and keeps only the vertices drawn with render type m_110463_, which
        // the prop and forge tests measure.
        return g.minecraft.renderFrame().vertices(RenderType.m_110463_());
    }

    private static double min(List<Vertex> vs, ToDoubleFunction<Vertex> f) {
        // Smallest value of f over the vertices; an empty list throws, which is why assertModel
        // checks emptiness first.
        return vs.stream().mapToDouble(f).min().orElseThrow();
    }

    private static double max(List<Vertex> vs, ToDoubleFunction<Vertex> f) {
        return vs.stream().mapToDouble(f).max().orElseThrow();
    }

    /** Asserts the drawn model spans 2 blocks on each axis, stands on y and is centred on (x, z). */
    private static void assertModel(List<Vertex> vs, double x, double y, double z) {
        // A 16 px model at 2x spans 32 px, 2 blocks, on every axis; x and z are checked at the
        // midpoint of the extremes, y at the lowest vertex.
        assertFalse(vs.isEmpty());
        assertEquals(2.0, max(vs, Vertex::x) - min(vs, Vertex::x), 1e-6);
        assertEquals(2.0, max(vs, Vertex::y) - min(vs, Vertex::y), 1e-6);
        assertEquals(2.0, max(vs, Vertex::z) - min(vs, Vertex::z), 1e-6);
        assertEquals(y, min(vs, Vertex::y), 1e-6);
        assertEquals(x, (max(vs, Vertex::x) + min(vs, Vertex::x)) / 2, 1e-6);
        assertEquals(z, (max(vs, Vertex::z) + min(vs, Vertex::z)) / 2, 1e-6);
    }

    private static void assertTint(List<Vertex> vs, DyeColor color) {
        // Splits the packed rgb into bytes scaled to 0..1, e.g. 0xFF8000 expects r 1.0, g 128/255
        // ≈ 0.502, b 0; every vertex must carry that tint within 1e-4.
        int rgb = FurnitureDye.rgb(color);
        for (Vertex v : vs) {
            assertEquals((rgb >> 16 & 255) / 255f, v.r(), 1e-4);
            assertEquals((rgb >> 8 & 255) / 255f, v.g(), 1e-4);
            assertEquals((rgb & 255) / 255f, v.b(), 1e-4);
        }
    }

    @Test
    void marketPropIsDrawnAtTwiceItsModelAboutItsOriginTurnedByFacingAndTintedByColour() {
        Game g = Game.start();
        // From this standpoint east of the spot the placed wagon must face east, which the next
        // line checks.
        g.lookFrom(4.5, 64, 0.5, Direction.WEST);
        BlockPos master = place(g, ModItems.WOODEN_COVERED_WAGON.get(), new BlockPos(0, 63, 0));
        assertEquals(Direction.EAST, g.client.m_8055_(master).m_61143_(MarketPropBlock.FACING));
        // The model's centre is the footprint's (8, 12) px in the north frame; facing east turns (0, 4) px off the
        // master's centre to (-4, 0) px.
        List<Vertex> before = drawn(g);
        // In blocks: the master's centre x 0.5 shifted by -4 px, -0.25 blocks, gives 0.25, with z
        // staying 0.5; the model stands on the master's floor at y 64.
        assertModel(before, 0.25, 64, 0.5);
        assertTint(before, DyeColor.WHITE);
        // Red dye used on the master retints the model, which was white before, without moving it.
        g.give(new ItemStack(Items.RED_DYE));
        g.useOn(master, Direction.UP);
        List<Vertex> after = drawn(g);
        assertModel(after, 0.25, 64, 0.5);
        assertTint(after, DyeColor.RED);
    }

    @Test
    void forgePlacesLiftedTwoAndIsDrawnAtTwiceItsModel() {
        Game g = Game.start();
        // The forge's master sits at y 66 with dummies at (1, 64, 1) and (0, 68, 0), so the piece
        // spans cells below and above its master.
        place(g, ModItems.BLACKSMITH_FORGE.get(), new BlockPos(0, 63, 0));
        BlockPos master = new BlockPos(0, 66, 0);
        assertInstanceOf(BlacksmithForgeBlock.class, g.client.m_8055_(master).m_60734_());
        assertInstanceOf(MultiblockDummyBlock.class, g.client.m_8055_(new BlockPos(1, 64, 1)).m_60734_());
        assertInstanceOf(MultiblockDummyBlock.class, g.client.m_8055_(new BlockPos(0, 68, 0)).m_60734_());
        List<Vertex> vs = drawn(g);
        assertModel(vs, 0.5, 66, 0.5);
        // Forge vertices are all drawn untinted white, unlike the dyed wagon.
        assertTrue(vs.stream().allMatch(v -> v.r() == 1f && v.g() == 1f && v.b() == 1f));
    }

    private static BlockPos outlined(Game g, BlockPos pos) {
        // Points the client's hit result at the centre of pos, renders one frame and answers where
        // that frame drew a block outline, or null if it drew none.
        g.minecraft.f_91077_ = new BlockHitResult(Vec3.m_82512_(pos), Direction.UP, pos, false);
        g.minecraft.renderFrame();
        return g.minecraft.outlineDrawnAt;
    }

    @Test
    void noOutlineOnFurnitureThatAsksForNoneOutlineOnOthers() {
        Game g = Game.start();
        place(g, ModItems.BLACKSMITH_FURNACE.get(), new BlockPos(0, 63, 0));
        BlockPos master = new BlockPos(0, 65, 0), dummy = new BlockPos(0, 64, 0);
        assertInstanceOf(MultiblockDummyBlock.class, g.client.m_8055_(dummy).m_60734_());
        // The blacksmith furnace gets no outline on its master or its dummy, while the wagon gets
        // one on whichever cell is hit, dummy included.
        assertNull(outlined(g, master));
        assertNull(outlined(g, dummy));
        BlockPos wagon = place(g, ModItems.WOODEN_COVERED_WAGON.get(), new BlockPos(-5, 63, -3));
        BlockPos wagonDummy = wagon.m_7918_(1, 1, 0);
        assertInstanceOf(MultiblockDummyBlock.class, g.client.m_8055_(wagonDummy).m_60734_());
        assertEquals(wagonDummy, outlined(g, wagonDummy));
        assertEquals(wagon, outlined(g, wagon));
    }

    private static boolean near(Level.ParticleRecord p, BlockPos pos, Object type) {
        // True when the particle has the given type, lies within 2 blocks of the cell's centre on
        // x and z, and has y between 1.5 below and 3.5 above the cell.
        return p.type() == type && Math.abs(p.x() - pos.m_123341_() - 0.5) < 2 && Math.abs(p.z() - pos.m_123343_() - 0.5) < 2
                && p.y() > pos.m_123342_() - 1.5 && p.y() < pos.m_123342_() + 3.5;
    }

    @Test
    void litFurnaceAndForgeGiveSmokeAndFlameOnTheClient() {
        Game g = Game.start();
        // From floors at y 63 the furnace master lands at y 65 and the forge master at y 66.
        BlockPos furnace = new BlockPos(0, 65, 0), forge = new BlockPos(-5, 66, -4);
        place(g, ModItems.BLACKSMITH_FURNACE.get(), new BlockPos(0, 63, 0));
        place(g, ModItems.BLACKSMITH_FORGE.get(), new BlockPos(-5, 63, -4));
        g.tick(5);
        // Passing p.type() as the type makes near match every type, so no particle at all may
        // appear near the unlit furnace.
        assertTrue(g.client.particles.stream().noneMatch(p -> near(p, furnace, p.type())), "an unlit furnace gives none");
        var be = (BlacksmithFurnaceBlockEntity) g.server.m_7702_(furnace);
        // Filling the server block entity's first input and fuel slots lights it; particles are
        // cleared so only those of the next 30 ticks count.
        be.m_6836_(BlacksmithFurnaceBlockEntity.INPUT_1, new ItemStack(Items.RAW_IRON, 8));
        be.m_6836_(BlacksmithFurnaceBlockEntity.FUEL_1, new ItemStack(Items.f_42413_, 8));
        g.client.particles.clear();
        g.tick(30);
        assertTrue(g.client.m_8055_(furnace).m_61143_(BlacksmithFurnaceBlock.LIT));
        List<Level.ParticleRecord> ps = g.client.particles;
        assertTrue(ps.stream().anyMatch(p -> near(p, furnace, ParticleTypes.f_123744_)), "furnace flame");
        assertTrue(ps.stream().anyMatch(p -> near(p, furnace, ParticleTypes.f_123762_)), "furnace smoke");
        // The forge receives no items here, yet flame and smoke must appear around its master.
        assertTrue(ps.stream().anyMatch(p -> near(p, forge, ParticleTypes.f_123744_)), "forge flame");
        assertTrue(ps.stream().anyMatch(p -> near(p, forge, ParticleTypes.f_123777_)), "forge smoke");
    }
}
