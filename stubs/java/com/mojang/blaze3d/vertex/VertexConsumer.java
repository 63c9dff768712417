// Stand-in for the game (Minecraft 1.20.1): plain own code written from the mod's calls.
package com.mojang.blaze3d.vertex;

import net.minecraft.client.renderer.block.model.BakedQuad;

import org.joml.Matrix4f;
import org.joml.Vector3f;
import org.joml.Vector4f;

/** Takes vertices one attribute at a time; m_5752_ ends each vertex. */
public interface VertexConsumer {
    /** vertex, color (0-255), uv, overlayCoords, uv2 (light), normal, endVertex */
    VertexConsumer m_5483_(double x, double y, double z);

    VertexConsumer m_6122_(int r, int g, int b, int a);

    VertexConsumer m_7421_(float u, float v);

    VertexConsumer m_7122_(int u, int v);

    VertexConsumer m_7120_(int u, int v);

    VertexConsumer m_5601_(float x, float y, float z);

    void m_5752_();

    /** color (0-1) */
    default VertexConsumer m_85950_(float r, float g, float b, float a) {
        return m_6122_((int) (r * 255f), (int) (g * 255f), (int) (b * 255f), (int) (a * 255f));
    }

    /** vertex through a pose matrix */
    default VertexConsumer m_252986_(Matrix4f pose, float x, float y, float z) {
        Vector4f v = pose.transform(new Vector4f(x, y, z, 1f));
        return m_5483_(v.x(), v.y(), v.z());
    }

    /** putBulkData: the quad's four vertices through the pose, each coloured (r, g, b). */
    default void m_85987_(PoseStack.Pose pose, BakedQuad quad, float r, float g, float b, int light, int overlay) {
        int[] data = quad.m_111303_();
        Vector3f n = pose.m_252943_().transform(quad.normal());
        for (int o = 0; o + BakedQuad.STRIDE <= data.length; o += BakedQuad.STRIDE) {
            m_252986_(pose.m_252922_(), Float.intBitsToFloat(data[o]), Float.intBitsToFloat(data[o + 1]), Float.intBitsToFloat(data[o + 2]));
            m_85950_(r, g, b, 1f).m_7421_(Float.intBitsToFloat(data[o + 4]), Float.intBitsToFloat(data[o + 5]));
            m_7122_(overlay & 0xFFFF, overlay >> 16).m_7120_(light & 0xFFFF, light >> 16).m_5601_(n.x(), n.y(), n.z()).m_5752_();
        }
    }
}
