package com.fenratec.fenratec;

import java.util.Map;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.context.BlockPlaceContext;
import net.minecraft.world.level.BlockGetter;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.StateDefinition;
import net.minecraft.world.level.block.state.properties.IntegerProperty;
import net.minecraft.world.phys.shapes.CollisionContext;
import net.minecraft.world.phys.shapes.VoxelShape;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * Cups, pints and bottles. Placing the same item on one adds to its COUNT, up to MAX, as the
 * game's stackable blocks grow; on a full stack the item is placed beside it. One piece takes the
 * first (narrow) shape, two or more the second (wide) one. Breaking a stack gives back COUNT
 * items: its loot table sets the count by the state.
 */
public class TavernStackableBlock extends ModFacingBlock {

    /** A small stack, like the game's candles and sea pickles. The loot tables list 1 to 4. */
    public static final int MAX = 4;
    public static final IntegerProperty COUNT = IntegerProperty.m_61631_("count", 1, MAX);

    /** Both keyed by facing; north-frame shapes turned as ModFacingBlock turns its own. */
    private final Map<Direction, VoxelShape> oneShapes;
    private final Map<Direction, VoxelShape> manyShapes;

    public TavernStackableBlock(BlockBehaviour.Properties properties, VoxelShape one, VoxelShape many) {
        super(properties, one);
        this.oneShapes = makeRotatedShapes(one);
        this.manyShapes = makeRotatedShapes(many);
        // One piece by default, so a fresh placement starts a stack of one.
        this.m_49959_(this.m_49966_().m_61124_(COUNT, 1));
    }

    @Override
    protected void m_7926_(StateDefinition.Builder<Block, BlockState> builder) {
        super.m_7926_(builder);
        builder.m_61104_(COUNT);
    }

    /**
     * The game's way of growing a stack: the same item, held by a player who is not sneaking, may
     * replace this block while the stack has room, so the placement lands in this cell.
     */
    @Override
    public boolean m_6864_(@NotNull BlockState state, @NotNull BlockPlaceContext context) {
        Player player = context.m_43723_();
        if (state.m_61143_(COUNT) < MAX && context.m_43722_().m_150930_(this.m_5456_())
                && (player == null || !player.m_36341_())) {
            return true;
        }
        return super.m_6864_(state, context);
    }

    /** Placed into a cell that already holds this block, the stack grows by one and keeps its facing. */
    @Override
    public @Nullable BlockState m_5573_(BlockPlaceContext context) {
        BlockState here = context.m_43725_().m_8055_(context.m_8083_());
        if (here.m_60713_(this)) {
            return here.m_61124_(COUNT, Math.min(MAX, here.m_61143_(COUNT) + 1));
        }
        return super.m_5573_(context);
    }

    @Override
    public VoxelShape m_5940_(BlockState state, BlockGetter level, BlockPos pos, CollisionContext context) {
        return shape(state);
    }

    @Override
    public VoxelShape m_5939_(BlockState state, BlockGetter level, BlockPos pos, CollisionContext context) {
        return shape(state);
    }

    private VoxelShape shape(BlockState state) {
        return (state.m_61143_(COUNT) > 1 ? manyShapes : oneShapes).get(state.m_61143_(FACING));
    }
}
