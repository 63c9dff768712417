package com.fenratec.fenratec;

import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.blaze3d.vertex.VertexConsumer;

import java.util.List;

import net.minecraft.client.renderer.block.model.BakedQuad;
import net.minecraft.client.renderer.texture.OverlayTexture;
import net.minecraft.client.resources.model.BakedModel;
import net.minecraft.core.Direction;
import net.minecraft.util.RandomSource;
import net.minecraft.world.level.block.state.BlockState;

/**
 * Writes a baked model's quads through a pose the caller has already moved, turned and scaled.
 * Block-entity renderers use it to draw item models larger than a block.
 */
public final class ScaledModelRenderer {

    /** The seed the game uses for block models, so a weighted model shows the same variant. */
    private static final long SEED = 42L;

    private ScaledModelRenderer() {}

    /**
     * Quads with tint index FurnitureDye.TINT take (r, g, b); all others are drawn white, as the
     * colour handlers do.
     */
    public static void render(BakedModel model, BlockState state, PoseStack.Pose pose, VertexConsumer consumer,
                              int packedLight, float r, float g, float b) {
        RandomSource random = RandomSource.m_216327_();
        // Face-culled quads are drawn too: nothing around a model drawn this way culls them.
        for (Direction side : Direction.values()) {
            random.m_188584_(SEED);
            putQuads(model.m_213637_(state, side, random), pose, consumer, packedLight, r, g, b);
        }
        random.m_188584_(SEED);
        putQuads(model.m_213637_(state, null, random), pose, consumer, packedLight, r, g, b);
    }

    private static void putQuads(List<BakedQuad> quads, PoseStack.Pose pose, VertexConsumer consumer,
                                 int packedLight, float r, float g, float b) {
        for (BakedQuad quad : quads) {
            boolean tinted = quad.m_111305_() == FurnitureDye.TINT;
            consumer.m_85987_(pose, quad, tinted ? r : 1.0F, tinted ? g : 1.0F, tinted ? b : 1.0F,
                    packedLight, OverlayTexture.f_118083_);
        }
    }
}
