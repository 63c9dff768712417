// Stand-in for the game (Minecraft 1.20.1): plain own code written from the mod's calls.
package net.minecraft.world.level.block.state;

import java.util.function.ToIntFunction;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.context.BlockPlaceContext;
import net.minecraft.world.level.BlockGetter;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.LevelAccessor;
import net.minecraft.world.level.LevelReader;
import net.minecraft.world.level.block.Mirror;
import net.minecraft.world.level.block.Rotation;
import net.minecraft.world.level.block.SoundType;
import net.minecraft.world.level.material.MapColor;
import net.minecraft.world.level.material.PushReaction;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.shapes.CollisionContext;
import net.minecraft.world.phys.shapes.Shapes;
import net.minecraft.world.phys.shapes.VoxelShape;

/**
 * What a block does; every hook here is answered through its BlockState. The defaults are those
 * the mod's blocks fall back to through super.
 */
public abstract class BlockBehaviour {
    protected final Properties f_60439_;
    protected final boolean f_60443_;

    protected BlockBehaviour(Properties properties) {
        this.f_60439_ = properties;
        this.f_60443_ = properties.hasCollision;
    }

    /** Host: the properties this block was made with. */
    public Properties properties() {
        return f_60439_;
    }

    public abstract Item m_5456_();

    public InteractionResult m_6227_(BlockState state, Level level, BlockPos pos, Player player,
                                     InteractionHand hand, BlockHitResult hit) {
        return InteractionResult.PASS;
    }

    public void m_6807_(BlockState state, Level level, BlockPos pos, BlockState oldState, boolean isMoving) {
    }

    /** Drops the block entity once another block takes the cell. */
    public void m_6810_(BlockState state, Level level, BlockPos pos, BlockState newState, boolean isMoving) {
        if (state.m_155947_() && !state.m_60713_(newState.m_60734_())) {
            level.m_46747_(pos);
        }
    }

    public BlockState m_7417_(BlockState state, Direction direction, BlockState neighborState,
                              LevelAccessor level, BlockPos pos, BlockPos neighborPos) {
        return state;
    }

    public boolean m_7898_(BlockState state, LevelReader level, BlockPos pos) {
        return true;
    }

    public VoxelShape m_5940_(BlockState state, BlockGetter level, BlockPos pos, CollisionContext context) {
        return Shapes.m_83144_();
    }

    public VoxelShape m_5939_(BlockState state, BlockGetter level, BlockPos pos, CollisionContext context) {
        return f_60443_ ? state.m_60651_(level, pos, context) : Shapes.m_83040_();
    }

    /** The shape that holds other blocks up: by default the collision shape. */
    public VoxelShape m_7947_(BlockState state, BlockGetter level, BlockPos pos) {
        return m_5939_(state, level, pos, CollisionContext.m_82749_());
    }

    public VoxelShape m_5909_(BlockState state, BlockGetter level, BlockPos pos, CollisionContext context) {
        return m_5939_(state, level, pos, context);
    }

    public VoxelShape m_7952_(BlockState state, BlockGetter level, BlockPos pos) {
        return state.m_60808_(level, pos);
    }

    public boolean m_7923_(BlockState state) {
        return false;
    }

    public boolean m_7420_(BlockState state, BlockGetter level, BlockPos pos) {
        return !f_60439_.canOcclude;
    }

    /**
     * Always 1.0 in this stub, unlike the game, which gives 0.2 when the state's collision shape
     * is a full block.
     */
    public float m_7749_(BlockState state, BlockGetter level, BlockPos pos) {
        return 1.0F;
    }

    public BlockState m_6843_(BlockState state, Rotation rotation) {
        return state;
    }

    public BlockState m_6943_(BlockState state, Mirror mirror) {
        return state;
    }

    /** A placement may take this cell when the block is replaceable and is not the placed block itself. */
    public boolean m_6864_(BlockState state, BlockPlaceContext context) {
        if (!f_60439_.replaceable) return false;
        ItemStack stack = context.m_43722_();
        return stack.m_41619_() || stack.m_41720_() != m_5456_();
    }

    /** Progress per tick of bare-handed mining, from the block's strength. */
    public float m_5880_(BlockState state, Player player, BlockGetter level, BlockPos pos) {
        float hardness = f_60439_.destroyTime;
        if (hardness < 0) return 0.0F;
        if (hardness == 0) return 1.0F;
        // The player and the held tool are ignored here. The game multiplies in the player's dig
        // speed and divides by 30 when the tool suits the block's drops. This stub instead divides
        // by 100 for every block that requires a tool. For stone (hardness 1.5, tool required)
        // that is 1 / 1.5 / 100 ≈ 0.0067 per tick, about 150 ticks by hand.
        return 1.0F / hardness / (f_60439_.requiresCorrectTool ? 100.0F : 30.0F);
    }

    public void m_7892_(BlockState state, Level level, BlockPos pos, Entity entity) {
    }

    // ---- properties ----

    /** The values a block is made with; each setter keeps what it is given. */
    public static class Properties {
        MapColor mapColor = MapColor.f_283808_;
        boolean hasCollision = true;
        boolean canOcclude = true;
        boolean air;
        boolean replaceable;
        SoundType soundType = SoundType.STONE;
        ToIntFunction<BlockState> lightEmission = s -> 0;
        float destroyTime;
        float explosionResistance;
        boolean requiresCorrectTool;
        boolean noLootTable;
        boolean dynamicShape;
        boolean forceSolidOn;
        PushReaction pushReaction = PushReaction.NORMAL;
        /**
         * These four answer true for every state in this stub. In the game, a spawn needs a sturdy
         * top face and light emission under 14. The other three default to whether the collision
         * shape is a full block, and suffocating and view-blocking also need the block to block
         * motion.
         */
        StateArgumentPredicate<EntityType<?>> isValidSpawn = (s, l, p, t) -> true;
        StatePredicate isRedstoneConductor = (s, l, p) -> true;
        StatePredicate isSuffocating = (s, l, p) -> true;
        StatePredicate isViewBlocking = (s, l, p) -> true;

        protected Properties() {
        }

        public static Properties m_284310_() {
            return new Properties();
        }

        public Properties m_284180_(MapColor color) { this.mapColor = color; return this; }
        public Properties m_60910_() { this.hasCollision = false; this.canOcclude = false; return this; }
        public Properties m_60955_() { this.canOcclude = false; return this; }
        public Properties m_60918_(SoundType sound) { this.soundType = sound; return this; }
        public Properties m_60953_(ToIntFunction<BlockState> light) { this.lightEmission = light; return this; }
        public Properties m_60913_(float destroy, float resist) { this.destroyTime = destroy; this.explosionResistance = Math.max(0, resist); return this; }
        public Properties m_60978_(float strength) { return m_60913_(strength, strength); }
        public Properties m_60966_() { return m_60978_(0.0F); }
        public Properties m_60999_() { this.requiresCorrectTool = true; return this; }
        public Properties m_222994_() { this.noLootTable = true; return this; }
        public Properties m_60988_() { this.dynamicShape = true; return this; }
        public Properties m_280606_() { this.forceSolidOn = true; return this; }
        public Properties m_278166_(PushReaction reaction) { this.pushReaction = reaction; return this; }
        public Properties m_60922_(StateArgumentPredicate<EntityType<?>> p) { this.isValidSpawn = p; return this; }
        public Properties m_60960_(StatePredicate p) { this.isRedstoneConductor = p; return this; }
        public Properties m_60924_(StatePredicate p) { this.isSuffocating = p; return this; }
        public Properties m_60971_(StatePredicate p) { this.isViewBlocking = p; return this; }

        /** Host: an air block (empty, replaceable, no collision). */
        public Properties air() { this.air = true; this.replaceable = true; return m_60910_(); }

        // Host read-outs.
        public MapColor mapColor() { return mapColor; }
        public boolean hasCollision() { return hasCollision; }
        public boolean canOcclude() { return canOcclude; }
        public boolean isAir() { return air; }
        public boolean replaceable() { return replaceable; }
        public SoundType soundType() { return soundType; }
        public ToIntFunction<BlockState> lightEmission() { return lightEmission; }
        public float destroyTime() { return destroyTime; }
        public float explosionResistance() { return explosionResistance; }
        public boolean requiresCorrectTool() { return requiresCorrectTool; }
        public boolean noLootTable() { return noLootTable; }
        public PushReaction pushReaction() { return pushReaction; }
        public boolean isSuffocating(BlockState s, BlockGetter l, BlockPos p) { return isSuffocating.test(s, l, p); }
        public boolean isViewBlocking(BlockState s, BlockGetter l, BlockPos p) { return isViewBlocking.test(s, l, p); }
        public boolean isRedstoneConductor(BlockState s, BlockGetter l, BlockPos p) { return isRedstoneConductor.test(s, l, p); }
        public boolean isValidSpawn(BlockState s, BlockGetter l, BlockPos p, EntityType<?> t) { return isValidSpawn.test(s, l, p, t); }
    }

    @FunctionalInterface
    public interface StatePredicate {
        boolean test(BlockState state, BlockGetter level, BlockPos pos);
    }

    @FunctionalInterface
    public interface StateArgumentPredicate<A> {
        boolean test(BlockState state, BlockGetter level, BlockPos pos, A arg);
    }
}
