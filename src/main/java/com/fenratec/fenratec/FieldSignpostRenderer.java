package com.fenratec.fenratec;

import com.mojang.blaze3d.vertex.PoseStack;

import net.minecraft.client.gui.Font;
import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.blockentity.BlockEntityRenderer;
import net.minecraft.client.renderer.blockentity.BlockEntityRendererProvider;
import net.minecraft.world.level.block.state.BlockState;

import org.jetbrains.annotations.NotNull;

/**
 * Draws the post's text dark and without shadow on the board, scaled down so
 * that long lines still fit.
 */
public class FieldSignpostRenderer implements BlockEntityRenderer<FieldSignpostBlockEntity> {

    /**
     * Black, drawn without shadow below.
     */
    private static final int TEXT_COLOR = 0x000000;
    /** Widest the text may be drawn, in blocks. */
    private static final float USABLE_WIDTH = 0.7875F;
    /** Largest scale the text is drawn at. */
    private static final float MAX_SCALE = 0.035714287F;

    private final Font font;

    public FieldSignpostRenderer(BlockEntityRendererProvider.Context context) {
        this.font = context.m_173586_();
    }

    @Override
    public void m_6922_(@NotNull FieldSignpostBlockEntity be, float partialTick, @NotNull PoseStack poseStack,
                        @NotNull MultiBufferSource bufferSource, int packedLight, int packedOverlay) {
        String text = be.getText();
        if (text.isEmpty()) {
            return;
        }
        BlockState state = be.m_58900_();
        if (!(state.m_60734_() instanceof FieldSignpostBlock)) {
            return;
        }
        net.minecraft.core.Direction facing = state.m_61143_(ModFacingBlock.FACING);
        // Text 22 units wide or less draws at MAX_SCALE (0.7875 / 0.035714287 is about 22.05). At
        // 90 units the scale is 0.00875, so the line spans exactly 0.7875 block.
        int width = this.font.m_92895_(text);
        // An empty width would divide by zero in the scale below.
        if (width <= 0) {
            return;
        }
        // Grow with short text so the inscription is legible, never past the edge.
        float scale = Math.min(MAX_SCALE, USABLE_WIDTH / width);

        // Every transform below is undone by the matching pop at the end.
        poseStack.m_85836_();
        poseStack.m_85837_(0.5, 0.5, 0.5);
        // This turns about the block centre by the facing, so the board offset below lies in the
        // block's own frame.
        poseStack.m_252781_(com.mojang.math.Axis.f_252436_.m_252977_(-facing.m_122435_() - 180));
        // Move onto the board face.
        poseStack.m_85837_(3.0 / 32.0, 6.0 / 32.0, -(2.65 / 16.0));
        poseStack.m_252781_(com.mojang.math.Axis.f_252436_.m_252977_(180));
        // The y scale is negated because font y grows downward and world y grows upward.
        poseStack.m_85841_(scale, -scale, scale);

        // Minus half the width centres the text horizontally. Minus 4.5 is half of a 9-unit line,
        // centring it vertically.
        this.font.m_271703_(text, -width / 2.0F, -4.5F, TEXT_COLOR, false,
                poseStack.m_85850_().m_252922_(), bufferSource, Font.DisplayMode.POLYGON_OFFSET, 0, packedLight);
        poseStack.m_85849_();
    }
}
