package com.fenratec.fenratec;

import net.minecraft.core.BlockPos;
import net.minecraft.world.item.BlockItem;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.context.BlockPlaceContext;
import net.minecraft.world.level.block.Block;

import org.jetbrains.annotations.NotNull;

// Makes right-click placement land ON TOP of the clicked block (not replacing it)
public class BlacksmithFurnaceItem extends BlockItem {

    public BlacksmithFurnaceItem(Block block, Item.Properties properties) {
        super(block, properties);
    }

    /**
     * Every placement through this item uses the block above the wrapped context's position. The
     * rest of the context is unchanged.
     */
    @Override
    public @NotNull BlockPlaceContext m_7732_(@NotNull BlockPlaceContext context) {
        // Wrap the vanilla context so the clicked position is shifted one block up
        return new BlockPlaceContext(context) {
            @Override
            public @NotNull BlockPos m_8083_() {
                return super.m_8083_().m_7494_();
            }
        };
    }
}
