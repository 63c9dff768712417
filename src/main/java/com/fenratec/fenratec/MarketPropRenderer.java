/*
 * Draws a market prop's item model through ScaledModelRenderer. The pose stack is turned about the
 * block center by the facing yaw, moved to the prop's origin, and scaled by RENDER_SCALE. The
 * model is tinted with the dye color when the state has one. Drawing continues while the master is
 * off-screen, out to 128 blocks.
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
import net.minecraft.client.resources.model.BakedModel;
import net.minecraft.core.Direction;
import net.minecraft.world.item.Item;
import net.minecraft.world.level.block.state.BlockState;

import org.jetbrains.annotations.NotNull;

/**
 * Renders a {@link MarketPropBlock}'s item model at {@link MarketPropBlock#RENDER_SCALE}
 * about the model's authored origin, turned about the block center to face the placement
 * direction.
 */
public class MarketPropRenderer implements BlockEntityRenderer<MarketPropBlockEntity> {

    public MarketPropRenderer(BlockEntityRendererProvider.Context context) {
    }

    @Override
    public void m_6922_(@NotNull MarketPropBlockEntity entity, float partialTick, @NotNull PoseStack poseStack,
                       @NotNull MultiBufferSource bufferSource, int packedLight, int packedOverlay) {
        BlockState state = entity.m_58900_();
        // If the entity's state belongs to another block, nothing is drawn.
        if (!(state.m_60734_() instanceof MarketPropBlock prop)) return;
        Item item = Item.m_41439_(prop);
        BakedModel model = Minecraft.m_91087_().m_91291_().m_115103_().m_109394_(item);
        // Nothing is drawn when no baked model is available for the prop's item.
        if (model == null) return;

        // Dyeable props are tinted with their color; others render white.
        int rgb = state.m_61138_(FurnitureDye.COLOR)
                ? FurnitureDye.rgb(state.m_61143_(FurnitureDye.COLOR)) : 0xFFFFFF;

        poseStack.m_85836_();
        // Turn about the block center, then move to the model origin.
        poseStack.m_85837_(0.5D, 0.0D, 0.5D);
        // The yaw is negated before rotating about Y; for example, EAST gives -90 degrees.
        poseStack.m_252781_(Axis.f_252436_.m_252977_(-rotationFor(state.m_61143_(MarketPropBlock.FACING))));
        poseStack.m_85837_(-0.5D, 0.0D, -0.5D);
        // The origin is already in blocks, because the constructor divided the pixel values by 16.
        poseStack.m_85837_(prop.getOriginX(), prop.getOriginY(), prop.getOriginZ());
        // Scaling comes after the translation, so the model grows outward from the origin pivot.
        poseStack.m_85841_(MarketPropBlock.RENDER_SCALE, MarketPropBlock.RENDER_SCALE, MarketPropBlock.RENDER_SCALE);

        VertexConsumer consumer = bufferSource.m_6299_(RenderType.m_110463_());
        // The packed RGB is split into channels: 0xFFFFFF gives 1.0 for each, and 0x804020 gives
        // about 0.50, 0.25 and 0.13.
        ScaledModelRenderer.render(model, state, poseStack.m_85850_(), consumer, packedLight,
                ((rgb >> 16) & 0xFF) / 255.0F, ((rgb >> 8) & 0xFF) / 255.0F, (rgb & 0xFF) / 255.0F);
        // Pop balances the push above, so later renderers get an unchanged pose.
        poseStack.m_85849_();
    }

    /** Yaw in degrees for each facing, north being 0. */
    private static float rotationFor(Direction facing) {
        return switch (facing) {
            case SOUTH -> 180.0F;
            case EAST -> 90.0F;
            case WEST -> 270.0F;
            // NORTH, and any vertical facing, map to 0 degrees.
            default -> 0.0F;
        };
    }

    @Override
    public boolean m_5932_(@NotNull MarketPropBlockEntity entity) {
        // Returns true so the scaled model is still drawn when the master block itself is
        // off-screen.
        return true;
    }

    @Override
    public int m_142163_() {
        // Keeps drawing the prop out to a distance of 128 blocks.
        return 128;
    }
}
