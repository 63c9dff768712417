// Stand-in for the game (Minecraft 1.20.1): plain own code written from the mod's calls.
package net.minecraft.world.level;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Predicate;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.core.RegistryAccess;
import net.minecraft.core.particles.ParticleOptions;
import net.minecraft.server.MinecraftServer;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.sounds.SoundSource;
import net.minecraft.util.RandomSource;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.crafting.RecipeManager;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.EntityBlock;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.entity.BlockEntityTicker;
import net.minecraft.world.level.block.entity.BlockEntityType;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.gameevent.GameEvent;
import net.minecraft.world.phys.AABB;

/**
 * A world of blocks, block entities and entities. The server level runs the blocks' hooks; the
 * client level only mirrors what the server sends it (see ServerLevel and ClientLevel).
 * Flags of m_7731_: 2 sends the change to the client, 16 skips the neighbours' shape updates,
 * 32 keeps a block that a shape update removes from dropping, 64 marks a move.
 */
public abstract class Level implements LevelAccessor {
    public final boolean f_46443_;
    public final RandomSource f_46441_ = RandomSource.m_216327_();

    private final Map<BlockPos, BlockState> blocks = new HashMap<>();
    private final Map<BlockPos, BlockEntity> blockEntities = new LinkedHashMap<>();
    private final List<Entity> entities = new ArrayList<>();
    /** Host read-out: particles added on this level (the client records them). */
    public final List<ParticleRecord> particles = new ArrayList<>();
    /** Host read-out: crack stage by position, from m_6801_. */
    public final Map<BlockPos, Integer> destroyProgress = new HashMap<>();
    /** Host read-out: game events, in order. */
    public final List<GameEvent> gameEvents = new ArrayList<>();
    protected RecipeManager recipeManager;
    private long gameTime;

    public record ParticleRecord(ParticleOptions type, double x, double y, double z, double dx, double dy, double dz) {
    }

    protected Level(boolean clientSide) {
        this.f_46443_ = clientSide;
    }

    @Override
    public boolean m_5776_() {
        return f_46443_;
    }

    // ---- blocks ----

    @Override
    public BlockState m_8055_(BlockPos pos) {
        BlockState s = blocks.get(pos);
        return s != null ? s : Blocks.f_50016_.m_49966_();
    }

    @Override
    public BlockEntity m_7702_(BlockPos pos) {
        return blockEntities.get(pos);
    }

    @Override
    public boolean m_7731_(BlockPos pos, BlockState state, int flags) {
        return setBlock(pos, state, flags, 512);
    }

    /**
     * Sets the state. On the server the old state's removal hook and the new state's placement
     * hook run, and the neighbours' shapes are updated; both sides make and drop block entities.
     */
    public boolean setBlock(BlockPos pos, BlockState state, int flags, int depth) {
        pos = pos.m_7949_();
        BlockState old = m_8055_(pos);
        if (old == state) return false;
        if (state.m_60795_()) blocks.remove(pos); else blocks.put(pos, state);
        boolean moving = (flags & 64) != 0;
        boolean sameBlock = old.m_60734_() == state.m_60734_();
        if (!f_46443_) old.onRemove(this, pos, state, moving);
        // The removal hook may still read the block entity, so it goes only now.
        if (!sameBlock) m_46747_(pos);
        if (m_8055_(pos) != state) return true; // a hook replaced it meanwhile
        BlockEntity be = blockEntities.get(pos);
        if (be != null) {
            be.m_155250_(state);
        } else if (state.m_60734_() instanceof EntityBlock eb) {
            be = eb.m_142194_(pos, state);
            if (be != null) m_151523_(be);
        }
        if (!f_46443_) state.onPlace(this, pos, old, moving);
        if ((flags & 2) != 0) blockChanged(pos);
        if (!f_46443_ && (flags & 16) == 0 && depth > 0) updateNeighbourShapes(pos, state, flags, depth - 1);
        return true;
    }

    /** Each neighbour may change its state for the new one beside it; air removes it. */
    protected void updateNeighbourShapes(BlockPos pos, BlockState state, int flags, int depth) {
        for (Direction d : Direction.values()) {
            BlockPos np = pos.m_121945_(d);
            BlockState ns = m_8055_(np);
            if (ns.m_60795_()) continue;
            BlockState updated = ns.m_60728_(d.m_122424_(), m_8055_(pos), this, np, pos);
            if (updated == ns) continue;
            if (updated.m_60795_()) {
                destroy(np, (flags & 32) == 0, null, depth);
            } else {
                setBlock(np, updated, flags & ~(1 | 32), depth);
            }
        }
    }

    /** Host: called for a change sent with flag 2; the server passes it to the client level. */
    protected void blockChanged(BlockPos pos) {
    }

    @Override
    public boolean m_7471_(BlockPos pos, boolean isMoving) {
        return m_7731_(pos, Blocks.f_50016_.m_49966_(), 3 | (isMoving ? 64 : 0));
    }

    @Override
    public boolean m_46953_(BlockPos pos, boolean drop, Entity breaker) {
        return destroy(pos, drop, breaker, 512);
    }

    private boolean destroy(BlockPos pos, boolean drop, Entity breaker, int depth) {
        BlockState state = m_8055_(pos);
        if (state.m_60795_()) return false;
        if (drop) Block.m_49881_(state, this, pos, m_7702_(pos), breaker, ItemStack.f_41583_);
        return setBlock(pos, Blocks.f_50016_.m_49966_(), 3, depth);
    }

    /** Sends the block (and its block entity's update packet) to the clients; see ServerLevel. */
    public void m_7260_(BlockPos pos, BlockState oldState, BlockState newState, int flags) {
    }

    public void m_151523_(BlockEntity be) {
        BlockPos pos = be.m_58899_();
        BlockEntity old = blockEntities.put(pos, be);
        if (old != null && old != be) old.m_7651_();
        be.m_142339_(this);
    }

    public void m_46747_(BlockPos pos) {
        BlockEntity be = blockEntities.remove(pos);
        if (be != null) be.m_7651_();
    }

    /** Host read-out: the block entities of this level. */
    public Collection<BlockEntity> blockEntities() {
        return Collections.unmodifiableCollection(blockEntities.values());
    }

    /** Host read-out: every non-air cell. */
    public Map<BlockPos, BlockState> blocks() {
        return Collections.unmodifiableMap(blocks);
    }

    // ---- entities ----

    public boolean m_7967_(Entity entity) {
        if (!entities.contains(entity)) entities.add(entity);
        return true;
    }

    /** Host: the entities of this level (players too). */
    public List<Entity> entities() {
        return entities;
    }

    public List<? extends Player> m_6907_() {
        List<Player> out = new ArrayList<>();
        for (Entity e : entities) if (e instanceof Player p && !e.m_213877_()) out.add(p);
        return out;
    }

    public <T extends Entity> List<T> m_6443_(Class<T> type, AABB box, Predicate<? super T> filter) {
        List<T> out = new ArrayList<>();
        for (Entity e : new ArrayList<>(entities)) {
            if (type.isInstance(e) && !e.m_213877_() && e.m_20191_().m_82381_(box)) {
                T t = type.cast(e);
                if (filter.test(t)) out.add(t);
            }
        }
        return out;
    }

    // ---- sounds, particles, events ----

    /**
     * On the server every player of the level but the given one hears it; on the client only the
     * local player, when it is the given one.
     */
    public void m_5594_(Player except, BlockPos pos, SoundEvent sound, SoundSource source, float volume, float pitch) {
        for (Player p : m_6907_()) {
            if (f_46443_ ? p == except : p != except) p.heardSounds.add(sound);
        }
    }

    public void m_7106_(ParticleOptions type, double x, double y, double z, double dx, double dy, double dz) {
        if (f_46443_) particles.add(new ParticleRecord(type, x, y, z, dx, dy, dz));
    }

    public void m_220407_(GameEvent event, BlockPos pos, GameEvent.Context context) {
        gameEvents.add(event);
    }

    public void m_6801_(int breakerId, BlockPos pos, int stage) {
        if (stage >= 0 && stage < 10) destroyProgress.put(pos.m_7949_(), stage);
        else destroyProgress.remove(pos);
    }

    // ---- the rest ----

    public RecipeManager m_7465_() {
        return recipeManager;
    }

    public RegistryAccess m_9598_() {
        return RegistryAccess.EMPTY;
    }

    @Override
    public long m_46467_() {
        return gameTime;
    }

    // ---- host: ticking ----

    /** One tick: entities (then the blocks they stand in), then block-entity tickers. */
    @SuppressWarnings({"unchecked", "rawtypes"})
    public void tick() {
        gameTime++;
        for (Entity e : new ArrayList<>(entities)) {
            if (e.m_213877_()) continue;
            e.m_8119_();
            if (!e.m_213877_() && !f_46443_) {
                e.resetStuck();
                insideBlocks(e);
            }
        }
        entities.removeIf(Entity::m_213877_);
        for (BlockEntity be : new ArrayList<>(blockEntities.values())) {
            BlockPos pos = be.m_58899_();
            if (blockEntities.get(pos) != be) continue;
            BlockState state = m_8055_(pos);
            if (!(state.m_60734_() instanceof EntityBlock eb)) continue;
            BlockEntityTicker ticker = eb.m_142354_(this, state, (BlockEntityType) be.m_58903_());
            if (ticker != null) ticker.tick(this, pos, state, be);
        }
    }

    /** Runs the hook of every block whose cell the entity's box reaches into. */
    public void insideBlocks(Entity e) {
        AABB b = e.m_20191_().m_82406_(1.0E-7);
        BlockPos lo = BlockPos.containing(b.f_82288_, b.f_82289_, b.f_82290_);
        BlockPos hi = BlockPos.containing(b.f_82291_, b.f_82292_, b.f_82293_);
        for (BlockPos p : BlockPos.m_121940_(lo, hi)) {
            BlockState s = m_8055_(p);
            if (!s.m_60795_()) s.entityInside(this, p, e);
            if (e.m_213877_()) return;
        }
    }
}
