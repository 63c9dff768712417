// Stand-in for the game (Minecraft 1.20.1): plain own code written from the mod's calls.
package net.minecraft.world.level;

import net.minecraft.core.BlockPos;
import net.minecraft.server.MinecraftServer;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.level.block.state.BlockState;

/** A level that can also be written, as shape updates see it. */
public interface LevelAccessor extends LevelReader {
    boolean m_7731_(BlockPos pos, BlockState state, int flags);

    boolean m_7471_(BlockPos pos, boolean isMoving);

    boolean m_46953_(BlockPos pos, boolean drop, Entity breaker);

    default boolean m_46961_(BlockPos pos, boolean drop) {
        return m_46953_(pos, drop, null);
    }

    MinecraftServer m_7654_();

    long m_46467_();
}
