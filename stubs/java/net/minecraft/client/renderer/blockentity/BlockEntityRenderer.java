// Stand-in for the game (Minecraft 1.20.1): plain own code written from the mod's calls.
package net.minecraft.client.renderer.blockentity;

import com.mojang.blaze3d.vertex.PoseStack;

import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.world.level.block.entity.BlockEntity;

/** Draws one kind of block entity; the pose starts at the block's corner. */
public interface BlockEntityRenderer<T extends BlockEntity> {
    /** render */
    void m_6922_(T blockEntity, float partialTick, PoseStack poseStack, MultiBufferSource bufferSource, int packedLight, int packedOverlay);

    /** shouldRenderOffScreen */
    default boolean m_5932_(T blockEntity) {
        return false;
    }

    /** getViewDistance, in blocks */
    default int m_142163_() {
        return 64;
    }
}
