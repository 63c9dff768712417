package com.fenratec.fenratec;

import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.phys.shapes.Shapes;
import net.minecraft.world.phys.shapes.VoxelShape;

/**
 * A one-cell fountain stand facing the placer: a base, a column and a shallow bowl on top.
 */
public class FountainStandBlock extends ModFacingBlock {

    /**
     * Base, column, then bowl, in pixels (north frame). The column is thinner than the base and
     * the bowl, so the outline follows the stand's waist instead of filling the whole cell.
     */
    private static final VoxelShape SHAPE = Shapes.m_83110_(Shapes.m_83110_(
            Block.m_49796_(2, 0, 2, 14, 3, 14),
            Block.m_49796_(5, 3, 5, 11, 13, 11)),
            Block.m_49796_(3, 13, 3, 13, 16, 13));

    public FountainStandBlock(BlockBehaviour.Properties properties) {
        super(properties, SHAPE);
    }
}
