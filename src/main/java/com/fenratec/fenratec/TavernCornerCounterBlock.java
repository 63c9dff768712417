package com.fenratec.fenratec;

import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.phys.shapes.VoxelShape;

/**
 * The left corner piece of the tavern counter. It takes the straight counter's shape from
 * ModBlocks and only turns with its facing; its own class keeps the corner a block of its own.
 */
public class TavernCornerCounterBlock extends ModFacingBlock {

    public TavernCornerCounterBlock(BlockBehaviour.Properties properties, VoxelShape northShape) {
        super(properties, northShape);
    }
}
