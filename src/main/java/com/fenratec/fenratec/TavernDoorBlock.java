package com.fenratec.fenratec;

import java.util.List;
import java.util.Map;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.BlockGetter;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.StateDefinition;
import net.minecraft.world.level.block.state.properties.BooleanProperty;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.shapes.CollisionContext;
import net.minecraft.world.phys.shapes.VoxelShape;

import org.jetbrains.annotations.NotNull;

/**
 * A tavern door two cells tall. The master is the upper cell and the dummy the one below it, which
 * is why its item is a ShelfItem lifting 1. Use on either cell opens or shuts it, and both cells
 * take the open or shut shape.
 */
public class TavernDoorBlock extends MultiCellFurnitureBlock {

    /** Shared with the counter door. */
    public static final BooleanProperty OPEN = BooleanProperty.m_61465_("open");

    /** North-facing, in pixels: shut, the door is a 3-pixel panel along the back (south) edge. */
    private static final double[][] BOXES = {
            { 0, -16, 13, 16, 16, 16 },
    };

    private static final List<BlockPos> NORTH_CELLS = List.of(
            new BlockPos(0, 0, 0),
            new BlockPos(0, -1, 0));

    /**
     * Open, the panel has swung against the west side of each cell (north frame). Both cells take
     * the same slice, so one shape per facing serves them.
     */
    private final Map<Direction, VoxelShape> openShapes =
            ModFacingBlock.makeRotatedShapes(Block.m_49796_(0, 0, 0, 3, 16, 16));

    public TavernDoorBlock(BlockBehaviour.Properties properties) {
        super(properties, BOXES, NORTH_CELLS);
        // Shut by default. OPEN must be added in m_7926_ below.
        this.m_49959_(this.m_49966_().m_61124_(OPEN, false));
    }

    @Override
    protected void m_7926_(StateDefinition.Builder<Block, BlockState> builder) {
        super.m_7926_(builder);
        builder.m_61104_(OPEN);
    }

    @Override
    public @NotNull InteractionResult m_6227_(@NotNull BlockState state, @NotNull Level level, @NotNull BlockPos pos,
                                              @NotNull Player player, @NotNull InteractionHand hand,
                                              @NotNull BlockHitResult hit) {
        // Only OPEN changes, so the removal hook keeps the dummy; the client only reports.
        if (!level.f_46443_) {
            level.m_7731_(pos, state.m_61124_(OPEN, !state.m_61143_(OPEN)), 3);
        }
        return InteractionResult.m_19078_(level.f_46443_);
    }

    @Override
    public VoxelShape getDummyShape(BlockState masterState, BlockPos offset) {
        // The dummy reads the master's state, so its shape follows the master's OPEN too.
        return masterState.m_61143_(OPEN) ? openShapes.get(masterState.m_61143_(FACING))
                : super.getDummyShape(masterState, offset);
    }

    @Override
    public VoxelShape m_5940_(BlockState state, BlockGetter level, BlockPos pos, CollisionContext context) {
        return state.m_61143_(OPEN) ? openShapes.get(state.m_61143_(FACING))
                : super.m_5940_(state, level, pos, context);
    }

    @Override
    public VoxelShape m_5939_(BlockState state, BlockGetter level, BlockPos pos, CollisionContext context) {
        return state.m_61143_(OPEN) ? openShapes.get(state.m_61143_(FACING))
                : super.m_5939_(state, level, pos, context);
    }
}
