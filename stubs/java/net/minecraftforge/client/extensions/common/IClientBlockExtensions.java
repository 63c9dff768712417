// Stand-in for Forge: plain own code written from the mod's calls.
package net.minecraftforge.client.extensions.common;

import java.util.IdentityHashMap;
import java.util.Map;

import net.minecraft.client.particle.ParticleEngine;
import net.minecraft.core.BlockPos;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.HitResult;

/** Client-side hooks a block hands over through Block.initializeClient. */
public interface IClientBlockExtensions {
    IClientBlockExtensions DEFAULT = new IClientBlockExtensions() {
    };

    /** Returning true means the block drew its own hit particles and the default ones are skipped. */
    default boolean addHitEffects(BlockState state, Level level, HitResult target, ParticleEngine manager) {
        return false;
    }

    /** Returning true means the block drew its own destroy particles and the default ones are skipped. */
    default boolean addDestroyEffects(BlockState state, Level level, BlockPos pos, ParticleEngine manager) {
        return false;
    }

    /** Host-only cache of each block's extensions, asked once from Block.initializeClient. */
    Map<Block, IClientBlockExtensions> BY_BLOCK = new IdentityHashMap<>();

    static IClientBlockExtensions of(BlockState state) {
        return of(state.m_60734_());
    }

    static IClientBlockExtensions of(Block block) {
        return BY_BLOCK.computeIfAbsent(block, b -> {
            IClientBlockExtensions[] got = {DEFAULT};
            b.initializeClient(e -> got[0] = e);
            return got[0];
        });
    }
}
