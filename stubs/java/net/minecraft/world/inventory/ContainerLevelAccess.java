// Stand-in for the game (Minecraft 1.20.1): plain own code written from the mod's calls.
package net.minecraft.world.inventory;

import java.util.Optional;
import java.util.function.BiConsumer;
import java.util.function.BiFunction;

import net.minecraft.core.BlockPos;
import net.minecraft.world.level.Level;

/** The level and position a menu belongs to, if any. */
public interface ContainerLevelAccess {
    /** A menu with no block: nothing is ever evaluated. */
    ContainerLevelAccess f_39287_ = new ContainerLevelAccess() {
        @Override public <T> Optional<T> m_6721_(BiFunction<Level, BlockPos, T> f) { return Optional.empty(); }
    };

    /** evaluate */
    <T> Optional<T> m_6721_(BiFunction<Level, BlockPos, T> f);

    /** evaluate with a fallback */
    default <T> T m_39299_(BiFunction<Level, BlockPos, T> f, T otherwise) { return m_6721_(f).orElse(otherwise); }

    /** execute */
    default void m_39292_(BiConsumer<Level, BlockPos> f) {
        m_6721_((level, pos) -> { f.accept(level, pos); return Boolean.TRUE; });
    }
}
