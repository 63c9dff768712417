package com.fenratec.fenratec;

import com.mojang.blaze3d.vertex.PoseStack;

import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.entity.EntityRenderer;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.resources.ResourceLocation;

import org.jetbrains.annotations.NotNull;

/** The seat is invisible: the player is drawn sitting on the chair's own model. */
public class SeatRenderer extends EntityRenderer<SeatEntity> {

    /** Never bound, since nothing is drawn; the game only asks that a renderer name one. */
    private static final ResourceLocation TEXTURE = new ResourceLocation("fenratec", "textures/entity/seat.png");

    public SeatRenderer(EntityRendererProvider.Context context) {
        super(context);
    }

    @Override
    public void m_7392_(@NotNull SeatEntity entity, float yaw, float partialTick, @NotNull PoseStack poseStack,
                        @NotNull MultiBufferSource bufferSource, int packedLight) {
        // Draws nothing, not even a name tag.
    }

    @Override
    public @NotNull ResourceLocation m_5478_(@NotNull SeatEntity entity) {
        return TEXTURE;
    }
}
