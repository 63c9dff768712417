/*
 * Builds a two-cell armor stand: the master cell holds the bottom, and a single dummy sits
 * directly above it. The constructor slices the one tall box into a piece for each cell and stores
 * the results for every horizontal facing. Shape queries and dummy offsets then come straight from
 * those tables. Placement checks room for the dummy through MultiblockHelper, places it once the
 * block is set, and removes it when the block is replaced by a different one.
 */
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
 * Blacksmithing Armor Stand: 1 wide × 2 tall (model spans y=0..24).
 *
 *   - (0, 0, 0) = master, bottom half
 *   - (0, 1, 0) = dummy, top half
 */
public class BlacksmithArmorstandBlock extends Block implements MultiblockFurniture {
    public static final DirectionProperty FACING = BlockStateProperties.f_61374_;

    /**
     * North-facing box of 10 × 24 × 6 pixels; its top 8 pixels rise into the cell above.
     */
    private static final double[][] BOXES = {
            {3, 0, 5, 13, 24, 11}
    };

    /**
     * The first entry is the master; the second becomes the dummy.
     */
    private static final List<BlockPos> NORTH_CELLS = List.of(
            new BlockPos(0, 0, 0),
            new BlockPos(0, 1, 0)
    );

    /**
     * Facing → (rotated cell offset → sliced shape), filled once in the constructor and read by
     * every shape method.
     */
    private final Map<Direction, Map<BlockPos, VoxelShape>> cellShapes = new EnumMap<>(Direction.class);
    /**
     * Facing → dummy offsets, which for this block is one entry per facing.
     */
    private final Map<Direction, List<BlockPos>> dummyOffsets = new EnumMap<>(Direction.class);

    public BlacksmithArmorstandBlock(BlockBehaviour.Properties properties) {
        super(properties);
        for (Direction direction : Direction.Plane.HORIZONTAL) {
            Map<BlockPos, VoxelShape> map = new LinkedHashMap<>();
            List<BlockPos> dummies = new ArrayList<>();
            for (BlockPos cell : NORTH_CELLS) {
                BlockPos rotated = rotateOffset(cell, direction);
                // Slicing happens in north coordinates, and only the finished slice is rotated to
                // the facing.
                VoxelShape sliced = sliceForCell(cell);
                map.put(rotated, ModFacingBlock.rotateShape(sliced, direction));
                // An offset equal to BlockPos.f_121853_ keeps its shape but is not a dummy; the
                // master reads its shape from that key.
                if (!rotated.equals(BlockPos.f_121853_)) {
                    dummies.add(rotated);
                }
            }
            cellShapes.put(direction, map);
            dummyOffsets.put(direction, dummies);
        }
        this.m_49959_(this.f_49792_.m_61090_()
                .m_61124_(FACING, Direction.NORTH));
    }

    // Clips every box to the 16-pixel cube of the given cell, in cell-local coordinates.
    private static VoxelShape sliceForCell(BlockPos cell) {
        // Example, top cell (0, 1, 0): oy = 16, so y runs max(-16,0)=0 to min(8,16)=8, while x
        // stays 3..13 and z 5..11. That gives an 8-pixel-tall piece, and the master cell gets y
        // 0..16.
        double ox = cell.m_123341_() * 16d, oy = cell.m_123342_() * 16d, oz = cell.m_123343_() * 16d;
        VoxelShape shape = Shapes.m_83040_();
        for (double[] box : BOXES) {
            double x1 = Math.max(box[0] - ox, 0);
            double y1 = Math.max(box[1] - oy, 0);
            double z1 = Math.max(box[2] - oz, 0);
            double x2 = Math.min(box[3] - ox, 16);
            double y2 = Math.min(box[4] - oy, 16);
            double z2 = Math.min(box[5] - oz, 16);
            // A box that misses this cell clips to an empty range and is skipped.
            if (x1 < x2 && y1 < y2 && z1 < z2) {
                shape = Shapes.m_83110_(shape, Block.m_49796_(x1, y1, z1, x2, y2, z2));
            }
        }
        return shape.m_83296_();
    }

    /**
     * Only x and z are swapped or negated. Since both cells have dx = dz = 0, each facing maps
     * them to themselves, and the dummy always stays straight above the master.
     */
    private static BlockPos rotateOffset(BlockPos offset, Direction direction) {
        int dx = offset.m_123341_(), dy = offset.m_123342_(), dz = offset.m_123343_();
        return switch (direction) {
            case EAST -> new BlockPos(-dz, dy, dx);
            case SOUTH -> new BlockPos(-dx, dy, -dz);
            case WEST -> new BlockPos(dz, dy, -dx);
            default -> new BlockPos(dx, dy, dz);
        };
    }

    @Nullable
    @Override
    public BlockState m_5573_(BlockPlaceContext context) {
        Level level = context.m_43725_();
        BlockPos pos = context.m_8083_();
        Direction facing = context.m_8125_().m_122424_();
        // A null result cancels placement when the cell above has no room for this facing.
        if (!MultiblockHelper.hasRoom(level, pos, dummyOffsets.get(facing), context)) {
            return null;
        }
        return this.m_49966_().m_61124_(FACING, facing);
    }

    @Override
    public void m_6807_(BlockState state, @NotNull Level level,
                        @NotNull BlockPos pos, BlockState oldState, boolean isMoving) {
        super.m_6807_(state, level, pos, oldState, isMoving);
        // The dummy is placed only after the superclass has handled the master.
        MultiblockHelper.placeDummies(level, pos, this, state);
    }

    @Override
    public void m_6810_(@NotNull BlockState state, @NotNull Level level,
                        @NotNull BlockPos pos, @NotNull BlockState newState, boolean isMoving) {
        super.m_6810_(state, level, pos, newState, isMoving);
        // Replacement by this same block keeps the dummy; any other block removes it, using the
        // old state to find it.
        if (newState.m_60734_() == this) {
            return;
        }
        MultiblockHelper.removeDummies(level, pos, this, state);
    }

    @Override
    public List<BlockPos> getDummyOffsets(BlockState masterState) {
        return dummyOffsets.get(masterState.m_61143_(FACING));
    }

    @Override
    public VoxelShape getDummyShape(BlockState masterState, BlockPos offset) {
        VoxelShape shape = cellShapes.get(masterState.m_61143_(FACING)).get(offset);
        // An unknown offset falls back to MultiblockFurniture.fullCube() instead of null.
        return shape != null ? shape : MultiblockFurniture.fullCube();
    }

    @Override
    public VoxelShape getDummyCollisionShape(BlockState masterState, BlockPos offset) {
        // The dummy collides with the same shape it outlines.
        return getDummyShape(masterState, offset);
    }

    @Override
    protected void m_7926_(StateDefinition.Builder<Block, BlockState> builder) {
        builder.m_61104_(FACING);
    }

    @Override
    public VoxelShape m_5940_(BlockState state, BlockGetter level, BlockPos pos, CollisionContext context) {
        // Outline for the master's own cell under the current facing, taken from the same table
        // the dummy uses.
        return cellShapes.get(state.m_61143_(FACING)).get(BlockPos.f_121853_);
    }

    @Override
    public VoxelShape m_5939_(BlockState state, BlockGetter level, BlockPos pos, CollisionContext context) {
        return cellShapes.get(state.m_61143_(FACING)).get(BlockPos.f_121853_);
    }

    @Override
    public VoxelShape m_7952_(BlockState state, BlockGetter level, BlockPos pos) {
        return Shapes.m_83040_();
    }

    @Override
    public boolean m_7923_(BlockState state) {
        return false;
    }

    @Override
    public float m_7749_(BlockState state, BlockGetter level, BlockPos pos) {
        return 1.0F;
    }

    @Override
    public BlockState m_6843_(BlockState state, Rotation rotation) {
        return state.m_61124_(FACING, rotation.m_55954_(state.m_61143_(FACING)));
    }

    @Override
    public BlockState m_6943_(BlockState state, Mirror mirror) {
        // The mirror converts the current facing, and the state's m_60717_ applies the result
        // instead of setting FACING directly.
        return state.m_60717_(mirror.m_54846_(state.m_61143_(FACING)));
    }
}
