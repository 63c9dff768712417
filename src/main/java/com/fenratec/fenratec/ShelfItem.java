package com.fenratec.fenratec;

import net.minecraft.core.BlockPos;
import net.minecraft.world.item.BlockItem;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.context.BlockPlaceContext;
import net.minecraft.world.level.block.Block;

import org.jetbrains.annotations.NotNull;

/**
 * Places its block a given number of cells above the usual position, so a piece whose cells reach
 * below its master (shelves, the forge, the scarecrow...) fits on the clicked floor. Works like
 * {@link BlacksmithFurnaceItem}, which always lifts by one.
 */
public class ShelfItem extends BlockItem {

    private final int lift;

    /** Lifts by one cell. */
    public ShelfItem(Block block, Item.Properties properties) {
        this(block, properties, 1);
    }

    public ShelfItem(Block block, Item.Properties properties, int lift) {
        super(block, properties);
        this.lift = lift;
    }

    @Override
    public @NotNull BlockPlaceContext m_7732_(@NotNull BlockPlaceContext context) {
        // Only the position moves; face, hit point, player and stack stay those of the click.
        return new BlockPlaceContext(context) {
            @Override
            public @NotNull BlockPos m_8083_() {
                return super.m_8083_().m_7918_(0, lift, 0);
            }
        };
    }
}
