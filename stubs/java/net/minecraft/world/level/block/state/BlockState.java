// Stand-in for the game (Minecraft 1.20.1): plain own code written from the mod's calls.
package net.minecraft.world.level.block.state;

import java.util.Collection;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.context.BlockPlaceContext;
import net.minecraft.world.level.BlockGetter;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.LevelAccessor;
import net.minecraft.world.level.LevelReader;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.EntityBlock;
import net.minecraft.world.level.block.Mirror;
import net.minecraft.world.level.block.Rotation;
import net.minecraft.world.level.block.SoundType;
import net.minecraft.world.level.block.state.properties.Property;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.HitResult;
import net.minecraft.world.phys.shapes.CollisionContext;
import net.minecraft.world.phys.shapes.VoxelShape;

/** One state of a block: its property values. Everything else is answered by the block. */
public class BlockState {
    private final Block block;
    private final Map<Property<?>, Comparable<?>> values;
    private final StateDefinition<?, ?> definition;

    BlockState(Block block, Map<Property<?>, Comparable<?>> values, StateDefinition<?, ?> definition) {
        this.block = block;
        this.values = Collections.unmodifiableMap(new LinkedHashMap<>(values));
        this.definition = definition;
    }

    public Block m_60734_() {
        return block;
    }

    public boolean m_60713_(Block b) {
        return block == b;
    }

    public boolean m_60795_() {
        return block.isAirBlock();
    }

    // ---- properties ----

    public Map<Property<?>, Comparable<?>> values() {
        return values;
    }

    public boolean m_61138_(Property<?> p) {
        return values.containsKey(p);
    }

    @SuppressWarnings("unchecked")
    public <T extends Comparable<T>> T m_61143_(Property<T> p) {
        Comparable<?> v = values.get(p);
        if (v == null) throw new IllegalArgumentException("Cannot get property " + p + " as it does not exist in " + block);
        return (T) v;
    }

    public <T extends Comparable<T>, V extends T> BlockState m_61124_(Property<T> p, V value) {
        if (!values.containsKey(p)) throw new IllegalArgumentException("Cannot set property " + p + " as it does not exist in " + block);
        if (!p.m_6908_().contains(value)) throw new IllegalArgumentException("Cannot set property " + p + " to " + value + " on " + block);
        if (values.get(p).equals(value)) return this;
        Map<Property<?>, Comparable<?>> m = new LinkedHashMap<>(values);
        m.put(p, value);
        return definition.lookup(m);
    }

    /** Host: the value's name as a state tag writes it. */
    @SuppressWarnings({"unchecked", "rawtypes"})
    public String valueName(Property<?> p) {
        return ((Property) p).m_6940_(m_61143_((Property) p));
    }

    // ---- answered by the block ----

    public BlockState m_60717_(Rotation rotation) {
        return block.m_6843_(this, rotation);
    }

    public VoxelShape m_60651_(BlockGetter level, BlockPos pos, CollisionContext ctx) {
        return block.m_5940_(this, level, pos, ctx);
    }

    public VoxelShape m_60808_(BlockGetter level, BlockPos pos) {
        return m_60651_(level, pos, CollisionContext.m_82749_());
    }

    public VoxelShape m_60742_(BlockGetter level, BlockPos pos, CollisionContext ctx) {
        return block.m_5939_(this, level, pos, ctx);
    }

    public VoxelShape m_60812_(BlockGetter level, BlockPos pos) {
        // Asks the block on every call, using the real level and position. The game instead
        // answers from a per-state cache whenever the block's shape is not marked dynamic, and
        // that cache is computed once without a level. So a block whose collision shape depends on
        // level or position can answer differently here.
        return m_60742_(level, pos, CollisionContext.m_82749_());
    }

    public VoxelShape m_60816_(BlockGetter level, BlockPos pos) {
        return block.m_7947_(this, level, pos);
    }

    /** Whether the support shape covers the whole given face. */
    public boolean m_60783_(BlockGetter level, BlockPos pos, Direction face) {
        // Also recomputed from the block on every call. The game answers from that same per-state
        // cache for blocks whose shape is not dynamic.
        return m_60816_(level, pos).coversFace(face);
    }

    public boolean m_60710_(LevelReader level, BlockPos pos) {
        return block.m_7898_(this, level, pos);
    }

    public BlockState m_60728_(Direction direction, BlockState neighbour, LevelAccessor level, BlockPos pos, BlockPos neighbourPos) {
        return block.m_7417_(this, direction, neighbour, level, pos, neighbourPos);
    }

    public boolean m_60629_(BlockPlaceContext ctx) {
        return block.m_6864_(this, ctx);
    }

    public float m_60625_(Player player, BlockGetter level, BlockPos pos) {
        return block.m_5880_(this, player, level, pos);
    }

    public InteractionResult m_60664_(Level level, Player player, InteractionHand hand, BlockHitResult hit) {
        return block.m_6227_(this, level, hit.m_82425_(), player, hand, hit);
    }

    public int m_60791_() {
        // Runs the block's light function on every call, where the game stores the value once when
        // the state is made.
        return block.properties().lightEmission().applyAsInt(this);
    }

    public SoundType getSoundType(LevelReader level, BlockPos pos, Entity entity) {
        return block.getSoundType(this, level, pos, entity);
    }

    public ItemStack getCloneItemStack(HitResult target, BlockGetter level, BlockPos pos, Player player) {
        return block.getCloneItemStack(this, target, level, pos, player);
    }

    public boolean m_155947_() {
        return block instanceof EntityBlock;
    }

    // ---- host: the level's hooks ----

    public void onPlace(Level level, BlockPos pos, BlockState old, boolean moving) {
        block.m_6807_(this, level, pos, old, moving);
    }

    public void onRemove(Level level, BlockPos pos, BlockState replacement, boolean moving) {
        block.m_6810_(this, level, pos, replacement, moving);
    }

    public void entityInside(Level level, BlockPos pos, Entity entity) {
        block.m_7892_(this, level, pos, entity);
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder(String.valueOf(block));
        if (!values.isEmpty()) {
            sb.append('[');
            boolean first = true;
            for (Property<?> p : values.keySet()) {
                if (!first) sb.append(',');
                sb.append(p.m_61708_()).append('=').append(valueName(p));
                first = false;
            }
            sb.append(']');
        }
        return sb.toString();
    }
}
