// Stand-in for the game (Minecraft 1.20.1): plain own code written from the mod's calls.
package com.mojang.blaze3d.vertex;

import java.util.ArrayList;
import java.util.List;

/** Records each finished vertex: position in world coordinates (the offset, the frame's camera, added back), colour 0-1. */
public class BufferBuilder implements VertexConsumer {
    /** Host-only: one recorded vertex. */
    public record Vertex(double x, double y, double z, float r, float g, float b, float a, float u, float v, int light) {
    }

    /** Host-only: what was recorded, and the offset added to positions. */
    public final List<Vertex> vertices = new ArrayList<>();
    public double offsetX, offsetY, offsetZ;
    private double x, y, z;
    private float r = 1, g = 1, b = 1, a = 1, u, v;
    private int light;

    public VertexConsumer m_5483_(double x, double y, double z) {
        this.x = x;
        this.y = y;
        this.z = z;
        return this;
    }

    public VertexConsumer m_6122_(int r, int g, int b, int a) {
        return m_85950_(r / 255f, g / 255f, b / 255f, a / 255f);
    }

    @Override
    public VertexConsumer m_85950_(float r, float g, float b, float a) {
        // Kept as given, so a tint of 0.502 reads back as 0.502.
        this.r = r;
        this.g = g;
        this.b = b;
        this.a = a;
        return this;
    }

    public VertexConsumer m_7421_(float u, float v) {
        this.u = u;
        this.v = v;
        return this;
    }

    public VertexConsumer m_7122_(int u, int v) {
        return this;
    }

    public VertexConsumer m_7120_(int u, int v) {
        this.light = u | v << 16;
        return this;
    }

    public VertexConsumer m_5601_(float x, float y, float z) {
        return this;
    }

    public void m_5752_() {
        vertices.add(new Vertex(x + offsetX, y + offsetY, z + offsetZ, r, g, b, a, u, v, light));
        r = g = b = a = 1;
    }
}
