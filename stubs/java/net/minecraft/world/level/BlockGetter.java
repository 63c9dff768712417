// Stand-in for the game (Minecraft 1.20.1): plain own code written from the mod's calls.
package net.minecraft.world.level;

import net.minecraft.core.BlockPos;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockState;

/** Reads blocks and block entities. */
public interface BlockGetter {
    BlockState m_8055_(BlockPos pos);

    BlockEntity m_7702_(BlockPos pos);
}
