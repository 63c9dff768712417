/*
 * Builds the forge as a multi-cell block. The master sits at offset (0,0,0), the centre of a 3×3
 * footprint, and the cell list and pixel boxes built here go to the MultiCellFurnitureBlock
 * constructor. The hollow centre column is cut out of the dummy outline and collision shapes, and
 * the master gets the same shapeless value for itself. Client ticks drop fire and smoke at model
 * points that modelToWorld converts with the renderer's 2× scale and facing turn.
 */
package com.fenratec.fenratec;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.util.RandomSource;
import net.minecraft.world.level.BlockGetter;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.EntityBlock;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.Vec3;
import net.minecraft.world.phys.shapes.CollisionContext;
import net.minecraft.world.phys.shapes.Shapes;
import net.minecraft.world.phys.shapes.VoxelShape;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * Blacksmith's Forge - a 3×3 column of cells four layers deep (Y -2..+1)
 * plus one cell on top of the centre column. The model itself is drawn by
 * the block entity renderer; the centre column below the top is hollow.
 */
public class BlacksmithForgeBlock extends MultiCellFurnitureBlock implements EntityBlock {
    /**
     * Fire point in model pixels. For NORTH, modelToWorld turns it into an offset of about (+0.53,
     * -1.06, +0.35) blocks from the master position, and FIRE_LIFT adds a quarter block of height
     * on top.
     */
    private static final double FIRE_X = 8.25;
    private static final double FIRE_Y = -8.5;
    private static final double FIRE_Z = 6.79;
    private static final double FIRE_LIFT = 0.25;
    /**
     * The chimney point sits at the model centre (cx = cz = 0), so it lands at the block centre 3
     * blocks up for every facing.
     */
    private static final double CHIMNEY_X = 8.0;
    private static final double CHIMNEY_Y = 24.0;
    private static final double CHIMNEY_Z = 8.0;

    /**
     * The second and fifth values run from -32 to 48 pixels, that is -2 to +3 blocks, which covers
     * the four layers plus the top cell.
     */
    private static final double[][] BOXES = {
            {-17, -32, -17, 33, 16, 33},
            {-17, 16, -17, 33, 21, 33},
            {-12, 21, -12, 28, 26, 28},
            {-3, 26, -3, 19, 48, 19},
            {-22, 14, -10, -16, 18, 26},
            {32, 14, -10, 38, 18, 26},
            { -10, 14, -22, 26, 18, -16 },
    };

    private static final List<BlockPos> NORTH_CELLS = buildCells();

    /**
     * Adds (0,0,0) first, then every position of the 3×3×4 block from y=-2 to 1 except one equal
     * to BlockPos.f_121853_, then the top cell. The result is an unmodifiable copy, so the shared
     * static list cannot be changed later.
     */
    private static List<BlockPos> buildCells() {
        List<BlockPos> cells = new ArrayList<>();
        cells.add(new BlockPos(0, 0, 0));
        for (int y = -2; y <= 1; y++)
            for (int x = -1; x <= 1; x++)
                for (int z = -1; z <= 1; z++) {
                    BlockPos p = new BlockPos(x, y, z);
                    if (!p.equals(BlockPos.f_121853_))
                        cells.add(p);
                }
        cells.add(new BlockPos(0, 2, 0)); // single cell on top of the centre column
        return List.copyOf(cells);
    }

    /* Cells of the centre column (x=0, z=0) from y=-2 up to y=1 have no
     * outline and no collision. */
    private static boolean isHollow(BlockPos o) {
        return o.m_123341_() == 0 && o.m_123343_() == 0
                && o.m_123342_() >= -2 && o.m_123342_() <= 1;
    }

    public BlacksmithForgeBlock(BlockBehaviour.Properties properties) {
        super(properties, BOXES, NORTH_CELLS);
    }

    @Nullable
    @Override
    public BlockEntity m_142194_(@NotNull BlockPos pos, @NotNull BlockState state) {
        return new BlacksmithForgeBlockEntity(pos, state);
    }

    @Override
    public VoxelShape getDummyShape(BlockState masterState, BlockPos offset) {
        // Hollow offsets get the same shape the master returns for itself, so they show no
        // outline. Every other offset falls back to the parent's shape.
        if (isHollow(offset))
            return Shapes.m_83040_();
        return super.getDummyShape(masterState, offset);
    }

    @Override
    public VoxelShape getDummyCollisionShape(BlockState masterState, BlockPos offset) {
        // Kept in step with getDummyShape so the hollow column has no collision as well as no
        // outline.
        if (isHollow(offset))
            return Shapes.m_83040_();
        return super.getDummyCollisionShape(masterState, offset);
    }

    /* The master cell has no outline or collision of its own. */

    @Override
    public VoxelShape m_5940_(BlockState state, BlockGetter level, BlockPos pos, CollisionContext context) {
        return Shapes.m_83040_();
    }

    @Override
    public VoxelShape m_5939_(BlockState state, BlockGetter level, BlockPos pos, CollisionContext context) {
        return Shapes.m_83040_();
    }

    /* ---------- Client: forge particles ----------
     * One fire particle about every 3 ticks, chimney smoke every tick. */
    @Override
    public void m_214162_(@NotNull BlockState state, @NotNull Level level, @NotNull BlockPos pos, @NotNull RandomSource random) {
        Direction facing = state.m_61143_(BlacksmithForgeBlock.FACING);
        // The random.m_188503_(3) == 0 test gates only the fire particle; the smoke below runs on
        // every call.
        if (random.m_188503_(3) == 0) {
            Vec3 fire = modelToWorld(pos, facing, FIRE_X, FIRE_Y, FIRE_Z);
            // Jitter of ±0.15 blocks in x and z around the fire point, with an upward speed of
            // 0.05.
            level.m_7106_(ParticleTypes.f_123744_,
                    fire.f_82479_ + (random.m_188500_() - 0.5) * 0.3,
                    fire.f_82480_ + FIRE_LIFT,
                    fire.f_82481_ + (random.m_188500_() - 0.5) * 0.3,
                    0.0, 0.05, 0.0);
        }

        Vec3 chimney = modelToWorld(pos, facing, CHIMNEY_X, CHIMNEY_Y, CHIMNEY_Z);
        // Smoke spreads ±0.25 blocks horizontally and rises at 0.07.
        level.m_7106_(ParticleTypes.f_123777_,
                chimney.f_82479_ + (random.m_188500_() - 0.5) * 0.5,
                chimney.f_82480_,
                chimney.f_82481_ + (random.m_188500_() - 0.5) * 0.5,
                0.0, 0.07, 0.0);
    }

    /** Model pixel coords (model drawn at 2× scale) → world position rotated to the facing. */
    private static Vec3 modelToWorld(BlockPos pos, Direction facing, double px, double py, double pz) {
        // Pixels become block units, doubled and shifted by -1 from the block centre, which
        // matches the renderer's translate by 0.5, rotation, translate by -1 and 2× scale. For
        // example, px 16 gives cx 1 and px 0 gives -1.
        double cx = 2.0 * (px / 16.0) - 1.0;
        double cz = 2.0 * (pz / 16.0) - 1.0;
        double ly = 2.0 * (py / 16.0);
        double rx, rz;
        // Turns the centre offset in the XZ plane by quarter turns. NORTH and any non-horizontal
        // facing leave it unchanged.
        switch (facing) {
            case EAST  -> { rx = -cz;  rz = cx; }
            case SOUTH -> { rx = -cx; rz = -cz; }
            case WEST  -> { rx = cz;  rz = -cx; }
            default    -> { rx = cx;  rz = cz; }
        }
        // Adds 0.5 to return to the block centre. y has no such shift because the renderer does
        // not translate in y.
        return new Vec3(pos.m_123341_() + rx + 0.5, pos.m_123342_() + ly, pos.m_123343_() + rz + 0.5);
    }
}
