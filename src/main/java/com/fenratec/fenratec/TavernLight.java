package com.fenratec.fenratec;

import net.minecraft.core.BlockPos;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.properties.BlockStateProperties;
import net.minecraft.world.level.block.state.properties.BooleanProperty;

/**
 * Shared light support for the tavern candle bottles, wall candle, chandelier and fireplace. Each
 * of them carries LIT, starts lit, and toggles it on use; ModBlocks hands level(state, n) to the
 * light setting, so the light follows LIT.
 */
public final class TavernLight {

    private TavernLight() {}

    /** The game's own lit property, the one the blacksmith furnace uses as well. */
    public static final BooleanProperty LIT = BlockStateProperties.f_61443_;

    /** The given level while the state is lit, 0 when it is not. */
    public static int level(BlockState state, int lit) {
        return state.m_61143_(LIT) ? lit : 0;
    }

    /**
     * Flips LIT at pos. The client only reports the result; the server sets the state (3 = block
     * update + client sync), and the light level follows from level(state, n).
     */
    public static InteractionResult toggle(Level level, BlockPos pos, BlockState state) {
        if (!level.f_46443_) {
            level.m_7731_(pos, state.m_61124_(LIT, !state.m_61143_(LIT)), 3);
        }
        return InteractionResult.m_19078_(level.f_46443_);
    }
}
