package com.fenratec.fenratec;

import java.util.List;

import net.minecraft.core.BlockPos;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.material.MapColor;

/**
 * A tiered fountain: a wide basin over three-by-three cells with a column and a smaller tier
 * rising from the master at its centre. ModBlocks uses it for both the dry and the water form.
 * See {@link MultiCellFurnitureBlock} for the geometry convention.
 */
public class TieredFountainBlock extends MultiCellFurnitureBlock {

    // north-facing, in pixels: basin, column, upper tier, spout
    private static final double[][] BOXES = {
            { -14, 0, -14, 30, 10, 30 },
            { 5, 10, 5, 11, 20, 11 },
            { 0, 20, 0, 16, 24, 16 },
            { 6, 24, 6, 10, 30, 10 },
    };

    /**
     * The basin reaches 14 pixels into each neighbouring column, so all eight cells around the
     * master are claimed; the column, tier and spout rise to 30 pixels, so the cell above the
     * master is claimed too. Nothing reaches the cell two above, where
     * {@link TieredFountainAngelBlock} sets its angel.
     */
    private static final List<BlockPos> NORTH_CELLS = List.of(
            new BlockPos(0, 0, 0),
            new BlockPos(-1, 0, -1), new BlockPos(0, 0, -1), new BlockPos(1, 0, -1),
            new BlockPos(-1, 0, 0), new BlockPos(1, 0, 0),
            new BlockPos(-1, 0, 1), new BlockPos(0, 0, 1), new BlockPos(1, 0, 1),
            new BlockPos(0, 1, 0));

    /**
     * ModBlocks registers the fountains by constructor reference, so the fountain builds its own
     * properties: the same stone set ModBlocks gives the fountain stand and the angel statue.
     */
    public TieredFountainBlock() {
        super(BlockBehaviour.Properties.m_284310_()
                .m_284180_(MapColor.f_283947_)
                .m_60913_(1.5f, 6.0f)
                .m_60999_()
                .m_60955_()
                .m_60988_()
                .m_60922_((state, level, pos, type) -> false)
                .m_60924_((state, level, pos) -> false)
                .m_60960_((state, level, pos) -> false)
                .m_60971_((state, level, pos) -> false),
                BOXES, NORTH_CELLS);
    }
}
