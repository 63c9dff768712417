// Stand-in for the game (Minecraft 1.20.1): plain own code written from the mod's calls.
package net.minecraft.world.phys.shapes;

import java.util.List;

import net.minecraft.core.Direction;
import net.minecraft.world.phys.AABB;

/** A shape inside a cell, kept as a union of boxes in blocks (0..1 for the cell itself). */
public final class VoxelShape {
    final List<AABB> boxes;

    VoxelShape(List<AABB> boxes) {
        this.boxes = List.copyOf(boxes);
    }

    public boolean m_83281_() {
        for (AABB b : boxes) if (b.f_82291_ > b.f_82288_ && b.f_82292_ > b.f_82289_ && b.f_82293_ > b.f_82290_) return false;
        return true;
    }

    /** The same region as fewest boxes the greedy merge finds. */
    public VoxelShape m_83296_() {
        return Shapes.m_83113_(this, Shapes.m_83040_(), BooleanOp.f_82695_);
    }

    public List<AABB> m_83299_() {
        return boxes;
    }

    /** The smallest box around the shape; throws when empty, as there is none. */
    public AABB m_83215_() {
        if (m_83281_()) throw new UnsupportedOperationException("No bounds for empty shape.");
        double x1 = 1e9, y1 = 1e9, z1 = 1e9, x2 = -1e9, y2 = -1e9, z2 = -1e9;
        for (AABB b : boxes) {
            x1 = Math.min(x1, b.f_82288_); y1 = Math.min(y1, b.f_82289_); z1 = Math.min(z1, b.f_82290_);
            x2 = Math.max(x2, b.f_82291_); y2 = Math.max(y2, b.f_82292_); z2 = Math.max(z2, b.f_82293_);
        }
        return new AABB(x1, y1, z1, x2, y2, z2);
    }

    public double m_83288_(Direction.Axis axis) {
        AABB b = m_83215_();
        return axis == Direction.Axis.X ? b.f_82288_ : axis == Direction.Axis.Y ? b.f_82289_ : b.f_82290_;
    }

    public double m_83297_(Direction.Axis axis) {
        AABB b = m_83215_();
        return axis == Direction.Axis.X ? b.f_82291_ : axis == Direction.Axis.Y ? b.f_82292_ : b.f_82293_;
    }

    /** Host read-out: whether the point (in blocks, cell-relative) lies inside. */
    public boolean contains(double x, double y, double z) {
        for (AABB b : boxes) if (b.m_82393_(x, y, z)) return true;
        return false;
    }

    /**
     * Host read-out: whether the shape covers the whole square of the given face of the cell, the
     * test a face must pass to hold something up.
     */
    public boolean coversFace(Direction face) {
        Direction.Axis axis = face.m_122434_();
        boolean positive = face.m_122430_() + face.m_122429_() + face.m_122431_() > 0;
        double edge = positive ? 1.0 : 0.0, eps = 1e-7;
        java.util.List<double[]> rects = new java.util.ArrayList<>();
        for (AABB b : boxes) {
            double lo = axis == Direction.Axis.X ? b.f_82288_ : axis == Direction.Axis.Y ? b.f_82289_ : b.f_82290_;
            double hi = axis == Direction.Axis.X ? b.f_82291_ : axis == Direction.Axis.Y ? b.f_82292_ : b.f_82293_;
            if (positive ? hi < edge - eps : lo > edge + eps) continue;
            if (hi - lo <= 0) continue;
            // The face square in the two other axes, u then v.
            rects.add(switch (axis) {
                case X -> new double[]{b.f_82289_, b.f_82290_, b.f_82292_, b.f_82293_};
                case Y -> new double[]{b.f_82288_, b.f_82290_, b.f_82291_, b.f_82293_};
                case Z -> new double[]{b.f_82288_, b.f_82289_, b.f_82291_, b.f_82292_};
            });
        }
        java.util.TreeSet<Double> us = new java.util.TreeSet<>(java.util.List.of(0.0, 1.0));
        java.util.TreeSet<Double> vs = new java.util.TreeSet<>(java.util.List.of(0.0, 1.0));
        for (double[] r : rects) {
            if (r[0] > 0 && r[0] < 1) us.add(r[0]);
            if (r[2] > 0 && r[2] < 1) us.add(r[2]);
            if (r[1] > 0 && r[1] < 1) vs.add(r[1]);
            if (r[3] > 0 && r[3] < 1) vs.add(r[3]);
        }
        Double[] u = us.toArray(new Double[0]), v = vs.toArray(new Double[0]);
        for (int i = 0; i + 1 < u.length; i++) {
            for (int j = 0; j + 1 < v.length; j++) {
                double cu = (u[i] + u[i + 1]) / 2, cv = (v[j] + v[j + 1]) / 2;
                boolean covered = false;
                for (double[] r : rects) {
                    if (cu > r[0] && cu < r[2] && cv > r[1] && cv < r[3]) { covered = true; break; }
                }
                if (!covered) return false;
            }
        }
        return true;
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof VoxelShape s && s.boxes.equals(boxes);
    }

    @Override
    public int hashCode() {
        return boxes.hashCode();
    }

    @Override
    public String toString() {
        return "VoxelShape" + boxes;
    }
}
