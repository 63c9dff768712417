// Stand-in for the game (Minecraft 1.20.1): plain own code written from the mod's calls.
package net.minecraft.core;

import java.util.ArrayList;
import java.util.List;

/** An immutable block position. */
public class BlockPos extends Vec3i {
    public static final BlockPos f_121853_ = new BlockPos(0, 0, 0);

    public BlockPos(int x, int y, int z) {
        super(x, y, z);
    }

    /** The cell that holds the given point. */
    public static BlockPos containing(double x, double y, double z) {
        return new BlockPos((int) Math.floor(x), (int) Math.floor(y), (int) Math.floor(z));
    }

    public BlockPos m_7918_(int dx, int dy, int dz) {
        return dx == 0 && dy == 0 && dz == 0 ? this
                : new BlockPos(m_123341_() + dx, m_123342_() + dy, m_123343_() + dz);
    }

    public BlockPos m_121955_(Vec3i o) {
        return m_7918_(o.m_123341_(), o.m_123342_(), o.m_123343_());
    }

    public BlockPos m_121996_(Vec3i o) {
        return m_7918_(-o.m_123341_(), -o.m_123342_(), -o.m_123343_());
    }

    public BlockPos m_121945_(Direction d) {
        return m_5484_(d, 1);
    }

    public BlockPos m_5484_(Direction d, int n) {
        return m_7918_(d.m_122429_() * n, d.m_122430_() * n, d.m_122431_() * n);
    }

    public BlockPos m_7494_() { return m_7918_(0, 1, 0); }
    public BlockPos m_6630_(int n) { return m_7918_(0, n, 0); }
    public BlockPos m_7495_() { return m_7918_(0, -1, 0); }
    public BlockPos m_6625_(int n) { return m_7918_(0, -n, 0); }
    public BlockPos m_122019_() { return m_121945_(Direction.SOUTH); }
    public BlockPos m_122029_() { return m_121945_(Direction.EAST); }
    public BlockPos m_122024_() { return m_121945_(Direction.WEST); }

    /** Positions here are always immutable, so this is the position itself. */
    public BlockPos m_7949_() {
        return this;
    }

    /** Every position in the box spanned by the two corners, lowest x first, then z, then y. */
    public static Iterable<BlockPos> m_121940_(BlockPos a, BlockPos b) {
        int x0 = Math.min(a.m_123341_(), b.m_123341_()), x1 = Math.max(a.m_123341_(), b.m_123341_());
        int y0 = Math.min(a.m_123342_(), b.m_123342_()), y1 = Math.max(a.m_123342_(), b.m_123342_());
        int z0 = Math.min(a.m_123343_(), b.m_123343_()), z1 = Math.max(a.m_123343_(), b.m_123343_());
        List<BlockPos> out = new ArrayList<>();
        for (int y = y0; y <= y1; y++)
            for (int z = z0; z <= z1; z++)
                for (int x = x0; x <= x1; x++) out.add(new BlockPos(x, y, z));
        return out;
    }
}
