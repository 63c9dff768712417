package com.fenratec.fenratec;

import java.util.List;

import net.minecraft.core.BlockPos;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.DyeColor;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.StateDefinition;
import net.minecraft.world.phys.BlockHitResult;

import org.jetbrains.annotations.NotNull;

/**
 * Three-by-one maple-leaf garland hanging on a wall, with a dyeable ribbon.
 *
 * <p>Use with dye in hand colours it; any other use does nothing.
 */
public class MapleLeafGarlandBlock extends WallMultiCellFurnitureBlock {

    /**
     * Pixel box for the north-facing model. x from -16 to 32 is 48 px, the full width of three
     * cells; the garland sags down to 4 px. z from 14 to 16 gives the leaves 2 px of depth.
     */
    private static final double[][] BOXES = {
            {-16, 4, 14, 32, 16, 16},
    };

    /**
     * The master sits at the origin, with one cell on each side along x.
     */
    private static final List<BlockPos> NORTH_CELLS = List.of(
            new BlockPos(0, 0, 0),
            new BlockPos(-1, 0, 0),
            new BlockPos(1, 0, 0)
    );

    public MapleLeafGarlandBlock(BlockBehaviour.Properties properties) {
        super(properties, BOXES, NORTH_CELLS, false);
        // White by default; COLOR is added in m_7926_, so it can be set here.
        this.m_49959_(this.m_49966_().m_61124_(FurnitureDye.COLOR, DyeColor.WHITE));
    }

    @Override
    protected void m_7926_(StateDefinition.Builder<Block, BlockState> builder) {
        // The super call keeps FACING; COLOR goes on top of it.
        super.m_7926_(builder);
        builder.m_61104_(FurnitureDye.COLOR);
    }

    @Override
    public @NotNull InteractionResult m_6227_(@NotNull BlockState state, @NotNull Level level, @NotNull BlockPos pos,
                                              @NotNull Player player, @NotNull InteractionHand hand,
                                              @NotNull BlockHitResult hit) {
        // Only dyeing does anything here; a dummy cell routes its use to this master.
        return FurnitureDye.apply(level, pos, state, player, hand);
    }
}
