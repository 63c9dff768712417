// Stand-in for the game (Minecraft 1.20.1): plain own code written from the mod's calls.
package net.minecraft.world.level.block;

import java.util.List;
import java.util.function.Consumer;

import net.minecraft.core.BlockPos;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.util.RandomSource;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.item.context.BlockPlaceContext;
import net.minecraft.world.level.BlockGetter;
import net.minecraft.world.level.ItemLike;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.LevelReader;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.StateDefinition;
import net.minecraft.world.phys.HitResult;
import net.minecraft.world.phys.Vec3;
import net.minecraft.world.phys.shapes.Shapes;
import net.minecraft.world.phys.shapes.VoxelShape;
import net.minecraftforge.client.extensions.common.IClientBlockExtensions;

/** A block: its states, default state and the hooks a player's actions reach. */
public class Block extends BlockBehaviour implements ItemLike {
    protected final StateDefinition<Block, BlockState> f_49792_;
    private BlockState defaultState;

    public Block(Properties properties) {
        super(properties);
        StateDefinition.Builder<Block, BlockState> builder = new StateDefinition.Builder<>(this);
        m_7926_(builder);
        this.f_49792_ = builder.create();
        m_49959_(f_49792_.m_61090_());
    }

    /** A box given in pixels (16 to a cell). */
    public static VoxelShape m_49796_(double x1, double y1, double z1, double x2, double y2, double z2) {
        return Shapes.m_83048_(x1 / 16.0, y1 / 16.0, z1 / 16.0, x2 / 16.0, y2 / 16.0, z2 / 16.0);
    }

    protected void m_7926_(StateDefinition.Builder<Block, BlockState> builder) {
    }

    protected final void m_49959_(BlockState state) {
        this.defaultState = state;
    }

    public final BlockState m_49966_() {
        return defaultState;
    }

    public StateDefinition<Block, BlockState> m_49965_() {
        return f_49792_;
    }

    /** Host: whether this is the empty block. */
    public boolean isAirBlock() {
        return f_60439_.isAir();
    }

    public BlockState m_5573_(BlockPlaceContext context) {
        return m_49966_();
    }

    /** The item made for this block (by the BlockItem constructor), air when it has none. */
    @Override
    public Item m_5456_() {
        Item item = Item.BY_BLOCK.get(this);
        return item != null ? item : Items.f_41852_;
    }

    public void m_5707_(Level level, BlockPos pos, BlockState state, Player player) {
    }

    /** Landing on the block: the entity takes the fall. */
    public void m_142072_(Level level, BlockState state, BlockPos pos, Entity entity, float fallDistance) {
        entity.causeFallDamage(fallDistance);
    }

    /** After landing the entity stops falling. */
    public void m_5548_(BlockGetter level, Entity entity) {
        Vec3 m = entity.m_20184_();
        entity.m_20334_(m.f_82479_, 0.0D, m.f_82481_);
    }

    public void m_214162_(BlockState state, Level level, BlockPos pos, RandomSource random) {
    }

    public SoundType m_49962_(BlockState state) {
        return f_60439_.soundType();
    }

    // Forge
    public SoundType getSoundType(BlockState state, LevelReader level, BlockPos pos, Entity entity) {
        return m_49962_(state);
    }

    public ItemStack m_7397_(BlockGetter level, BlockPos pos, BlockState state) {
        return new ItemStack(this);
    }

    // Forge
    public ItemStack getCloneItemStack(BlockState state, HitResult target, BlockGetter level, BlockPos pos, Player player) {
        return m_7397_(level, pos, state);
    }

    // Forge: client-side extensions; none by default.
    public void initializeClient(Consumer<IClientBlockExtensions> consumer) {
    }

    /** Spawns the stack as an item entity at the cell's centre (server only). */
    public static void m_49840_(Level level, BlockPos pos, ItemStack stack) {
        if (level.f_46443_ || stack.m_41619_()) return;
        level.m_7967_(new ItemEntity(level, pos.m_123341_() + 0.5, pos.m_123342_() + 0.5, pos.m_123343_() + 0.5, stack));
    }

    /** What breaking the state drops, by its loot table (nothing on the client). */
    public static List<ItemStack> m_49869_(BlockState state, ServerLevel level, BlockPos pos, BlockEntity be) {
        return host.LootTables.drops(state, be);
    }

    public static void m_49881_(BlockState state, Level level, BlockPos pos, BlockEntity be, Entity breaker, ItemStack tool) {
        if (!(level instanceof ServerLevel server)) return;
        for (ItemStack stack : m_49869_(state, server, pos, be)) m_49840_(level, pos, stack);
    }

    @Override
    public String toString() {
        return "Block{" + getClass().getSimpleName() + "}";
    }
}
