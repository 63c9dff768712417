package com.fenratec.fenratec;

import net.minecraft.client.resources.sounds.AbstractTickableSoundInstance;
import net.minecraft.core.BlockPos;
import net.minecraft.sounds.SoundSource;
import net.minecraft.util.RandomSource;

/**
 * Water sound looping at a statue or fountain. ClientForgeEvents.onClientTick starts one per
 * water block near the player and stops it when the block goes or the player moves away.
 */
public class WhaleStatueLoopingSound extends AbstractTickableSoundInstance {

    public WhaleStatueLoopingSound(BlockPos pos) {
        super(ModSounds.WHALE_STATUE_WATER_AMBIENT.get(), SoundSource.BLOCKS, RandomSource.m_216327_());
        this.f_119578_ = true; // looping
        this.f_119579_ = 0;    // no pause between loops
        this.f_119575_ = pos.m_123341_() + 0.5D;
        this.f_119576_ = pos.m_123342_() + 0.5D;
        this.f_119577_ = pos.m_123343_() + 0.5D;
    }

    @Override
    public void m_7788_() {
        // Nothing to follow each tick: the source stays put, and the client tick's scan stops it.
    }
}
