// Stand-in for the game (Minecraft 1.20.1): plain own code written from the mod's calls.
package net.minecraft.client.color.block;

import java.util.IdentityHashMap;
import java.util.Map;

import net.minecraft.core.BlockPos;
import net.minecraft.world.level.BlockGetter;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.state.BlockState;

/** The tint handler of each block. */
public class BlockColors {
    private final Map<Block, BlockColor> handlers = new IdentityHashMap<>();

    /** register */
    public void m_92589_(BlockColor color, Block... blocks) {
        for (Block b : blocks) handlers.put(b, color);
    }

    /** getColor: -1 (white) for a block without a handler. */
    public int m_92577_(BlockState state, BlockGetter level, BlockPos pos, int tintIndex) {
        BlockColor c = handlers.get(state.m_60734_());
        return c == null ? -1 : c.m_92566_(state, level, pos, tintIndex);
    }

    /** Host-only: whether the block has a handler. */
    public boolean has(Block block) {
        return handlers.containsKey(block);
    }
}
