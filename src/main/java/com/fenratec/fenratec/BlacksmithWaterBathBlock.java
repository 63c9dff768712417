package com.fenratec.fenratec;

import java.util.List;

import net.minecraft.core.BlockPos;
import net.minecraft.world.level.block.state.BlockBehaviour;

/**
 * A long, low quenching trough two cells wide, for cooling hot metal.
 * See {@link MultiCellFurnitureBlock} for the geometry convention.
 */
public class BlacksmithWaterBathBlock extends MultiCellFurnitureBlock {

    /**
     * North-facing, in pixels: one trough box, 1 pixel in from the front and back, 10 high.
     */
    private static final double[][] BOXES = {
            { 0, 0, 1, 32, 10, 15 },
    };

    /**
     * The trough runs to 32 pixels along x, so the cell one block east (in the north frame) is
     * claimed too.
     */
    private static final List<BlockPos> NORTH_CELLS = List.of(
            new BlockPos(0, 0, 0),
            new BlockPos(1, 0, 0));

    public BlacksmithWaterBathBlock(BlockBehaviour.Properties properties) {
        super(properties, BOXES, NORTH_CELLS);
    }
}
