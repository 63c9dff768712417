package com.fenratec.fenratec;

import java.util.Optional;
import java.util.function.BiConsumer;
import java.util.function.BiFunction;

import net.minecraft.core.BlockPos;
import net.minecraft.world.inventory.ContainerLevelAccess;
import net.minecraft.world.level.Level;

/** Menu helpers for furniture. */
public final class FurnitureMenus {
    private FurnitureMenus() {}

    /** A {@link ContainerLevelAccess} bound to the given level and position;
     *  evaluating it always yields an empty result. */
    public static ContainerLevelAccess access(Level level, BlockPos pos) {
        return new ContainerLevelAccess() {
            @Override
            public <T> Optional<T> m_6721_(BiFunction<Level, BlockPos, T> f) {
                return Optional.empty();
            }

            @Override
            public void m_39292_(BiConsumer<Level, BlockPos> f) {
                // Runs the consumer at once with the bound level and position. The evaluating form
                // above never calls its function.
                f.accept(level, pos);
            }
        };
    }
}
