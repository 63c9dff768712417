// Stand-in for the game (Minecraft 1.20.1): plain own code written from the mod's calls.
package net.minecraft.client.gui;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.client.renderer.MultiBufferSource;

import org.joml.Matrix4f;
import org.joml.Vector4f;

/** A plain fixed-width font: every character is 6 units wide, lines 9 high. Text drawn in the world is recorded. */
public class Font {
    public enum DisplayMode {
        NORMAL, SEE_THROUGH, POLYGON_OFFSET
    }

    /** Host-only: one drawn string; x, y, z are where (localX, localY) landed, in world coordinates in a frame. */
    public record Text(String text, float localX, float localY, int color, boolean shadow, double x, double y, double z,
                       Matrix4f pose) {
    }

    /** Host-only: the strings drawn since the last frame began. */
    public final List<Text> drawn = new ArrayList<>();

    /** width */
    public int m_92895_(String text) {
        return text == null ? 0 : text.length() * 6;
    }

    /** drawInBatch: records the string at (x, y) through the matrix; returns the x after it. */
    public int m_271703_(String text, float x, float y, int color, boolean shadow, Matrix4f pose,
                         MultiBufferSource buffers, DisplayMode mode, int backgroundColor, int packedLight) {
        Vector4f at = pose.transform(new Vector4f(x, y, 0f, 1f));
        MultiBufferSource.BufferSource bs = buffers instanceof MultiBufferSource.BufferSource b ? b : new MultiBufferSource.BufferSource();
        drawn.add(new Text(text, x, y, color, shadow, at.x + bs.offsetX, at.y + bs.offsetY, at.z + bs.offsetZ, new Matrix4f(pose)));
        return (int) x + m_92895_(text);
    }
}
