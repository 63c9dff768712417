/*
 * Draws a short-lived reddish highlight over a set of block cells on the client. show stores a
 * copy of the positions, a clock reading and the client's level field in static state, and the
 * render handler reads that state on every frame. At the after-translucent-blocks stage the
 * handler outlines and then fills every cell, using an alpha that fades in, fades out and pulses.
 * It clears the state once the time runs out or the level changes.
 */
package com.fenratec.fenratec;

import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.blaze3d.vertex.VertexConsumer;

import java.util.List;

import net.minecraft.Util;
import net.minecraft.client.Minecraft;
import net.minecraft.client.renderer.LevelRenderer;
import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.RenderType;
import net.minecraft.core.BlockPos;
import net.minecraft.util.Mth;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.client.event.RenderLevelStageEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

@Mod.EventBusSubscriber(modid = "fenratec", bus = Mod.EventBusSubscriber.Bus.FORGE,
        value = Dist.CLIENT)
public final class BlockedCellsRenderer {

    /**
     * Lifetime of a highlight, in the same units as the clock difference it is compared with.
     */
    private static final long DURATION = 2000L;
    /**
     * Alpha rises over the first 120 units and falls over the last 700, so with a 2000 lifetime it
     * holds full strength from 120 to 1300.
     */
    private static final long FADE_IN = 120L;
    private static final long FADE_OUT = 700L;
    /**
     * Grows each box slightly on every side so the drawn faces do not coincide with the block's
     * own faces.
     */
    private static final double INFLATE = 0.003;

    private static final float R = 1.0f, G = 0.27f, B = 0.22f;
    private static final float FILL_ALPHA = 0.22f;
    private static final float LINE_ALPHA = 0.95f;

    /**
     * An empty list means nothing is shown and makes the handler return before reading any other
     * state.
     */
    private static List<BlockPos> cells = List.of();
    private static long start;
    /**
     * Holds the level that was set when show ran; an absent or different level on a later frame
     * cancels the highlight.
     */
    private static Level owner;

    private BlockedCellsRenderer() {}

    public static void show(List<BlockPos> positions) {
        // Copying means later changes to the caller's list do not reach what is drawn. A call
        // during an active highlight replaces it and restarts the timer.
        cells = List.copyOf(positions);
        start = Util.m_137550_();
        owner = Minecraft.m_91087_().f_91073_;
    }

    @SubscribeEvent
    public static void onRenderLevel(RenderLevelStageEvent event) {
        if (event.getStage() != RenderLevelStageEvent.Stage.AFTER_TRANSLUCENT_BLOCKS) {
            return;
        }
        if (cells.isEmpty()) {
            return;
        }

        Minecraft mc = Minecraft.m_91087_();
        long elapsed = Util.m_137550_() - start;
        // Expired or stale state is cleared here, so later frames stop at the empty-list check.
        if (mc.f_91073_ == null || mc.f_91073_ != owner || elapsed >= DURATION) {
            cells = List.of();
            owner = null;
            return;
        }

        // Example: at elapsed 60 fadeIn is 0.5, and at 1650 fadeOut is 350/700 = 0.5; between
        // those points both are capped at 1.
        float fadeIn = Math.min(1f, elapsed / (float) FADE_IN);
        float fadeOut = Math.min(1f, (DURATION - elapsed) / (float) FADE_OUT);
        // The function's argument advances 1.5 full turns of 2π per 1000 elapsed units, and its
        // result is scaled into a band around 0.8.
        float pulse = 0.8f + 0.2f * Mth.m_14089_(elapsed / 1000f * 6.2831855f * 1.5f);
        float alpha = fadeIn * fadeOut * pulse;

        Vec3 cam = event.getCamera().m_90583_();
        PoseStack pose = event.getPoseStack();
        MultiBufferSource.BufferSource buffers = mc.m_91269_().m_110104_();

        pose.m_85836_();
        // Box coordinates are world positions, so the pose is shifted by the negated camera
        // position to draw them relative to the view.
        pose.m_85837_(-cam.f_82479_, -cam.f_82480_, -cam.f_82481_);

        VertexConsumer lines = buffers.m_6299_(RenderType.m_110504_());
        for (BlockPos p : cells) {
            LevelRenderer.m_109646_(pose, lines, new AABB(p).m_82400_(INFLATE),
                    R, G, B, LINE_ALPHA * alpha);
        }
        // Called with the same render type the lines were written to, closing that batch before
        // the fill type is requested.
        buffers.m_109912_(RenderType.m_110504_());

        VertexConsumer fill = buffers.m_6299_(RenderType.m_269313_());
        for (BlockPos p : cells) {
            AABB box = new AABB(p).m_82400_(INFLATE);
            LevelRenderer.m_269208_(pose, fill,
                    box.f_82288_, box.f_82289_, box.f_82290_, box.f_82291_, box.f_82292_, box.f_82293_,
                    R, G, B, FILL_ALPHA * alpha);
        }
        buffers.m_109912_(RenderType.m_269313_());

        pose.m_85849_();
    }
}
