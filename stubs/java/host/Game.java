// Stand-in for the game (Minecraft 1.20.1): plain own code written from the mod's calls.
package host;

import net.minecraft.client.Minecraft;
import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.client.multiplayer.MultiPlayerGameMode;
import net.minecraft.client.player.LocalPlayer;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.context.UseOnContext;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.Vec3;
import net.minecraft.world.phys.shapes.VoxelShape;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.event.entity.player.PlayerInteractEvent;

/**
 * One game: a server with its level, the client level that mirrors it, and one player on each
 * side. The actions below do what the game does when a player acts, client side first, then
 * server side, and then send the server's changes to the client.
 */
public final class Game {
    /** Half the side of the stone floor at y = 63. */
    public static final int FLOOR_RADIUS = 8;
    /** Animate ticks reach this far from the player. */
    public static final int ANIMATE_RADIUS = 16;

    private static Game current;

    public final MinecraftServer mcServer;
    /** The server's level. */
    public final ServerLevel server;
    /** The client's level. */
    public final ClientLevel client;
    public final ServerPlayer player;
    public final LocalPlayer clientPlayer;
    public final Minecraft minecraft;
    public final MultiPlayerGameMode gameMode;

    /** Loads the mod (once per JVM) and makes a fresh game. */
    public static synchronized Game start() {
        Launcher.load();
        current = new Game();
        return current;
    }

    public static Game current() {
        return current;
    }

    private Game() {
        mcServer = new MinecraftServer();
        server = new ServerLevel(mcServer);
        client = new ClientLevel();
        server.link(client);
        BlockState stone = Blocks.f_50069_.m_49966_();
        for (int x = -FLOOR_RADIUS; x <= FLOOR_RADIUS; x++)
            for (int z = -FLOOR_RADIUS; z <= FLOOR_RADIUS; z++) server.m_7731_(new BlockPos(x, 63, z), stone, 2 | 16);
        player = new ServerPlayer(server, "Player");
        clientPlayer = new LocalPlayer(client, "Player");
        server.m_7967_(player);
        client.m_7967_(clientPlayer);
        gameMode = new MultiPlayerGameMode();
        minecraft = Minecraft.m_91087_();
        minecraft.f_91073_ = client;
        minecraft.f_91074_ = clientPlayer;
        minecraft.f_91072_ = gameMode;
        minecraft.f_91077_ = null;
        minecraft.f_91080_ = null;
        lookFrom(0.5, 64.0, 3.5, Direction.NORTH);
        server.flush();
    }

    /** Puts both players at the point, looking horizontally towards the given side. */
    public void lookFrom(double x, double y, double z, Direction facing) {
        for (Player p : new Player[]{player, clientPlayer}) {
            p.m_6034_(x, y, z);
            p.m_146922_(facing.m_122435_());
        }
    }

    // ---- actions ----

    /** A right-click on the face of the block, as the game does it: client, then server. */
    public InteractionResult useOn(BlockPos pos, Direction face) {
        BlockHitResult hit = new BlockHitResult(faceCentre(pos, face), face, pos, false);
        minecraft.f_91077_ = hit;
        useOnSide(clientPlayer, client, hit);
        InteractionResult result = useOnSide(player, server, hit);
        sync();
        return result;
    }

    private InteractionResult useOnSide(Player p, Level level, BlockHitResult hit) {
        InteractionHand hand = InteractionHand.MAIN_HAND;
        PlayerInteractEvent.RightClickBlock event = new PlayerInteractEvent.RightClickBlock(p, hand, hit.m_82425_(), hit);
        MinecraftForge.EVENT_BUS.post(event);
        if (event.isCanceled()) return event.getCancellationResult();
        ItemStack stack = p.m_21120_(hand);
        // Sneaking with something in hand skips the block and goes straight to the item.
        if (!(p.m_36341_() && !stack.m_41619_())) {
            InteractionResult r = level.m_8055_(hit.m_82425_()).m_60664_(level, p, hand, hit);
            if (consumes(r)) return r;
        }
        if (stack.m_41619_()) return InteractionResult.PASS;
        UseOnContext context = new UseOnContext(p, hand, hit);
        if (p.m_7500_()) {
            // A creative player keeps the stack's size whatever the item does.
            int count = stack.m_41613_();
            InteractionResult r = stack.m_41720_().m_6225_(context);
            stack.m_41764_(count);
            return r;
        }
        return stack.m_41720_().m_6225_(context);
    }

    private static boolean consumes(InteractionResult r) {
        return r != InteractionResult.PASS && r != InteractionResult.FAIL;
    }

    /** The player breaks the block: the block's hook, removal, and drops unless in creative. */
    public void breakBlock(BlockPos pos) {
        breakOn(clientPlayer, client, pos);
        breakOn(player, server, pos);
        sync();
    }

    private static void breakOn(Player p, Level level, BlockPos pos) {
        BlockState state = level.m_8055_(pos);
        if (state.m_60795_()) return;
        state.m_60734_().m_5707_(level, pos, state, p);
        // The hook may have changed the cell; what is there now is what goes.
        state = level.m_8055_(pos);
        BlockEntity be = level.m_7702_(pos);
        boolean removed = level.m_7731_(pos, Blocks.f_50016_.m_49966_(), level.f_46443_ ? 11 : 3);
        if (removed && !level.f_46443_ && !p.m_7500_()) {
            Block.m_49881_(state, level, pos, be, p, p.m_21205_().m_41777_());
        }
    }

    /** Pick-block on the client. */
    public ItemStack pick(BlockPos pos) {
        BlockState state = client.m_8055_(pos);
        if (state.m_60795_()) return ItemStack.f_41583_;
        BlockHitResult hit = new BlockHitResult(faceCentre(pos, Direction.UP), Direction.UP, pos, false);
        return state.getCloneItemStack(hit, client, pos, clientPlayer);
    }

    /**
     * The client player holds the attack key on the block's top face for the given ticks; the
     * game mode counts the progress. The block is not broken.
     */
    public void mine(BlockPos pos, int ticks) {
        minecraft.f_91077_ = new BlockHitResult(faceCentre(pos, Direction.UP), Direction.UP, pos, false);
        gameMode.destroying = true;
        gameMode.destroyPos = pos;
        gameMode.destroyProgress = 0;
        for (int i = 0; i < ticks; i++) {
            gameMode.destroyProgress += client.m_8055_(pos).m_60625_(clientPlayer, client, pos);
            tick(1);
        }
        gameMode.destroying = false;
    }

    /**
     * Server ticks (queued tasks, entities and the blocks they are in, tickers), then client ticks.
     * After {@link #leave} only the client ticks, with no level.
     */
    public void tick(int n) {
        for (int i = 0; i < n; i++) {
            boolean joined = minecraft.f_91073_ != null;
            if (joined) {
                mcServer.tick();
                sync();
            }
            MinecraftForge.EVENT_BUS.post(new TickEvent.ClientTickEvent(TickEvent.Phase.START));
            if (joined) {
                client.tick();
                client.animateTicks(clientPlayer.m_20183_(), ANIMATE_RADIUS);
            }
            MinecraftForge.EVENT_BUS.post(new TickEvent.ClientTickEvent(TickEvent.Phase.END));
            minecraft.m_91106_().tick();
        }
    }

    /**
     * The entity lands on top of the block after falling the distance: the block's landing hook,
     * then its after-landing hook (which may bounce it).
     */
    public void fall(Entity entity, BlockPos pos, float distance) {
        Level level = entity.m_9236_();
        BlockState state = level.m_8055_(pos);
        VoxelShape shape = state.m_60812_(level, pos);
        double top = shape.m_83281_() ? 1.0 : shape.m_83297_(Direction.Axis.Y);
        entity.m_6034_(pos.m_123341_() + 0.5, pos.m_123342_() + top, pos.m_123343_() + 0.5);
        Vec3 m = entity.m_20184_();
        // Speed after falling that far (0.08 blocks/tick^2), downwards.
        if (m.f_82480_ >= 0) entity.m_20334_(m.f_82479_, -Math.sqrt(0.16 * distance), m.f_82481_);
        entity.f_19789_ = distance;
        state.m_60734_().m_142072_(level, state, pos, entity, distance);
        state.m_60734_().m_5548_(level, entity);
        entity.f_19789_ = 0;
        sync();
    }

    /**
     * The player leaves the world: every sound stops and the client has no level or player; client
     * ticks go on. A later {@link #start} joins a world again.
     */
    public void leave() {
        minecraft.m_91106_().stopAll();
        minecraft.f_91073_ = null;
        minecraft.f_91074_ = null;
    }

    /** Puts the stack in the player's main hand (a copy on the client). */
    public void give(ItemStack stack) {
        player.m_21008_(InteractionHand.MAIN_HAND, stack);
        clientPlayer.m_21008_(InteractionHand.MAIN_HAND, stack.m_41777_());
    }

    public void sneak(boolean sneaking) {
        player.m_20260_(sneaking);
        clientPlayer.m_20260_(sneaking);
    }

    public void creative(boolean creative) {
        player.m_150110_().f_35937_ = creative;
        clientPlayer.m_150110_().f_35937_ = creative;
    }

    // ---- helpers ----

    /** Sends the server's changed cells and the held stack to the client. */
    private void sync() {
        server.flush();
        clientPlayer.m_21008_(InteractionHand.MAIN_HAND, player.m_21120_(InteractionHand.MAIN_HAND).m_41777_());
    }

    private static Vec3 faceCentre(BlockPos pos, Direction face) {
        return new Vec3(pos.m_123341_() + 0.5 + face.m_122429_() * 0.5, pos.m_123342_() + 0.5 + face.m_122430_() * 0.5,
                pos.m_123343_() + 0.5 + face.m_122431_() * 0.5);
    }
}
