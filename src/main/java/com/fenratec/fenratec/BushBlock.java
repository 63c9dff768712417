/*
 * A 3-wide, 2-tall, 3-deep bush whose master cell sits at the bottom centre and whose 17
 * surrounding cells are dummy blocks that MultiblockHelper places and removes. The constructor
 * computes the offsets and per-cell outline shapes once, and the MultiblockFurniture methods
 * return them unchanged for any master state. Placement is refused unless every dummy cell is
 * replaceable or already bush. Once placed, the master spawns its dummies and clears them when
 * another block replaces it. No cell has collision, so entities walk through and are slowed by
 * SLOW.
 */
package com.fenratec.fenratec;

import net.minecraft.core.BlockPos;
import net.minecraft.world.item.context.BlockPlaceContext;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;

import org.jetbrains.annotations.NotNull;

/**
 * A bush filling a 3x2x3 space: the master block sits at the bottom centre and
 * every other cell is a dummy listed by {@link #getDummyOffsets}. Entities can
 * move through it, but are slowed down.
 */
public class BushBlock extends net.minecraft.world.level.block.Block implements MultiblockFurniture {

    /**
     * Immutable list of the 17 dummy offsets relative to the master, in y, then x, then z order;
     * the same list object is returned for every master state.
     */
    private final java.util.List<BlockPos> offsets;
    /**
     * Outline shape for each dummy offset; its keys are exactly the entries of offsets.
     */
    private final java.util.Map<BlockPos, net.minecraft.world.phys.shapes.VoxelShape> shapes;
    private final net.minecraft.world.phys.shapes.VoxelShape masterShape;

    public BushBlock(BlockBehaviour.Properties properties) {
        super(properties);
        java.util.List<BlockPos> offs = new java.util.ArrayList<>();
        java.util.Map<BlockPos, net.minecraft.world.phys.shapes.VoxelShape> map = new java.util.HashMap<>();
        // Two layers of a 3x3 square give 2 * 3 * 3 = 18 positions, and dropping the origin leaves
        // 17 dummies.
        for (int dy = 0; dy <= 1; dy++) {
            for (int dx = -1; dx <= 1; dx++) {
                for (int dz = -1; dz <= 1; dz++) {
                    BlockPos off = new BlockPos(dx, dy, dz);
                    // The origin is the master itself, so it gets neither an offset nor a map
                    // entry; its shape goes to masterShape instead.
                    if (dx == 0 && dy == 0 && dz == 0) continue;
                    offs.add(off);
                    map.put(off, slice(dx, dy, dz));
                }
            }
        }
        // Unmodifiable copies, so callers handed the shared list or map cannot change them.
        this.offsets = java.util.List.copyOf(offs);
        this.shapes = java.util.Map.copyOf(map);
        this.masterShape = slice(0, 0, 0);
    }

    /**
     * Outline of one cell, in pixels: outer cells keep only the 7 pixels next to
     * the centre column, and the top layer is 9 pixels tall.
     */
    private static net.minecraft.world.phys.shapes.VoxelShape slice(int dx, int dy, int dz) {
        // Only the outer ring is trimmed on each axis: slice(-1, 1, 1) gives x 9..16, z 0..7 and y
        // 0..9, a 7x9x7 pixel box against the centre column, while slice(0, 0, 0) stays the full
        // 16-pixel cube.
        double x0 = dx == -1 ? 9 : 0;
        double x1 = dx == 1 ? 7 : 16;
        double z0 = dz == -1 ? 9 : 0;
        double z1 = dz == 1 ? 7 : 16;
        double y1 = dy == 1 ? 9 : 16;
        return net.minecraft.world.level.block.Block.m_49796_(x0, 0, z0, x1, y1, z1);
    }

    // ---- MultiblockFurniture ----

    @Override
    public java.util.List<BlockPos> getDummyOffsets(BlockState masterState) {
        return offsets;
    }

    @Override
    public net.minecraft.world.phys.shapes.VoxelShape getDummyShape(BlockState masterState, BlockPos offset) {
        // An offset outside the 17 known ones falls back to a full-cube outline.
        return shapes.getOrDefault(offset, net.minecraft.world.phys.shapes.Shapes.m_83144_());
    }

    /**
     * Dummy cells have an empty collision shape, like the master, so the whole bush can be walked
     * through.
     */
    @Override
    public net.minecraft.world.phys.shapes.VoxelShape getDummyCollisionShape(BlockState masterState, BlockPos offset) {
        return net.minecraft.world.phys.shapes.Shapes.m_83040_();
    }

    @Override
    public BlockState m_5573_(BlockPlaceContext context) {
        net.minecraft.world.level.Level level = context.m_43725_();
        BlockPos pos = context.m_8083_();
        java.util.List<BlockPos> blocking = new java.util.ArrayList<>();
        // Every dummy cell must be replaceable in this placement context or already part of a
        // bush. Each other cell is collected, so the warning can list all blockers at once.
        for (BlockPos off : offsets) {
            BlockPos cell = pos.m_121955_(off);
            BlockState s = level.m_8055_(cell);
            if (s.m_60629_(context) || isBushPart(level, cell, s)) continue;
            blocking.add(cell);
        }
        if (!blocking.isEmpty()) {
            MultiblockHelper.warn(level, context, blocking);
            // Returning null cancels the placement after the player has been warned.
            return null;
        }
        return this.m_49966_();
    }

    @Override
    public boolean m_7898_(@NotNull BlockState state, @NotNull net.minecraft.world.level.LevelReader level, @NotNull BlockPos pos) {
        BlockPos below = pos.m_7495_();
        // The master survives only on a block whose top face is sturdy; the dummy cells are not
        // checked here.
        return level.m_8055_(below).m_60783_(level, below, net.minecraft.core.Direction.UP);
    }

    @Override
    public @NotNull BlockState m_7417_(@NotNull BlockState state, @NotNull net.minecraft.core.Direction direction, @NotNull BlockState neighborState,
                                      @NotNull net.minecraft.world.level.LevelAccessor level, @NotNull BlockPos pos, @NotNull BlockPos neighborPos) {
        // Once the support below is gone, the next neighbour update turns the master into air.
        // That replacement reaches the removal handler below, which clears the dummies.
        if (!m_7898_(state, level, pos)) {
            return net.minecraft.world.level.block.Blocks.f_50016_.m_49966_();
        }
        return super.m_7417_(state, direction, neighborState, level, pos, neighborPos);
    }

    private static boolean isBushPart(net.minecraft.world.level.Level level, BlockPos cell, BlockState state) {
        // A cell counts as bush if it holds a BushBlock directly, or a dummy whose master position
        // resolves to a BushBlock; a dummy with no resolvable master counts as blocking.
        if (state.m_60734_() instanceof BushBlock) return true;
        if (state.m_60734_() instanceof MultiblockDummyBlock) {
            BlockPos master = MultiblockDummyBlock.getMasterPos(level, cell);
            return master != null && level.m_8055_(master).m_60734_() instanceof BushBlock;
        }
        return false;
    }

    // ---- Placement/cleanup ----

    @Override
    public void m_6807_(BlockState state, @NotNull net.minecraft.world.level.Level level, @NotNull BlockPos pos, BlockState oldState, boolean isMoving) {
        super.m_6807_(state, level, pos, oldState, isMoving);
        // Dummies are placed only after the superclass has run its own placement handling.
        MultiblockHelper.placeDummies(level, pos, this, state);
    }

    @Override
    public void m_6810_(@NotNull BlockState state, @NotNull net.minecraft.world.level.Level level, @NotNull BlockPos pos, @NotNull BlockState newState, boolean isMoving) {
        super.m_6810_(state, level, pos, newState, isMoving);
        // A change to another state of this same block keeps the dummies; only a different block
        // replacing the master clears them.
        if (newState.m_60734_() == this) return;
        MultiblockHelper.removeDummies(level, pos, this, state);
    }

    // ---- Shapes ----

    @Override
    public @NotNull net.minecraft.world.phys.shapes.VoxelShape m_5940_(@NotNull BlockState state, @NotNull net.minecraft.world.level.BlockGetter level, @NotNull BlockPos pos, @NotNull net.minecraft.world.phys.shapes.CollisionContext context) {
        return masterShape;
    }

    /**
     * Empty collision for the master cell as well, matching the dummies.
     */
    @Override
    public @NotNull net.minecraft.world.phys.shapes.VoxelShape m_5939_(@NotNull BlockState state, @NotNull net.minecraft.world.level.BlockGetter level, @NotNull BlockPos pos, @NotNull net.minecraft.world.phys.shapes.CollisionContext context) {
        return net.minecraft.world.phys.shapes.Shapes.m_83040_();
    }

    /**
     * The empty occlusion shape keeps the bush from blocking light. So do shape-based light
     * occlusion being off, skylight passing through and full shade brightness below.
     */
    @Override
    public @NotNull net.minecraft.world.phys.shapes.VoxelShape m_7952_(@NotNull BlockState state, @NotNull net.minecraft.world.level.BlockGetter level, @NotNull BlockPos pos) {
        return net.minecraft.world.phys.shapes.Shapes.m_83040_();
    }

    @Override
    public boolean m_7923_(@NotNull BlockState state) {
        return false;
    }

    @Override
    public boolean m_7420_(@NotNull BlockState state, @NotNull net.minecraft.world.level.BlockGetter level, @NotNull BlockPos pos) {
        return true;
    }

    @Override
    public float m_7749_(@NotNull BlockState state, @NotNull net.minecraft.world.level.BlockGetter level, @NotNull BlockPos pos) {
        return 1.0f;
    }

    /** Movement damping for entities inside the bush. */
    private static final net.minecraft.world.phys.Vec3 SLOW = new net.minecraft.world.phys.Vec3(0.85, 0.85, 0.85);

    /**
     * Hands the master's SLOW vector to the dummy cells through MultiblockFurniture; it is the
     * same vector the master-cell handler below applies.
     */
    @Override
    public net.minecraft.world.phys.Vec3 dummyStuckSpeed() {
        return SLOW;
    }

    /** Slows entities that walk into the master cell. */
    @Override
    public void m_7892_(@NotNull BlockState state, @NotNull net.minecraft.world.level.Level level, @NotNull BlockPos pos, @NotNull net.minecraft.world.entity.Entity entity) {
        // Sets SLOW as the entity's stuck-in-block multiplier, so its movement is scaled by 0.85
        // on each axis while inside the master cell.
        entity.m_7601_(state, SLOW);
    }
}
