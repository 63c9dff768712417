// Stand-in for Forge: plain own code written from the mod's calls.
package net.minecraftforge.client.event;

import com.mojang.blaze3d.vertex.PoseStack;

import net.minecraft.client.Camera;
import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraftforge.eventbus.api.Cancelable;
import net.minecraftforge.eventbus.api.Event;

/** Posted before the selection outline is drawn; cancelling hides the outline. */
@Cancelable
public class RenderHighlightEvent extends Event {
    private final Camera camera;
    private final PoseStack poseStack;
    /**
     * Kept here with no getter, unlike Forge, whose event also exposes the buffer source, level
     * renderer and partial tick.
     */
    private final MultiBufferSource multiBufferSource;

    protected RenderHighlightEvent(Camera camera, PoseStack poseStack, MultiBufferSource multiBufferSource) {
        this.camera = camera;
        this.poseStack = poseStack;
        this.multiBufferSource = multiBufferSource;
    }

    public Camera getCamera() {
        return camera;
    }

    public PoseStack getPoseStack() {
        return poseStack;
    }

    @Cancelable
    public static class Block extends RenderHighlightEvent {
        private final BlockHitResult target;

        public Block(Camera camera, BlockHitResult target, PoseStack poseStack, MultiBufferSource bufferSource) {
            super(camera, poseStack, bufferSource);
            this.target = target;
        }

        public BlockHitResult getTarget() {
            return target;
        }
    }
}
