/*
 * A two-cell dyeable chair: the seat box fills the lower cell and the backrest box rises to pixel
 * 28 in the cell above, both given for a north-facing block to MultiCellFurnitureBlock. The
 * blockstate gains a COLOR property that defaults to white. A use first tries to dye the chair and
 * only then seats the player.
 */
package com.fenratec.fenratec;

import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;

import org.jetbrains.annotations.NotNull;

/**
 * A dyeable chair with a tall backrest reaching into the cell above. Using it
 * with dye recolours it; otherwise the player sits down.
 */
public class FeastChairBlock extends MultiCellFurnitureBlock {

    private static final double SEAT_HEIGHT = 0.36;

    // north-facing, in pixels: seat, then backrest
    private static final double[][] BOXES = {
            { 2, 0, 2, 14, 10, 14 },
            { 0.54, 10, 11.72, 15.46, 28, 14.28 },
    };

    private static final java.util.List<net.minecraft.core.BlockPos> NORTH_CELLS = java.util.List.of(
            new net.minecraft.core.BlockPos(0, 0, 0),
            new net.minecraft.core.BlockPos(0, 1, 0));

    public FeastChairBlock(BlockBehaviour.Properties properties) {
        super(properties, BOXES, NORTH_CELLS);
        // COLOR can be set here only because the state-definition method below adds it while the
        // superclass constructor runs; setting a value for an absent property would throw.
        this.m_49959_(this.m_49966_().m_61124_(FurnitureDye.COLOR, net.minecraft.world.item.DyeColor.WHITE));
    }

    @Override
    protected void m_7926_(net.minecraft.world.level.block.state.StateDefinition.Builder<net.minecraft.world.level.block.Block, BlockState> builder) {
        super.m_7926_(builder);
        builder.m_61104_(FurnitureDye.COLOR);
    }

    @Override
    public @NotNull net.minecraft.world.InteractionResult m_6227_(@NotNull BlockState state, @NotNull net.minecraft.world.level.Level level, @NotNull net.minecraft.core.BlockPos pos,
                                                                  @NotNull net.minecraft.world.entity.player.Player player, @NotNull net.minecraft.world.InteractionHand hand,
                                                                  @NotNull net.minecraft.world.phys.BlockHitResult hit) {
        net.minecraft.world.InteractionResult dyed = FurnitureDye.apply(level, pos, state, player, hand);
        // Any result other than PASS means FurnitureDye handled the use, so sitting is skipped and
        // that result is returned.
        if (dyed != net.minecraft.world.InteractionResult.PASS) return dyed;

        // A player using the secondary action or already riding something gets PASS and is not
        // seated.
        if (player.m_36341_() || player.m_20159_()) {
            return net.minecraft.world.InteractionResult.PASS;
        }
        // If SeatEntity.sit refuses, PASS lets other use handling run; otherwise the result is a
        // success for the side this runs on.
        if (!SeatEntity.sit(level, pos, player, SEAT_HEIGHT)) {
            return net.minecraft.world.InteractionResult.PASS;
        }
        return net.minecraft.world.InteractionResult.m_19078_(level.f_46443_);
    }
}
