/*
 * Builds a windmill from a master cell, dummy cells directly below and above it made through
 * MultiblockHelper, and a FieldWindmillTopBlock two cells up. The constructor precomputes outline
 * shapes for each horizontal facing by clipping pixel boxes to each cell and rotating the slice.
 * Placement is refused unless every one of those cells has room. The master holds STILL and COLOR
 * and copies them to the top on placement, toggling and dyeing. Removing the master clears the
 * dummies and the top, and the top forwards use and breaking back here.
 */
package com.fenratec.fenratec;

import java.util.ArrayList;
import java.util.EnumMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.DyeColor;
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
import net.minecraft.world.level.block.state.properties.BooleanProperty;
import net.minecraft.world.level.block.state.properties.DirectionProperty;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.shapes.CollisionContext;
import net.minecraft.world.phys.shapes.Shapes;
import net.minecraft.world.phys.shapes.VoxelShape;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * Tall field windmill built as a multiblock: the master cell, dummy cells
 * one below and one above it, and a separate {@link FieldWindmillTopBlock}
 * two cells up. Right-click toggles STILL on both the master and the top;
 * dyes recolor it and the color is pushed to the top.
 */
public class FieldWindmillBlock extends Block implements MultiblockFurniture {

    public static final DirectionProperty FACING = BlockStateProperties.f_61374_;
    public static final BooleanProperty STILL = BooleanProperty.m_61465_("still");

    // structural boxes in pixels, relative to the master cell (north frame)
    static final double[][] BOXES = {
            {0.8, -16.0, 0.8, 15.2, 30.8, 15.2},   // tower
            {-1.0, 30.8, -1.0, 17.0, 42.5, 17.0},  // top section
    };

    /**
     * Its x and z are zero, so rotateOffset returns it unchanged for every facing, and the top
     * always stands straight above the master.
     */
    static final BlockPos TOP_OFFSET = new BlockPos(0, 2, 0);

    /**
     * Both offsets also have zero x and z, so their rotated forms equal them.
     */
    private static final List<BlockPos> DUMMY_CELLS = List.of(
            new BlockPos(0, -1, 0), new BlockPos(0, 1, 0));

    /**
     * Filled once per horizontal facing in the constructor and only read afterwards. dummyShapes
     * is keyed by the rotated offset, so lookups must use offsets taken from dummyOffsets.
     */
    private final Map<Direction, VoxelShape> masterShape = new EnumMap<>(Direction.class);
    private final Map<Direction, Map<BlockPos, VoxelShape>> dummyShapes = new EnumMap<>(Direction.class);
    private final Map<Direction, List<BlockPos>> dummyOffsets = new EnumMap<>(Direction.class);

    public FieldWindmillBlock(BlockBehaviour.Properties properties) {
        super(properties);
        for (Direction facing : Direction.Plane.HORIZONTAL) {
            masterShape.put(facing, ModFacingBlock.rotateShape(sliceForCell(BlockPos.f_121853_), facing));
            Map<BlockPos, VoxelShape> ds = new LinkedHashMap<>();
            List<BlockPos> offs = new ArrayList<>();
            for (BlockPos cell : DUMMY_CELLS) {
                BlockPos rot = rotateOffset(cell, facing);
                ds.put(rot, ModFacingBlock.rotateShape(sliceForCell(cell), facing));
                offs.add(rot);
            }
            dummyShapes.put(facing, ds);
            dummyOffsets.put(facing, offs);
        }
        this.m_49959_(this.f_49792_.m_61090_()
                .m_61124_(FACING, Direction.NORTH)
                .m_61124_(STILL, false)
                .m_61124_(FurnitureDye.COLOR, DyeColor.WHITE));
    }

    /** The slice of the structural boxes inside cell {@code cell} (north frame). */
    static VoxelShape sliceForCell(BlockPos cell) {
        // Moves the boxes into the cell's frame at 16 pixels per cell. For cell (0,1,0), oy is 16:
        // the tower's y range -16..30.8 becomes -32..14.8, clamped to 0..14.8. The top section
        // becomes 14.8..26.5, clamped to 14.8..16.
        double ox = cell.m_123341_() * 16.0, oy = cell.m_123342_() * 16.0, oz = cell.m_123343_() * 16.0;
        VoxelShape shape = Shapes.m_83040_();
        for (double[] b : BOXES) {
            double x1 = Math.max(b[0] - ox, 0), y1 = Math.max(b[1] - oy, 0), z1 = Math.max(b[2] - oz, 0);
            double x2 = Math.min(b[3] - ox, 16), y2 = Math.min(b[4] - oy, 16), z2 = Math.min(b[5] - oz, 16);
            // A box that misses the cell clips to an empty or inverted range and is skipped. In
            // the master cell (0,0,0) the top section clips to 30.8..16 in y and is dropped,
            // leaving only the tower.
            if (x1 < x2 && y1 < y2 && z1 < z2) {
                shape = Shapes.m_83110_(shape, Block.m_49796_(x1, y1, z1, x2, y2, z2));
            }
        }
        return shape.m_83296_();
    }

    /**
     * Turns a north-frame offset about the vertical axis and keeps y. For example, (1,0,0) becomes
     * (0,0,-1) for WEST, (0,0,1) for EAST and (-1,0,0) for SOUTH. NORTH and any non-horizontal
     * value leave it unchanged.
     */
    static BlockPos rotateOffset(BlockPos o, Direction f) {
        int dx = o.m_123341_(), dy = o.m_123342_(), dz = o.m_123343_();
        return switch (f) {
            case SOUTH -> new BlockPos(-dx, dy, -dz);
            case WEST -> new BlockPos(dz, dy, -dx);
            case EAST -> new BlockPos(-dz, dy, dx);
            default -> new BlockPos(dx, dy, dz);
        };
    }

    /** The top block's shape slice for {@code facing}. */
    public static VoxelShape topShape(Direction facing) {
        // For (0,2,0), oy is 32, so the tower clips away entirely. Only the top section remains,
        // from 0 to 10.5 pixels high and widened to fill the cell in x and z.
        return ModFacingBlock.rotateShape(sliceForCell(TOP_OFFSET), facing);
    }

    @Override
    @Nullable
    public BlockState m_5573_(BlockPlaceContext context) {
        Level level = context.m_43725_();
        BlockPos pos = context.m_8083_();
        // the dummy cells and the top cell must all be free
        Direction facing = context.m_8125_().m_122424_();
        // Copied because getDummyOffsets hands out the cached list itself, which must not gain the
        // top offset.
        List<BlockPos> need = new ArrayList<>(dummyOffsets.get(facing));
        need.add(rotateOffset(TOP_OFFSET, facing));
        // Null is returned instead of a state when any needed cell lacks room.
        if (!MultiblockHelper.hasRoom(level, pos, need, context)) return null;
        return this.m_49966_().m_61124_(FACING, facing);
    }

    @Override
    public void m_6807_(BlockState state, @NotNull Level level, @NotNull BlockPos pos, BlockState oldState, boolean isMoving) {
        super.m_6807_(state, level, pos, oldState, isMoving);
        MultiblockHelper.placeDummies(level, pos, this, state);
        // The dummies are placed whatever level.f_46443_ holds, but the top is placed only when it
        // is false. The top starts with the master's FACING, STILL and COLOR.
        if (!level.f_46443_) {
            Direction facing = state.m_61143_(FACING);
            BlockPos top = pos.m_121955_(rotateOffset(TOP_OFFSET, facing));
            level.m_7731_(top, ModBlocks.FIELD_WINDMILL_TOP.get().m_49966_()
                    .m_61124_(FieldWindmillTopBlock.FACING, facing)
                    .m_61124_(FieldWindmillTopBlock.STILL, state.m_61143_(STILL))
                    .m_61124_(FurnitureDye.COLOR, state.m_61143_(FurnitureDye.COLOR)), 3);
        }
    }

    @Override
    public void m_6810_(@NotNull BlockState state, @NotNull Level level, @NotNull BlockPos pos, @NotNull BlockState newState, boolean isMoving) {
        super.m_6810_(state, level, pos, newState, isMoving);
        // A replacement by this same block, such as a STILL toggle or a recolour, keeps the
        // structure. Only a different block tears down the dummies and the top.
        if (newState.m_60734_() == this) return;
        MultiblockHelper.removeDummies(level, pos, this, state);
        Direction facing = state.m_61143_(FACING);
        BlockPos top = pos.m_121955_(rotateOffset(TOP_OFFSET, facing));
        // The top is removed only if that cell still holds a top block, so anything else standing
        // there is left alone.
        if (level.m_8055_(top).m_60734_() == ModBlocks.FIELD_WINDMILL_TOP.get()) {
            level.m_46961_(top, false);
        }
    }

    @Override
    public @NotNull InteractionResult m_6227_(BlockState state, @NotNull Level level, @NotNull BlockPos pos, @NotNull Player player, @NotNull InteractionHand hand, @NotNull BlockHitResult hit) {
        // Dyeing is tried first, and any result other than PASS ends the interaction without
        // toggling STILL.
        InteractionResult dyed = FurnitureDye.apply(level, pos, state, player, hand);
        if (dyed != InteractionResult.PASS) {
            // Read again because the passed-in state still holds the old colour.
            if (!level.f_46443_) syncTop(level, pos, level.m_8055_(pos));
            return dyed;
        }
        // Computed from the passed state. The write, the top update and the sound happen only when
        // level.f_46443_ is false.
        boolean still = !state.m_61143_(STILL);
        if (!level.f_46443_) {
            level.m_7731_(pos, state.m_61124_(STILL, still), 3);
            Direction facing = state.m_61143_(FACING);
            BlockPos top = pos.m_121955_(rotateOffset(TOP_OFFSET, facing));
            BlockState topState = level.m_8055_(top);
            if (topState.m_60734_() == ModBlocks.FIELD_WINDMILL_TOP.get()) {
                level.m_7731_(top, topState.m_61124_(FieldWindmillTopBlock.STILL, still), 3);
            }
            // Pitch 0.8 when the windmill stops and 1.1 when it starts again.
            level.m_5594_(null, pos, SoundEvents.f_12632_, SoundSource.BLOCKS, 0.6f, still ? 0.8f : 1.1f);
        }
        return InteractionResult.m_19078_(level.f_46443_);
    }

    /** After a master-side color change, push the new color/STILL to the top. */
    private static void syncTop(Level level, BlockPos pos, BlockState state) {
        BlockPos top = pos.m_121955_(rotateOffset(TOP_OFFSET, state.m_61143_(FACING)));
        BlockState topState = level.m_8055_(top);
        if (topState.m_60734_() == ModBlocks.FIELD_WINDMILL_TOP.get()) {
            level.m_7731_(top, topState
                    .m_61124_(FieldWindmillTopBlock.STILL, state.m_61143_(STILL))
                    .m_61124_(FurnitureDye.COLOR, state.m_61143_(FurnitureDye.COLOR)), 3);
        }
    }

    @Override public List<BlockPos> getDummyOffsets(BlockState masterState) { return this.dummyOffsets.get(masterState.m_61143_(FACING)); }
    @Override public VoxelShape getDummyShape(BlockState masterState, BlockPos offset) {
        // Only the two rotated dummy offsets have an entry, so any other offset gives
        // MultiblockFurniture.empty().
        VoxelShape s = this.dummyShapes.get(masterState.m_61143_(FACING)).get(offset);
        return s != null ? s : MultiblockFurniture.empty();
    }
    @Override public VoxelShape getDummyCollisionShape(BlockState masterState, BlockPos offset) { return getDummyShape(masterState, offset); }

    @Override
    protected void m_7926_(StateDefinition.Builder<Block, BlockState> builder) {
        // The same three properties that the constructor's default state sets and that the top
        // block registers.
        builder.m_61104_(FACING, STILL, FurnitureDye.COLOR);
    }

    @Override
    public VoxelShape m_5940_(BlockState state, BlockGetter level, BlockPos pos, CollisionContext context) {
        return masterShape.get(state.m_61143_(FACING));
    }

    @Override
    public VoxelShape m_5939_(BlockState state, BlockGetter level, BlockPos pos, CollisionContext context) {
        return masterShape.get(state.m_61143_(FACING));
    }

    /** No occlusion, so neighbouring faces keep rendering. */
    @Override public VoxelShape m_7952_(BlockState s, BlockGetter l, BlockPos p) { return Shapes.m_83040_(); }
    @Override public boolean m_7923_(BlockState s) { return false; }
    /** Full brightness instead of the default ambient shade. */
    @Override public float m_7749_(BlockState state, BlockGetter level, BlockPos pos) { return 1.0F; }

    @Override public BlockState m_6843_(BlockState state, Rotation rotation) {
        return state.m_61124_(FACING, rotation.m_55954_(state.m_61143_(FACING)));
    }
    @Override public BlockState m_6943_(BlockState state, Mirror mirror) {
        return state.m_60717_(mirror.m_54846_(state.m_61143_(FACING)));
    }
}
