package com.fenratec.fenratec;

import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;

import org.jetbrains.annotations.NotNull;

/**
 * A birdhouse two cells tall: a flat base and a dyeable house on top of it.
 * See {@link MultiCellFurnitureBlock} for the geometry convention.
 *
 * <p>Use with dye in hand colours it; any other use does nothing.
 */
public class FieldBirdhouseBlock extends MultiCellFurnitureBlock {

    // north-facing, in pixels: base, then house
    private static final double[][] BOXES = {
            { 0, 0, 2, 16, 3, 16 },
            { 2, 3, 4, 14, 20.4, 16 },
    };

    /**
     * The house box reaches 20.4 pixels, past one block, so the cell above is claimed too.
     */
    private static final java.util.List<net.minecraft.core.BlockPos> NORTH_CELLS = java.util.List.of(
            new net.minecraft.core.BlockPos(0, 0, 0),
            new net.minecraft.core.BlockPos(0, 1, 0));

    public FieldBirdhouseBlock(BlockBehaviour.Properties properties) {
        super(properties, BOXES, NORTH_CELLS);
        // White by default; this relies on COLOR being added in m_7926_.
        this.m_49959_(this.m_49966_().m_61124_(FurnitureDye.COLOR, net.minecraft.world.item.DyeColor.WHITE));
    }

    @Override
    protected void m_7926_(net.minecraft.world.level.block.state.StateDefinition.Builder<net.minecraft.world.level.block.Block, BlockState> builder) {
        // COLOR is added on top of the parent's properties; leaving out the super call would drop
        // those.
        super.m_7926_(builder);
        builder.m_61104_(FurnitureDye.COLOR);
    }

    /**
     * The dye result is returned as is, PASS included, so any other use falls through to other
     * handlers.
     */
    @Override
    public @NotNull net.minecraft.world.InteractionResult m_6227_(@NotNull BlockState state, @NotNull net.minecraft.world.level.Level level, @NotNull net.minecraft.core.BlockPos pos,
                                                                  @NotNull net.minecraft.world.entity.player.Player player, @NotNull net.minecraft.world.InteractionHand hand,
                                                                  @NotNull net.minecraft.world.phys.BlockHitResult hit) {
        // Only dyeing does anything here.
        return FurnitureDye.apply(level, pos, state, player, hand);
    }
}
