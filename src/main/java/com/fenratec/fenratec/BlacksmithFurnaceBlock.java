/*
 * Builds the furnace as a master block plus eight dummy cells. Their outline and collision shapes
 * are precomputed for each horizontal facing by slicing three pixel boxes into cells and rotating
 * them. Placement checks room for the dummies through MultiblockHelper, and placement and removal
 * add and clear them. Removal also drops the block entity's contents, and use opens the entity's
 * menu on the server. A server-only ticker drives BlacksmithFurnaceBlockEntity, and while LIT is
 * true, client ticks emit chimney smoke and fire along the opening.
 */
package com.fenratec.fenratec;

import java.util.ArrayList;
import java.util.EnumMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.util.RandomSource;
import net.minecraft.world.Containers;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.MenuProvider;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.context.BlockPlaceContext;
import net.minecraft.world.level.BlockGetter;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.EntityBlock;
import net.minecraft.world.level.block.Mirror;
import net.minecraft.world.level.block.Rotation;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.entity.BlockEntityTicker;
import net.minecraft.world.level.block.entity.BlockEntityType;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.StateDefinition;
import net.minecraft.world.level.block.state.properties.BlockStateProperties;
import net.minecraft.world.level.block.state.properties.BooleanProperty;
import net.minecraft.world.level.block.state.properties.DirectionProperty;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.Vec3;
import net.minecraft.world.phys.shapes.CollisionContext;
import net.minecraft.world.phys.shapes.Shapes;
import net.minecraft.world.phys.shapes.VoxelShape;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * Blacksmith's Furnace - a multi-cell furnace with a menu and a ticking
 * block entity. The master is cell (0,0,0); the other cells are dummies
 * whose shapes are sliced from the model boxes.
 */
public class BlacksmithFurnaceBlock extends Block implements MultiblockFurniture, EntityBlock {
    public static final DirectionProperty FACING = BlockStateProperties.f_61374_;
    public static final BooleanProperty LIT = BlockStateProperties.f_61443_;

    /** Solid model boxes in pixels, relative to the master cell. */
    private static final double[][] BOXES = {
            {-16, -16, 0, 16, -2, 32},
            {-16, -2, 16, 16, 20, 32},
            {-10, 20, 19, 10, 32, 32},
    };

    /**
     * Offsets for a NORTH-facing furnace: the master, the two cells at y=-1 for x=-1..0, and a
     * wall 2 wide and 3 tall at z=1 from y=-1 to 1. Other facings are rotated from this list.
     */
    private static final List<BlockPos> NORTH_CELLS = List.of(
            new BlockPos(0, 0, 0), new BlockPos(-1, -1, 0),
            new BlockPos(0, -1, 0), new BlockPos(-1, -1, 1),
            new BlockPos(0, -1, 1), new BlockPos(-1, 0, 1),
            new BlockPos(0, 0, 1), new BlockPos(-1, 1, 1),
            new BlockPos(0, 1, 1));

    /**
     * For each facing, maps each rotated offset to its sliced and rotated shape. The master's
     * entry is also used for the block's own outline and collision.
     */
    private final Map<Direction, Map<BlockPos, VoxelShape>> cellShapes = new EnumMap<>(Direction.class);
    /**
     * For each facing, the rotated offsets without the master, read by placement and
     * getDummyOffsets.
     */
    private final Map<Direction, List<BlockPos>> dummyOffsets = new EnumMap<>(Direction.class);

    public BlacksmithFurnaceBlock(BlockBehaviour.Properties properties) {
        super(properties);
        // Precomputes all four horizontal facings once, so shape lookups at runtime are only map
        // reads.
        for (Direction facing : Direction.Plane.HORIZONTAL) {
            Map<BlockPos, VoxelShape> map = new LinkedHashMap<>();
            List<BlockPos> dummies = new ArrayList<>();
            for (BlockPos northCell : NORTH_CELLS) {
                BlockPos rotated = rotateOffset(northCell, facing);
                // Slices in the NORTH frame, then rotates with ModFacingBlock.rotateShape, so the
                // key and its shape are turned by the same facing.
                map.put(rotated, ModFacingBlock.rotateShape(sliceForCell(northCell), facing));
                if (!rotated.equals(BlockPos.f_121853_)) {
                    dummies.add(rotated);
                }
            }
            cellShapes.put(facing, map);
            dummyOffsets.put(facing, dummies);
        }
        // The default state faces NORTH and is unlit.
        m_49959_(f_49792_.m_61090_()
                .m_61124_(FACING, Direction.NORTH)
                .m_61124_(LIT, false));
    }

    /** Intersect the solid model with one cell. */
    private static VoxelShape sliceForCell(BlockPos cell) {
        // Pixel origin of this cell inside the master's frame, at 16 pixels per cell.
        double ox = cell.m_123341_() * 16, oy = cell.m_123342_() * 16, oz = cell.m_123343_() * 16;
        VoxelShape shape = Shapes.m_83040_();
        for (double[] b : BOXES) {
            // Clips each box to the cell's 0..16 range. For cell (-1,-1,1), the first box becomes
            // y 0..14 and the second y 14..16 over the full x and z, while the third starts at y
            // 36 and is dropped, so the cell is a full column. For the master cell, no box
            // overlaps and its slice stays empty.
            double x1 = Math.max(b[0] - ox, 0), y1 = Math.max(b[1] - oy, 0), z1 = Math.max(b[2] - oz, 0);
            double x2 = Math.min(b[3] - ox, 16), y2 = Math.min(b[4] - oy, 16), z2 = Math.min(b[5] - oz, 16);
            // A box that only touches the cell on a face, or misses it, adds nothing.
            if (x1 < x2 && y1 < y2 && z1 < z2) {
                shape = Shapes.m_83110_(shape, Block.m_49796_(x1, y1, z1, x2, y2, z2));
            }
        }
        return shape.m_83296_();
    }

    /**
     * Quarter-turns an offset about the vertical axis and keeps dy. For example, EAST maps
     * (-1,-1,1) to (-1,-1,-1) and SOUTH maps it to (1,-1,-1).
     */
    private static BlockPos rotateOffset(BlockPos o, Direction facing) {
        int dx = o.m_123341_(), dy = o.m_123342_(), dz = o.m_123343_();
        return switch (facing) {
            case NORTH -> new BlockPos(dx, dy, dz);
            case EAST -> new BlockPos(-dz, dy, dx);
            case SOUTH -> new BlockPos(-dx, dy, -dz);
            case WEST -> new BlockPos(dz, dy, -dx);
            default -> new BlockPos(dx, dy, dz);
        };
    }

    @Override
    public BlockState m_5573_(BlockPlaceContext context) {
        Level level = context.m_43725_();
        BlockPos pos = context.m_8083_();
        // Face the player.
        Direction facing = context.m_8125_().m_122424_();
        BlockState state = m_49966_().m_61124_(FACING, facing).m_61124_(LIT, false);
        // Returning null refuses the placement when hasRoom rejects the dummy positions for this
        // facing.
        if (!MultiblockHelper.hasRoom(level, pos, dummyOffsets.get(facing), context)) {
            return null;
        }
        return state;
    }

    @Override
    public void m_6807_(BlockState state, @NotNull Level level, @NotNull BlockPos pos,
                        BlockState oldState, boolean isMoving) {
        super.m_6807_(state, level, pos, oldState, isMoving);
        // Dummies are placed after the parent's handling, using the new master state so they
        // follow its facing.
        MultiblockHelper.placeDummies(level, pos, this, state);
    }

    @Override
    public void m_6810_(@NotNull BlockState state, @NotNull Level level, @NotNull BlockPos pos,
                        @NotNull BlockState newState, boolean isMoving) {
        // Contents drop only when a different block replaces this one, not when the same block
        // only changes state.
        if (!state.m_60713_(newState.m_60734_()) && level.m_7702_(pos) instanceof BlacksmithFurnaceBlockEntity furnace) {
            Containers.m_19002_(level, pos, furnace);
        }
        super.m_6810_(state, level, pos, newState, isMoving);
        // A same-block replacement, such as a FACING or LIT change, keeps the dummies. Otherwise
        // they are removed using the old state's facing.
        if (newState.m_60734_() == this) return;
        MultiblockHelper.removeDummies(level, pos, this, state);
    }

    @Override
    @NotNull
    public InteractionResult m_6227_(@NotNull BlockState state, @NotNull Level level, @NotNull BlockPos pos,
                                      @NotNull Player player, @NotNull InteractionHand hand, @NotNull BlockHitResult hit) {
        // The menu opens only on the server, and only when the block entity at pos is a
        // MenuProvider. The client just returns the side-dependent result.
        if (!level.f_46443_) {
            if (level.m_7702_(pos) instanceof MenuProvider provider) {
                player.m_5893_(provider);
            }
        }
        return InteractionResult.m_19078_(level.f_46443_);
    }

    /* ---------- Client: smoke and fire particles while lit ---------- */
    @Override
    public void m_214162_(@NotNull BlockState state, @NotNull Level level, @NotNull BlockPos pos,
                          @NotNull RandomSource random) {
        // An unlit furnace emits nothing.
        if (!state.m_61143_(LIT)) return;

        Direction facing = state.m_61143_(FACING);

        // Chimney smoke.
        Vec3 top = modelToWorld(pos, facing, -1, 29, 24);
        level.m_7106_(ParticleTypes.f_123777_,
                top.f_82479_ + (random.m_188500_() - 0.5) * 0.2, top.f_82480_,
                top.f_82481_ + (random.m_188500_() - 0.5) * 0.2, 0.0, 0.07, 0.0);

        // One or two fire particles at random points along a line through the fire opening.
        int count = 1 + (random.m_188499_() ? 1 : 0);
        for (int i = 0; i < count; i++) {
            double t = random.m_188500_();
            // As t runs from 0 to 1, the point moves from pixel (-11, 13) to (10, 7) in x and z,
            // at height -3.
            double mx = -11.0 + t * 21.0;
            double mz = 13.0 - t * 6.0;
            Vec3 fire = modelToWorld(pos, facing, mx, -3, mz);
            // Jitter of up to ±0.03 blocks per axis, shared by both particles so they appear at
            // the same spot.
            double jx = (random.m_188500_() - 0.5) * 0.06;
            double jy = (random.m_188500_() - 0.5) * 0.06;
            double jz = (random.m_188500_() - 0.5) * 0.06;
            level.m_7106_(ParticleTypes.f_123762_, fire.f_82479_ + jx, fire.f_82480_ + jy, fire.f_82481_ + jz, 0.0, 0.0, 0.0);
            level.m_7106_(ParticleTypes.f_123744_, fire.f_82479_ + jx, fire.f_82480_ + jy, fire.f_82481_ + jz, 0.0, 0.0, 0.0);
        }
    }

    /** Model pixel coords → world position rotated to the facing around the master cell's centre. */
    private static Vec3 modelToWorld(BlockPos pos, Direction facing, double px, double py, double pz) {
        // Unlike the forge's version, there is no 2× scale: pixels map 1:1 to sixteenths, centred
        // on the master cell. The quarter-turn signs are the same as in rotateOffset, so particle
        // points follow the rotated cells.
        double lx = px / 16.0, ly = py / 16.0, lz = pz / 16.0;
        double cx = lx - 0.5, cz = lz - 0.5;
        double rx, rz;
        switch (facing) {
            case EAST -> { rx = -cz; rz = cx; }
            case SOUTH -> { rx = -cx; rz = -cz; }
            case WEST -> { rx = cz; rz = -cx; }
            default -> { rx = cx; rz = cz; }
        }
        return new Vec3(pos.m_123341_() + rx + 0.5, pos.m_123342_() + ly, pos.m_123343_() + rz + 0.5);
    }

    /** Hides the selection outline. */
    @Override
    public boolean hideSelectionOutline() {
        return true;
    }

    @Nullable
    @Override
    public BlockEntity m_142194_(@NotNull BlockPos pos, @NotNull BlockState state) {
        return new BlacksmithFurnaceBlockEntity(pos, state);
    }

    @Nullable
    @Override
    public <T extends BlockEntity> BlockEntityTicker<T> m_142354_(Level level, @NotNull BlockState state,
                                                                   @NotNull BlockEntityType<T> type) {
        // No ticker runs on the client. On the server, only the furnace block entity type gets the
        // serverTick lambda.
        if (level.f_46443_) return null;
        return type == ModBlockEntities.BLACKSMITH_FURNACE.get()
                ? (lvl, p, st, be) -> BlacksmithFurnaceBlockEntity.serverTick(lvl, p, st, (BlacksmithFurnaceBlockEntity) be)
                : null;
    }

    @Override
    protected void m_7926_(StateDefinition.Builder<Block, BlockState> builder) {
        builder.m_61104_(FACING, LIT);
    }

    @Override
    public VoxelShape m_5940_(BlockState state, BlockGetter level, BlockPos pos, CollisionContext context) {
        // The master's outline and collision come from the facing's cellShapes entry at
        // BlockPos.f_121853_, the key that is also left out of dummyOffsets.
        return cellShapes.get(state.m_61143_(FACING)).get(BlockPos.f_121853_);
    }

    @Override
    public VoxelShape m_5939_(BlockState state, BlockGetter level, BlockPos pos, CollisionContext context) {
        return cellShapes.get(state.m_61143_(FACING)).get(BlockPos.f_121853_);
    }

    @Override
    public float m_7749_(BlockState state, BlockGetter level, BlockPos pos) {
        return 1.0f;
    }

    @Override
    public boolean m_7923_(BlockState state) {
        return false;
    }

    /* ---------- MultiblockFurniture ---------- */
    @Override
    public List<BlockPos> getDummyOffsets(BlockState masterState) {
        // Returns the list prebuilt in the constructor for the state's facing, not a copy.
        return dummyOffsets.get(masterState.m_61143_(FACING));
    }

    @Override
    public VoxelShape getDummyShape(BlockState masterState, BlockPos offset) {
        VoxelShape s = cellShapes.get(masterState.m_61143_(FACING)).get(offset);
        // Offsets missing from the facing's map fall back to a full cube.
        return s != null ? s : MultiblockFurniture.fullCube();
    }

    @Override
    public VoxelShape getDummyCollisionShape(BlockState masterState, BlockPos offset) {
        // Collision matches the outline for every cell.
        return getDummyShape(masterState, offset);
    }

    @Override
    public BlockState m_6843_(BlockState state, Rotation rotation) {
        // Rotation only changes FACING; the shape maps already cover every horizontal facing.
        return state.m_61124_(FACING, rotation.m_55954_(state.m_61143_(FACING)));
    }

    @Override
    public BlockState m_6943_(BlockState state, Mirror mirror) {
        // Mirroring is expressed as the rotation that the mirror applies to the current facing.
        return state.m_60717_(mirror.m_54846_(state.m_61143_(FACING)));
    }
}
