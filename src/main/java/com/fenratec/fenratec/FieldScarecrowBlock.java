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
 * A scarecrow on a post, taller than two blocks. Its post is driven into the cell below the
 * master, which is why its item is a {@link ShelfItem} lifting the master one cell. The coat
 * takes the dye colour. See {@link MultiCellFurnitureBlock} for the geometry convention.
 *
 * <p>Use with dye in hand colours it; any other use does nothing.
 */
public class FieldScarecrowBlock extends MultiCellFurnitureBlock {

    // north-facing, in pixels: post, arm bar, coat, head, hat brim
    private static final double[][] BOXES = {
            { 7, -16, 7, 9, 20, 9 },
            { 0, 6, 7, 16, 8, 9 },
            { 4, -2, 6, 12, 12, 10 },
            { 4.5, 12, 4.5, 11.5, 20, 11.5 },
            { 3, 20, 3, 13, 22, 13 },
    };

    /**
     * The post starts at -16 pixels, so the cell below the master is claimed; the head and hat
     * reach 22 pixels, so the cell above is claimed too.
     */
    private static final List<BlockPos> NORTH_CELLS = List.of(
            new BlockPos(0, 0, 0),
            new BlockPos(0, -1, 0),
            new BlockPos(0, 1, 0));

    public FieldScarecrowBlock(BlockBehaviour.Properties properties) {
        super(properties, BOXES, NORTH_CELLS);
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
