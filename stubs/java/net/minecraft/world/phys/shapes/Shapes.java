// Stand-in for the game (Minecraft 1.20.1): plain own code written from the mod's calls.
package net.minecraft.world.phys.shapes;

import java.util.ArrayList;
import java.util.List;
import java.util.TreeSet;

import net.minecraft.world.phys.AABB;

/** Makes and combines shapes. */
public final class Shapes {
    private static final VoxelShape EMPTY = new VoxelShape(List.of());
    private static final VoxelShape BLOCK = new VoxelShape(List.of(new AABB(0, 0, 0, 1, 1, 1)));

    private Shapes() {
    }

    public static VoxelShape m_83040_() {
        return EMPTY;
    }

    public static VoxelShape m_83144_() {
        return BLOCK;
    }

    /** A box in blocks; an empty or inverted box gives the empty shape. */
    public static VoxelShape m_83048_(double x1, double y1, double z1, double x2, double y2, double z2) {
        // Minecraft also gives the empty shape for a flat box but throws for an inverted one.
        if (x1 >= x2 || y1 >= y2 || z1 >= z2) return EMPTY;
        return new VoxelShape(List.of(new AABB(x1, y1, z1, x2, y2, z2)));
    }

    /** Union: the boxes of both, kept as they are until optimised. */
    public static VoxelShape m_83110_(VoxelShape a, VoxelShape b) {
        if (a.m_83281_()) return b;
        if (b.m_83281_()) return a;
        // Appends both box lists unmerged, so overlapping or repeated boxes stay, unlike
        // Minecraft, whose union joins and optimises the result.
        List<AABB> all = new ArrayList<>(a.boxes);
        all.addAll(b.boxes);
        return new VoxelShape(all);
    }

    /** Combines with the operation on a grid cut at every box edge, then merges the cells back into boxes. */
    public static VoxelShape m_83113_(VoxelShape a, VoxelShape b, BooleanOp op) {
        if (op.m_82701_(false, false)) throw new IllegalArgumentException("The operation would fill all space");
        double[] xs = cuts(a, b, 0), ys = cuts(a, b, 1), zs = cuts(a, b, 2);
        int nx = xs.length - 1, ny = ys.length - 1, nz = zs.length - 1;
        if (nx <= 0 || ny <= 0 || nz <= 0) return EMPTY;
        boolean[][][] in = new boolean[nx][ny][nz];
        for (int i = 0; i < nx; i++)
            for (int j = 0; j < ny; j++)
                for (int k = 0; k < nz; k++) {
                    double cx = (xs[i] + xs[i + 1]) / 2, cy = (ys[j] + ys[j + 1]) / 2, cz = (zs[k] + zs[k + 1]) / 2;
                    in[i][j][k] = op.m_82701_(a.contains(cx, cy, cz), b.contains(cx, cy, cz));
                }
        List<AABB> out = new ArrayList<>();
        for (int k = 0; k < nz; k++)
            for (int j = 0; j < ny; j++)
                for (int i = 0; i < nx; i++) {
                    if (!in[i][j][k]) continue;
                    // Grow along x, then y, then z while every cell is still inside and unused.
                    int i2 = i;
                    while (i2 + 1 < nx && in[i2 + 1][j][k]) i2++;
                    int j2 = j;
                    while (j2 + 1 < ny && all(in, i, i2, j2 + 1, j2 + 1, k, k)) j2++;
                    int k2 = k;
                    while (k2 + 1 < nz && all(in, i, i2, j, j2, k2 + 1, k2 + 1)) k2++;
                    for (int a1 = i; a1 <= i2; a1++)
                        for (int b1 = j; b1 <= j2; b1++)
                            for (int c1 = k; c1 <= k2; c1++) in[a1][b1][c1] = false;
                    out.add(new AABB(xs[i], ys[j], zs[k], xs[i2 + 1], ys[j2 + 1], zs[k2 + 1]));
                }
        return out.isEmpty() ? EMPTY : new VoxelShape(out);
    }

    private static boolean all(boolean[][][] in, int i1, int i2, int j1, int j2, int k1, int k2) {
        for (int i = i1; i <= i2; i++)
            for (int j = j1; j <= j2; j++)
                for (int k = k1; k <= k2; k++) if (!in[i][j][k]) return false;
        return true;
    }

    private static double[] cuts(VoxelShape a, VoxelShape b, int axis) {
        TreeSet<Double> set = new TreeSet<>();
        for (VoxelShape s : new VoxelShape[]{a, b}) {
            for (AABB box : s.boxes) {
                if (box.f_82291_ <= box.f_82288_ || box.f_82292_ <= box.f_82289_ || box.f_82293_ <= box.f_82290_) continue;
                set.add(axis == 0 ? box.f_82288_ : axis == 1 ? box.f_82289_ : box.f_82290_);
                set.add(axis == 0 ? box.f_82291_ : axis == 1 ? box.f_82292_ : box.f_82293_);
            }
        }
        return set.stream().mapToDouble(Double::doubleValue).toArray();
    }
}
