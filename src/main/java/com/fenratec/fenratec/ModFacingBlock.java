package com.fenratec.fenratec;

import java.util.EnumMap;
import java.util.Map;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.world.item.context.BlockPlaceContext;
import net.minecraft.world.level.BlockGetter;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Mirror;
import net.minecraft.world.level.block.Rotation;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.StateDefinition;
import net.minecraft.world.level.block.state.properties.BlockStateProperties;
import net.minecraft.world.level.block.state.properties.DirectionProperty;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.shapes.CollisionContext;
import net.minecraft.world.phys.shapes.Shapes;
import net.minecraft.world.phys.shapes.VoxelShape;

import org.jetbrains.annotations.Nullable;

/**
 * One-cell furniture that faces the player who placed it. The shape is given once, facing north,
 * and turned for the other three facings in the constructor.
 */
public class ModFacingBlock extends Block {

    public static final DirectionProperty FACING = BlockStateProperties.f_61374_;

    /** Outline and collision per horizontal facing. */
    private final Map<Direction, VoxelShape> shapes;

    public ModFacingBlock(BlockBehaviour.Properties properties, VoxelShape northShape) {
        super(properties);
        this.shapes = makeRotatedShapes(northShape);
        m_49959_(this.f_49792_.m_61090_().m_61124_(FACING, Direction.NORTH));
    }

    /** The north shape turned to each of the four horizontal facings. */
    public static Map<Direction, VoxelShape> makeRotatedShapes(VoxelShape northShape) {
        Map<Direction, VoxelShape> map = new EnumMap<>(Direction.class);
        for (Direction f : Direction.Plane.HORIZONTAL) {
            map.put(f, rotateShape(northShape, f));
        }
        return map;
    }

    /**
     * Turns a north-frame shape about the cell's vertical axis to the given facing. In pixels,
     * EAST takes a point (x, z) to (16 - z, x), SOUTH to (16 - x, 16 - z) and WEST to (z, 16 - x):
     * the same quarter turns as the rotateOffset methods give cells, so a slice cut for a cell
     * stays in that cell after both are turned. UP and DOWN leave the shape as it is.
     */
    public static VoxelShape rotateShape(VoxelShape shape, Direction facing) {
        if (facing == Direction.NORTH || facing.m_122434_().m_122478_()) return shape;
        VoxelShape out = Shapes.m_83040_();
        for (AABB box : shape.m_83299_()) {
            // Boxes come in blocks; the turn is written in pixels like every box in the mod.
            double x1 = box.f_82288_ * 16, y1 = box.f_82289_ * 16, z1 = box.f_82290_ * 16;
            double x2 = box.f_82291_ * 16, y2 = box.f_82292_ * 16, z2 = box.f_82293_ * 16;
            // A corner's min and max swap wherever the axis is mirrored (16 - v).
            VoxelShape turned = switch (facing) {
                case EAST -> Block.m_49796_(16 - z2, y1, x1, 16 - z1, y2, x2);
                case SOUTH -> Block.m_49796_(16 - x2, y1, 16 - z2, 16 - x1, y2, 16 - z1);
                default -> Block.m_49796_(z1, y1, 16 - x2, z2, y2, 16 - x1); // WEST
            };
            out = Shapes.m_83110_(out, turned);
        }
        return out.m_83296_();
    }

    @Nullable
    @Override
    public BlockState m_5573_(BlockPlaceContext context) {
        // Faces opposite to the placer's horizontal look, so the front points back at the player.
        return m_49966_().m_61124_(FACING, context.m_8125_().m_122424_());
    }

    @Override
    protected void m_7926_(StateDefinition.Builder<Block, BlockState> builder) {
        builder.m_61104_(FACING);
    }

    @Override
    public VoxelShape m_5940_(BlockState state, BlockGetter level, BlockPos pos, CollisionContext context) {
        return shapes.get(state.m_61143_(FACING));
    }

    @Override
    public VoxelShape m_5939_(BlockState state, BlockGetter level, BlockPos pos, CollisionContext context) {
        return shapes.get(state.m_61143_(FACING));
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
