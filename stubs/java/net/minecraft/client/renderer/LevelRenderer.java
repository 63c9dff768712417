// Stand-in for the game (Minecraft 1.20.1): plain own code written from the mod's calls.
package net.minecraft.client.renderer;

import java.util.ArrayList;
import java.util.List;

import com.mojang.blaze3d.vertex.BufferBuilder;
import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.blaze3d.vertex.VertexConsumer;

import net.minecraft.world.phys.AABB;

import org.joml.Matrix4f;
import org.joml.Vector4f;

/** Only the box drawing is kept; each box is drawn as vertices and also recorded whole. */
public class LevelRenderer {
    /** Host-only: a drawn box in world coordinates. */
    public record Box(double minX, double minY, double minZ, double maxX, double maxY, double maxZ,
                      float r, float g, float b, float a, boolean filled) {
    }

    /** Host-only: boxes drawn since the last frame began. */
    public static final List<Box> drawnBoxes = new ArrayList<>();
    // Corners as bits x, y, z of 0..7: the twelve edges as pairs, the six faces as quads.
    private static final int[] EDGES = {0, 1, 2, 3, 4, 5, 6, 7, 0, 2, 1, 3, 4, 6, 5, 7, 0, 4, 1, 5, 2, 6, 3, 7};
    private static final int[] FACES = {0, 1, 5, 4, 2, 6, 7, 3, 1, 0, 2, 3, 4, 5, 7, 6, 0, 4, 6, 2, 5, 1, 3, 7};

    /** renderLineBox */
    public static void m_109646_(PoseStack pose, VertexConsumer consumer, AABB box, float r, float g, float b, float a) {
        draw(pose, consumer, EDGES, box.f_82288_, box.f_82289_, box.f_82290_, box.f_82291_, box.f_82292_, box.f_82293_, r, g, b, a, false);
    }

    /** addChainedFilledBoxVertices */
    public static void m_269208_(PoseStack pose, VertexConsumer consumer, double x1, double y1, double z1,
                                 double x2, double y2, double z2, float r, float g, float b, float a) {
        draw(pose, consumer, FACES, x1, y1, z1, x2, y2, z2, r, g, b, a, true);
    }

    private static void draw(PoseStack pose, VertexConsumer c, int[] corners, double x1, double y1, double z1,
                             double x2, double y2, double z2, float r, float g, float b, float a, boolean filled) {
        Matrix4f m = pose.m_85850_().m_252922_();
        for (int k : corners) {
            c.m_252986_(m, (float) ((k & 1) == 0 ? x1 : x2), (float) ((k & 2) == 0 ? y1 : y2), (float) ((k & 4) == 0 ? z1 : z2))
                    .m_85950_(r, g, b, a).m_5752_();
        }
        Vector4f lo = m.transform(new Vector4f((float) x1, (float) y1, (float) z1, 1f));
        Vector4f hi = m.transform(new Vector4f((float) x2, (float) y2, (float) z2, 1f));
        BufferBuilder bb = c instanceof BufferBuilder o ? o : new BufferBuilder();
        drawnBoxes.add(new Box(Math.min(lo.x, hi.x) + bb.offsetX, Math.min(lo.y, hi.y) + bb.offsetY, Math.min(lo.z, hi.z) + bb.offsetZ,
                Math.max(lo.x, hi.x) + bb.offsetX, Math.max(lo.y, hi.y) + bb.offsetY, Math.max(lo.z, hi.z) + bb.offsetZ, r, g, b, a, filled));
    }
}
