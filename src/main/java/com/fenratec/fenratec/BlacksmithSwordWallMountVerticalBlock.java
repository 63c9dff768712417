/*
 * Declares a vertical wall-mounted sword holder that is two cells tall, the master plus the cell
 * above, built on WallMultiCellFurnitureBlock.
 */
package com.fenratec.fenratec;

import java.util.List;

import net.minecraft.core.BlockPos;
import net.minecraft.world.level.block.state.BlockBehaviour;

public class BlacksmithSwordWallMountVerticalBlock extends WallMultiCellFurnitureBlock {

    /**
     * Height runs from -1 to 32, so the box covers the upper (0,1,0) cell as well as the master.
     */
    private static final double[][] BOXES = {
            { -2, -1, 12, 13, 32, 16 }
    };

    private static final List<BlockPos> NORTH_CELLS = List.of(
            new BlockPos(0, 0, 0),
            new BlockPos(0, 1, 0)
    );

    public BlacksmithSwordWallMountVerticalBlock(BlockBehaviour.Properties properties) {
        super(properties, BOXES, NORTH_CELLS);
    }
}
