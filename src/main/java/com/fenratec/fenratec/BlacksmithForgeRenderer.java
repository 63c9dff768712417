/*
 * Draws the forge item's baked model at each forge block entity through ScaledModelRenderer,
 * turned to the block's FACING and scaled 2× about the block centre. The pose stack is pushed
 * before any transform and popped after drawing. Both early returns happen before the push, so the
 * stack stays balanced.
 */
package com.fenratec.fenratec;

import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.blaze3d.vertex.VertexConsumer;
import com.mojang.math.Axis;

import net.minecraft.client.Minecraft;
import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.RenderType;
import net.minecraft.client.renderer.blockentity.BlockEntityRenderer;
import net.minecraft.client.renderer.blockentity.BlockEntityRendererProvider;
import net.minecraft.client.renderer.entity.ItemRenderer;
import net.minecraft.client.resources.model.BakedModel;
import net.minecraft.core.Direction;
import net.minecraft.world.level.block.state.BlockState;

import org.jetbrains.annotations.NotNull;

/**
 * Draws the forge's item model at 2× scale, rotated to the block's facing.
 */
public class BlacksmithForgeRenderer implements BlockEntityRenderer<BlacksmithForgeBlockEntity> {
    private static final float SCALE = 2.0F;

    public BlacksmithForgeRenderer(BlockEntityRendererProvider.Context context) {
    }

    @Override
    public void m_6922_(@NotNull BlacksmithForgeBlockEntity entity, float partialTick,
                        @NotNull PoseStack poseStack, @NotNull MultiBufferSource bufferSource,
                        int packedLight, int packedOverlay) {
        BlockState state = entity.m_58900_();
        // Skips entities whose current state no longer belongs to a forge, because FACING is read
        // from this state below.
        if (!(state.m_60734_() instanceof BlacksmithForgeBlock)) return;

        ItemRenderer itemRenderer = Minecraft.m_91087_().m_91291_();
        BakedModel model = itemRenderer.m_115103_().m_109394_(ModItems.BLACKSMITH_FORGE.get());
        // If the forge item has no model, nothing is drawn.
        if (model == null) return;

        poseStack.m_85836_();

        // Rotate around the block centre to match the facing.
        poseStack.m_85837_(0.5, 0.0, 0.5);
        // Turns by the negated angle from rotationFor, pivoting at the block centre set by the
        // translate above.
        poseStack.m_252781_(Axis.f_252436_.m_252977_(-rotationFor(state.m_61143_(BlacksmithForgeBlock.FACING))));
        // With the 2× scale that follows, model pixel 0 lands at -0.5 and pixel 16 at 1.5, so a
        // 16-pixel model covers two blocks centred on the block.
        poseStack.m_85837_(-1.0, 0.0, -1.0);

        // 2× scale, uniform.
        poseStack.m_85841_(SCALE, SCALE, SCALE);

        VertexConsumer consumer = bufferSource.m_6299_(RenderType.m_110463_());
        // Passes the block's packed light and tint values of 1.0 for all three channels.
        ScaledModelRenderer.render(model, state, poseStack.m_85850_(), consumer, packedLight,
                1.0f, 1.0f, 1.0f);

        poseStack.m_85849_();
    }

    /**
     * Angles step by 90° through NORTH, EAST, SOUTH and WEST; any other facing draws unrotated.
     */
    private static float rotationFor(Direction facing) {
        return switch (facing) {
            case NORTH -> 0.0f;
            case EAST -> 90.0f;
            case SOUTH -> 180.0f;
            case WEST -> 270.0f;
            default -> 0.0f;
        };
    }

    @Override
    public boolean m_5932_(@NotNull BlacksmithForgeBlockEntity entity) {
        return true;
    }

    @Override
    public int m_142163_() {
        return 128;
    }
}
