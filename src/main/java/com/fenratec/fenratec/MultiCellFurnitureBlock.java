/*
 * Base for furniture that spans several cells, where one master block stores a horizontal FACING
 * and the other cells are filled by dummies through MultiblockHelper. The constructor precomputes,
 * for each horizontal facing, every rotated cell offset and its shape, and these maps are only
 * read afterwards. Placement checks room for the chosen facing's dummy offsets, placing the block
 * places the dummies, and replacing it with another block removes them. Dummy cells ask the
 * get-methods below with the master state, so the FACING stored there picks which map answers.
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

public abstract class MultiCellFurnitureBlock extends Block implements MultiblockFurniture {

    public static final DirectionProperty FACING = BlockStateProperties.f_61374_;

    /**
     * Per facing, each rotated cell offset mapped to its shape; the entry at BlockPos.f_121853_ is
     * the master's own cell, and LinkedHashMap keeps the northCells order.
     */
    private final Map<Direction, Map<BlockPos, VoxelShape>> cellShapes = new EnumMap<>(Direction.class);
    /**
     * Per facing, the same rotated offsets minus the master's own cell, i.e. only the cells a
     * dummy fills.
     */
    private final Map<Direction, List<BlockPos>> dummyOffsets = new EnumMap<>(Direction.class);
    /**
     * When false, the master and its dummies report an empty collision shape while the other shape
     * queries still return the sliced shape.
     */
    private final boolean collision;

    protected MultiCellFurnitureBlock(BlockBehaviour.Properties properties,
                                      double[][] boxes, List<BlockPos> northCells) {
        this(properties, boxes, northCells, true);
    }

    /**
     * boxes are model cuboids {x1,y1,z1,x2,y2,z2} in pixels relative to the master cell, in the
     * north frame; northCells use that frame too and should include BlockPos.f_121853_, since the
     * master's own shape is read from that entry.
     */
    protected MultiCellFurnitureBlock(BlockBehaviour.Properties properties,
                                      double[][] boxes, List<BlockPos> northCells, boolean collision) {
        super(properties);
        this.collision = collision;

        for (Direction f : Direction.Plane.HORIZONTAL) {
            Map<BlockPos, VoxelShape> map = new LinkedHashMap<>();
            List<BlockPos> dummies = new ArrayList<>();
            for (BlockPos cell : northCells) {
                BlockPos rotated = rotateOffset(cell, f);
                // Slicing uses the unrotated north-frame cell and only the finished slice is
                // turned by ModFacingBlock.rotateShape, so slicing never deals with rotated boxes.
                map.put(rotated, ModFacingBlock.rotateShape(sliceForCell(boxes, cell), f));
                if (!rotated.equals(BlockPos.f_121853_)) dummies.add(rotated);
            }
            cellShapes.put(f, map);
            dummyOffsets.put(f, dummies);
        }

        m_49959_(this.f_49792_.m_61090_()
                .m_61124_(FACING, Direction.NORTH));
    }

    /**
     * Builds one cell's shape by clipping the model's cuboids to the cell box
     * [0,16]^3 in world-pixel space. An element straddling two cells appears
     * in both slices.
     */
    private static VoxelShape sliceForCell(double[][] boxes, BlockPos cell) {
        // Moves each box into the cell's local frame: for cell (1,0,0) ox is 16, so a box spanning
        // x 8..24 clips to 0..8 there and to 8..16 in cell (0,0,0).
        double ox = cell.m_123341_() * 16, oy = cell.m_123342_() * 16, oz = cell.m_123343_() * 16;
        VoxelShape shape = Shapes.m_83040_();
        for (double[] b : boxes) {
            double x1 = Math.max(b[0] - ox, 0), y1 = Math.max(b[1] - oy, 0), z1 = Math.max(b[2] - oz, 0);
            double x2 = Math.min(b[3] - ox, 16), y2 = Math.min(b[4] - oy, 16), z2 = Math.min(b[5] - oz, 16);
            // Boxes with no volume inside the cell are dropped, so a cell the model never reaches
            // keeps the empty starting shape.
            if (x1 < x2 && y1 < y2 && z1 < z2) {
                shape = Shapes.m_83110_(shape, Block.m_49796_(x1, y1, z1, x2, y2, z2));
            }
        }
        return shape.m_83296_();
    }

    /** Rotates a north-frame offset about the Y axis to the given facing. */
    private static BlockPos rotateOffset(BlockPos o, Direction f) {
        // Worked example: (1,0,-2) becomes (2,0,1) for EAST, (-1,0,2) for SOUTH and (-2,0,-1) for
        // WEST; y never changes.
        int dx = o.m_123341_(), dy = o.m_123342_(), dz = o.m_123343_();
        return switch (f) {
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
        // No state is returned when hasRoom rejects this facing's dummy cells, and that same
        // facing is the one stored in FACING below.
        if (!MultiblockHelper.hasRoom(level, pos, dummyOffsets.get(facing), context)) return null;
        return m_49966_().m_61124_(FACING, facing);
    }

    @Override
    public void m_6807_(BlockState state, @NotNull Level level, @NotNull BlockPos pos,
                        BlockState oldState, boolean isMoving) {
        super.m_6807_(state, level, pos, oldState, isMoving);
        MultiblockHelper.placeDummies(level, pos, this, state);
    }

    @Override
    public void m_6810_(@NotNull BlockState state, @NotNull Level level, @NotNull BlockPos pos,
                        @NotNull BlockState newState, boolean isMoving) {
        super.m_6810_(state, level, pos, newState, isMoving);
        // A new state of this same block, such as a changed FACING, keeps the dummies; only a
        // different block removes them.
        if (newState.m_60734_() == this) return;
        MultiblockHelper.removeDummies(level, pos, this, state);
    }

    @Override
    public List<BlockPos> getDummyOffsets(BlockState masterState) {
        // Reads the facing stored in the master state, so a rotated master reports rotated cells.
        return dummyOffsets.get(masterState.m_61143_(FACING));
    }

    @Override
    public VoxelShape getDummyShape(BlockState masterState, BlockPos offset) {
        VoxelShape s = cellShapes.get(masterState.m_61143_(FACING)).get(offset);
        // An offset missing from this facing's map falls back to MultiblockFurniture.empty().
        return s != null ? s : MultiblockFurniture.empty();
    }

    @Override
    public VoxelShape getDummyCollisionShape(BlockState masterState, BlockPos offset) {
        return collision ? getDummyShape(masterState, offset) : Shapes.m_83040_();
    }

    @Override
    protected void m_7926_(StateDefinition.Builder<Block, BlockState> builder) {
        builder.m_61104_(FACING);
    }

    @Override
    public VoxelShape m_5940_(BlockState state, BlockGetter level, BlockPos pos, CollisionContext context) {
        return cellShapes.get(state.m_61143_(FACING)).get(BlockPos.f_121853_);
    }

    @Override
    public VoxelShape m_5939_(BlockState state, BlockGetter level, BlockPos pos, CollisionContext context) {
        return collision ? cellShapes.get(state.m_61143_(FACING)).get(BlockPos.f_121853_) : Shapes.m_83040_();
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
        return state.m_60717_(mirror.m_54846_(state.m_61143_(FACING)));
    }
}
