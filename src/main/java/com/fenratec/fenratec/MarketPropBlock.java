package com.fenratec.fenratec;

import java.util.EnumMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.world.level.BlockGetter;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.EntityBlock;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.shapes.BooleanOp;
import net.minecraft.world.phys.shapes.CollisionContext;
import net.minecraft.world.phys.shapes.Shapes;
import net.minecraft.world.phys.shapes.VoxelShape;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * A market prop: a multi-cell decoration whose model is drawn at {@link #RENDER_SCALE} by
 * {@link MarketPropRenderer}. A {@link MarketPropBlockEntity} whose bounding box covers the
 * model keeps far props rendered.
 *
 * <p>The model is authored facing north with the {@link #originX}/{@link #originY}/
 * {@link #originZ} pixel anchor; the renderer turns it about the block center so it faces the
 * placement direction.
 */
public abstract class MarketPropBlock extends MultiCellFurnitureBlock implements EntityBlock {

    /** Scale at which the renderer draws the model. */
    public static final float RENDER_SCALE = 2.0F;

    /** Subtracted from support shapes, leaving only the thin bottom layer of the cell. */
    private static final VoxelShape SUPPORT_CLIP = Block.m_49796_(0.0D, 0.01D, 0.0D, 16.0D, 16.0D, 16.0D);

    private final double originX;
    private final double originY;
    private final double originZ;
    private final double renderRadius;
    /**
     * The outer map is filled once per facing in the constructor. Only the inner maps grow,
     * through computeIfAbsent in clip.
     */
    private final Map<Direction, Map<BlockPos, VoxelShape>> supportShapes = new EnumMap<>(Direction.class);

    /**
     * @param originPxX/Y/Z pivot of the scaled model, expressed as the corresponding point of
     *                      the north-facing model in pixels from the block origin.
     * @param renderRadius  bounding-box inflation, in blocks, used for render culling. Size
     *                      it to the model's visual extent, plus a little margin.
     */
    protected MarketPropBlock(BlockBehaviour.Properties properties, double[][] boxes, List<BlockPos> northCells,
                              double originPxX, double originPxY, double originPxZ, double renderRadius) {
        super(properties, boxes, northCells);
        // Pixels to blocks: an origin of 8 px becomes 0.5.
        this.originX = originPxX / 16.0D;
        this.originY = originPxY / 16.0D;
        this.originZ = originPxZ / 16.0D;
        this.renderRadius = renderRadius;
        // Only horizontal facings get a cache, so clip relies on FACING always being horizontal.
        for (Direction direction : Direction.Plane.HORIZONTAL) {
            supportShapes.put(direction, new ConcurrentHashMap<>());
        }
    }

    public double getOriginX() {
        return originX;
    }

    public double getOriginY() {
        return originY;
    }

    public double getOriginZ() {
        return originZ;
    }

    public double getRenderRadius() {
        return renderRadius;
    }

    /**
     * Shapes are cached by facing and offset alone, and the first raw shape seen for a key is
     * kept. raw must therefore depend on nothing else in the state.
     */
    private VoxelShape clip(Direction facing, BlockPos offset, VoxelShape raw) {
        return supportShapes.get(facing).computeIfAbsent(offset,
                key -> Shapes.m_83113_(raw, SUPPORT_CLIP, BooleanOp.f_82685_).m_83296_());
    }

    @Override
    public @NotNull VoxelShape m_7947_(@NotNull BlockState state, @NotNull BlockGetter level, @NotNull BlockPos pos) {
        // The master's support shape is its collision shape, clipped the same way as the dummy
        // cells and cached alongside them.
        return clip(state.m_61143_(FACING), BlockPos.f_121853_, m_5939_(state, level, pos, CollisionContext.m_82749_()));
    }

    @Override
    public VoxelShape getDummySupportShape(BlockState masterState, BlockPos offset) {
        return clip(masterState.m_61143_(FACING), offset, getDummyCollisionShape(masterState, offset));
    }

    @Nullable
    @Override
    public BlockEntity m_142194_(@NotNull BlockPos pos, @NotNull BlockState state) {
        return new MarketPropBlockEntity(pos, state);
    }
}
