// Stand-in for the game (Minecraft 1.20.1): plain own code written from the mod's calls.
package net.minecraft.client.color.block;

import net.minecraft.core.BlockPos;
import net.minecraft.world.level.BlockGetter;
import net.minecraft.world.level.block.state.BlockState;

@FunctionalInterface
public interface BlockColor {
    /** getColor: the tint for a tint index, as 0xRRGGBB (the top byte is ignored). */
    int m_92566_(BlockState state, BlockGetter level, BlockPos pos, int tintIndex);
}
