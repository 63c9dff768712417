// Stand-in for the game (Minecraft 1.20.1): plain own code written from the mod's calls.
package com.mojang.blaze3d.vertex;

import java.util.ArrayDeque;
import java.util.Deque;

import org.joml.Matrix3f;
import org.joml.Matrix4f;
import org.joml.Quaternionf;

/** A stack of transforms (position matrix and normal matrix) on JOML. */
public class PoseStack {
    public static final class Pose {
        final Matrix4f pose;
        final Matrix3f normal;

        Pose(Matrix4f pose, Matrix3f normal) {
            this.pose = pose;
            this.normal = normal;
        }

        /** pose, normal */
        public Matrix4f m_252922_() { return pose; }

        public Matrix3f m_252943_() { return normal; }
    }

    private final Deque<Pose> stack = new ArrayDeque<>();

    public PoseStack() {
        stack.addLast(new Pose(new Matrix4f(), new Matrix3f()));
    }

    /** translate */
    public void m_85837_(double x, double y, double z) {
        stack.getLast().pose.translate((float) x, (float) y, (float) z);
    }

    /** scale; normals take the inverse scale so they stay perpendicular */
    public void m_85841_(float x, float y, float z) {
        stack.getLast().pose.scale(x, y, z);
        stack.getLast().normal.scale(1f / x, 1f / y, 1f / z);
    }

    /** mulPose */
    public void m_252781_(Quaternionf rotation) {
        stack.getLast().pose.rotate(rotation);
        stack.getLast().normal.rotate(rotation);
    }

    /** pushPose */
    public void m_85836_() {
        stack.addLast(new Pose(new Matrix4f(stack.getLast().pose), new Matrix3f(stack.getLast().normal)));
    }

    /** popPose */
    public void m_85849_() {
        if (stack.size() == 1) throw new IllegalStateException("Pose stack underflow");
        stack.removeLast();
    }

    /** last */
    public Pose m_85850_() {
        return stack.getLast();
    }

    /** Host-only: depth of the stack (1 when balanced). */
    public int depth() {
        return stack.size();
    }
}
