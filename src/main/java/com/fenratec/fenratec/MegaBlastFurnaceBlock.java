package com.fenratec.fenratec;

import java.util.ArrayList;
import java.util.EnumMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.world.item.context.BlockPlaceContext;
import net.minecraft.world.level.BlockGetter;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Mirror;
import net.minecraft.world.level.block.Rotation;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.StateDefinition;
import net.minecraft.world.level.block.state.properties.BlockStateProperties;
import net.minecraft.world.level.block.state.properties.DirectionProperty;
import net.minecraft.world.phys.shapes.CollisionContext;
import net.minecraft.world.phys.shapes.Shapes;
import net.minecraft.world.phys.shapes.VoxelShape;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * The Mega Blast Furnace, a multiblock piece made of this master block, a set of
 * dummy cells and a separate {@link MegaBlastFurnaceTopBlock} placed two cells up.
 *
 * <p>The hitbox is described once for the north-facing furnace and sliced per cell;
 * every other facing is a rotation of that spec (see {@link ModFacingBlock#rotateShape}).
 */
public class MegaBlastFurnaceBlock extends Block implements MultiblockFurniture {

    /**
     * Same property object as the top block's FACING, so a facing value copied from one block fits
     * the other unchanged.
     */
    public static final DirectionProperty FACING = BlockStateProperties.f_61374_;

    /** Hitbox for the north-facing furnace, as {x1,y1,z1,x2,y2,z2} in pixels relative to the master cell. */
    static final double[][] BOXES = {
            {-8.0, 0.0, 0.0, 24.0, 32.0, 32.0}, // lower body
            {-4.5, 0.0, -13., 21.5, 11.0, 0.0}, // front ledge
            { -8.0, 32.0, 0.0, 24.0, 44.0, 32.0}, // upper body
            {  1.0, 44.0, 9.0, 15.0, 60.0, 23.0}, // exhaust head
    };
    /** The top block sits two cells up (north spec), rotated per facing. */
    static final BlockPos TOP_OFFSET = new BlockPos(0, 2, 0);

    /**
     * Relative dummy cells (north spec, master at 0,0,0). Each dummy's VoxelShape is
     * the slice of {@link #BOXES} that falls into its cell.
     */
    private static final List<BlockPos> DUMMY_CELLS = List.of(
            new BlockPos(-1, 0, -1), new BlockPos(-1, 0, 0), new BlockPos(-1, 0, 1),
            new BlockPos(-1, 1, -1), new BlockPos(-1, 1, 0), new BlockPos(-1, 1, 1),
            new BlockPos(-1, 2, -1), new BlockPos(-1, 2, 0), new BlockPos(-1, 2, 1),
            new BlockPos(0, 0, -1),  new BlockPos(0, 0, 1),
            new BlockPos(0, 1, -1),  new BlockPos(0, 1, 0),  new BlockPos(0, 1, 1),
            new BlockPos(0, 2, -1),  new BlockPos(0, 2, 1),
            new BlockPos(0, 3, 0),   new BlockPos(0, 3, 1),
            new BlockPos(1, 0, -1),  new BlockPos(1, 0, 0),  new BlockPos(1, 0, 1),
            new BlockPos(1, 1, -1),  new BlockPos(1, 1, 0),  new BlockPos(1, 1, 1),
            new BlockPos(1, 2, -1),  new BlockPos(1, 2, 0),  new BlockPos(1, 2, 1)
            );

    /**
     * Built once in the constructor for the four horizontal facings only. A state with any other
     * facing would find no entry here.
     */
    private final Map<Direction, VoxelShape> masterShape = new EnumMap<>(Direction.class);
    /**
     * Keys are offsets already rotated by rotateOffset. getDummyShape looks them up by the rotated
     * offset, so keys and lookups must use the same rotation.
     */
    private final Map<Direction, Map<BlockPos, VoxelShape>> dummyShapes = new EnumMap<>(Direction.class);
    /**
     * Kept in DUMMY_CELLS order after rotation. getDummyOffsets hands out this list itself, so
     * callers must not modify it.
     */
    private final Map<Direction, List<BlockPos>> dummyOffsets = new EnumMap<>(Direction.class);

    public MegaBlastFurnaceBlock(BlockBehaviour.Properties properties) {
        super(properties);
        for (Direction f : Direction.Plane.HORIZONTAL) {
            masterShape.put(f, ModFacingBlock.rotateShape(
                    sliceForCell(new BlockPos(0, 0, 0)), f));
            Map<BlockPos, VoxelShape> ds = new LinkedHashMap<>();
            List<BlockPos> offs = new ArrayList<>();
            // DUMMY_CELLS leaves out (0,0,0), the master, and (0,2,0), which belongs to the top
            // block.
            for (BlockPos c : DUMMY_CELLS) {
                BlockPos rot = rotateOffset(c, f);
                ds.put(rot, ModFacingBlock.rotateShape(sliceForCell(c), f));
                offs.add(rot);
            }
            dummyShapes.put(f, ds);
            dummyOffsets.put(f, offs);
        }
        this.m_49959_(this.f_49792_.m_61090_().m_61124_(FACING, Direction.NORTH));
    }

    /**
     * Slice the overall furnace spec to one grid cell: clip each box to the cell's
     * 16³ region (translated into cell-local coords), drop boxes that miss the cell,
     * and union the rest. A cell no box touches yields an empty shape.
     */
    static VoxelShape sliceForCell(BlockPos cell) {
        // Cell origin in pixels, e.g. cell (-1,0,1) gives ox=-16, oy=0, oz=16.
        final double ox = cell.m_123341_() * 16.0, oy = cell.m_123342_() * 16.0, oz = cell.m_123343_() * 16.0;
        VoxelShape shape = Shapes.m_83040_();
        for (double[] box : BOXES) {
            // Clip each box to the cell's 0..16 range. The lower body's x -8..24 becomes 8..16 in
            // cell x=-1 and 0..8 in cell x=1.
            double x1 = Math.max(box[0] - ox, 0), y1 = Math.max(box[1] - oy, 0), z1 = Math.max(box[2] - oz, 0);
            double x2 = Math.min(box[3] - ox, 16), y2 = Math.min(box[4] - oy, 16), z2 = Math.min(box[5] - oz, 16);
            // The strict test drops boxes that only touch the cell at a face. The front ledge (z
            // -13..0) gets z 0..0 in cell z=0 and is skipped, while cell z=-1 gets z 3..16.
            if (x1 < x2 && y1 < y2 && z1 < z2) {
                shape = Shapes.m_83110_(shape, Block.m_49796_(x1, y1, z1, x2, y2, z2));
            }
        }
        return shape.m_83296_();
    }

    /** Rotate a north-spec offset into the given horizontal facing's frame. */
    static BlockPos rotateOffset(BlockPos o, Direction facing) {
        int dx = o.m_123341_(), dy = o.m_123342_(), dz = o.m_123343_();
        return switch (facing) {
            // Offsets and shapes are rotated separately, so this mapping must turn the same way as
            // ModFacingBlock.rotateShape. Example: north's front cell (0,0,-1) maps to (1,0,0) for
            // EAST.
            case EAST -> new BlockPos(-dz, dy, dx);
            case SOUTH -> new BlockPos(-dx, dy, -dz);
            case WEST -> new BlockPos(dz, dy, -dx);
            // NORTH, and any non-horizontal direction, keeps the offset as it is.
            default -> new BlockPos(dx, dy, dz);
        };
    }

    /** The top block's shape, rotated to the given facing (shared with the top block). */
    public static VoxelShape topShape(Direction facing) {
        // Sliced and rotated again on every call. Unlike the master and dummy shapes, nothing is
        // cached here.
        return ModFacingBlock.rotateShape(sliceForCell(TOP_OFFSET), facing);
    }

    /** Placement gate: needs room for all dummies plus the top block. */
    @Override
    @Nullable
    public BlockState m_5573_(BlockPlaceContext context) {
        Level level = context.m_43725_();
        BlockPos origin = context.m_8083_();
        Direction facing = context.m_8125_().m_122424_();
        // Copied so that adding the top position does not grow the cached dummyOffsets list.
        List<BlockPos> need = new ArrayList<>(dummyOffsets.get(facing));
        need.add(rotateOffset(TOP_OFFSET, facing));
        if (!MultiblockHelper.hasRoom(level, origin, need, context)) {
            // A null result signals there is no room for the dummies and the top block.
            return null;
        }
        return this.m_49966_().m_61124_(FACING, facing);
    }

    @Override
    public void m_6807_(BlockState state, @NotNull Level level, @NotNull BlockPos pos, BlockState oldState, boolean isMoving) {
        super.m_6807_(state, level, pos, oldState, isMoving);
        MultiblockHelper.placeDummies(level, pos, this, state);
        if (!level.f_46443_) {
            Direction facing = state.m_61143_(FACING);
            // TOP_OFFSET has no horizontal part, so the rotation gives (0,2,0) for every facing.
            BlockPos top = pos.m_121955_(rotateOffset(TOP_OFFSET, facing));
            // The top gets the master's facing, which masterPos needs to find its way back.
            level.m_7731_(top, ModBlocks.MEGA_BLAST_FURNACE_TOP.get().m_49966_()
                    .m_61124_(MegaBlastFurnaceTopBlock.FACING, facing), 3);
        }
    }

    /** Removes the dummies, then the top block. */
    @Override
    public void m_6810_(@NotNull BlockState state, @NotNull Level level, @NotNull BlockPos pos, @NotNull BlockState newState, boolean isMoving) {
        super.m_6810_(state, level, pos, newState, isMoving);
        // A change to another state of this same block keeps the dummies and the top in place.
        if (newState.m_60734_() == this) return;
        MultiblockHelper.removeDummies(level, pos, this, state);
        Direction facing = state.m_61143_(FACING);
        BlockPos top = pos.m_121955_(rotateOffset(TOP_OFFSET, facing));
        // The block check stops the master and top from removing each other in a loop: each
        // removes the other only while it is still there.
        if (level.m_8055_(top).m_60734_() == ModBlocks.MEGA_BLAST_FURNACE_TOP.get()) {
            level.m_46961_(top, false);
        }
    }

    @Override
    public List<BlockPos> getDummyOffsets(BlockState masterState) {
        return dummyOffsets.get(masterState.m_61143_(FACING));
    }

    @Override
    public VoxelShape getDummyShape(BlockState masterState, BlockPos offset) {
        VoxelShape s = dummyShapes.get(masterState.m_61143_(FACING)).get(offset);
        // An offset that is not a dummy cell of this facing falls back to a full cube.
        return s != null ? s : MultiblockFurniture.fullCube();
    }

    @Override
    public VoxelShape getDummyCollisionShape(BlockState masterState, BlockPos offset) { return getDummyShape(masterState, offset); }

    @Override
    protected void m_7926_(StateDefinition.Builder<Block, BlockState> builder) {
        builder.m_61104_(FACING);
    }

    @Override
    @SuppressWarnings("deprecation")
    public VoxelShape m_5940_(BlockState state, BlockGetter level, BlockPos pos, CollisionContext context) {
        // Both shape overrides return the same cached shape for the facing.
        return masterShape.get(state.m_61143_(FACING));
    }

    @Override
    @SuppressWarnings("deprecation")
    public VoxelShape m_5939_(BlockState state, BlockGetter level, BlockPos pos, CollisionContext context) {
        return masterShape.get(state.m_61143_(FACING));
    }

    @Override
    @SuppressWarnings("deprecation")
    public VoxelShape m_7952_(BlockState state, BlockGetter level, BlockPos pos) { return Shapes.m_83040_(); }

    @Override
    public boolean m_7923_(BlockState state) { return false; }

    @Override
    @SuppressWarnings("deprecation")
    public float m_7749_(BlockState state, BlockGetter level, BlockPos pos) { return 1.0F; }

    @Override
    public BlockState m_6843_(BlockState state, Rotation rotation) {
        // Only FACING changes here. The dummy and top blocks are not moved by this method.
        return state.m_61124_(FACING, rotation.m_55954_(state.m_61143_(FACING)));
    }

    @Override
    @SuppressWarnings("deprecation")
    public BlockState m_6943_(BlockState state, Mirror mirror) {
        return state.m_60717_(mirror.m_54846_(state.m_61143_(FACING)));
    }
}
