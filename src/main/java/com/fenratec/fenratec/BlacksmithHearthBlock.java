package com.fenratec.fenratec;

import java.util.List;

import net.minecraft.core.BlockPos;
import net.minecraft.world.level.block.state.BlockBehaviour;

/**
 * A blacksmith's hearth two cells wide: a stone base with a bed of coals sunk into its top.
 * See {@link MultiCellFurnitureBlock} for the geometry convention.
 */
public class BlacksmithHearthBlock extends MultiCellFurnitureBlock {

    // north-facing, in pixels: base, then the coal bed
    private static final double[][] BOXES = {
            { 0, 0, 0, 32, 12, 16 },
            { 2, 12, 2, 30, 14, 14 },
    };

    /**
     * Both boxes run to 30 pixels or more along x, so the cell one block east (in the north
     * frame) is claimed too.
     */
    private static final List<BlockPos> NORTH_CELLS = List.of(
            new BlockPos(0, 0, 0),
            new BlockPos(1, 0, 0));

    public BlacksmithHearthBlock(BlockBehaviour.Properties properties) {
        super(properties, BOXES, NORTH_CELLS);
    }
}
