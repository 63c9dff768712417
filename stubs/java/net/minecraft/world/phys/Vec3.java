// Stand-in for the game (Minecraft 1.20.1): plain own code written from the mod's calls.
package net.minecraft.world.phys;

import net.minecraft.core.Vec3i;

/** A point or motion in blocks. */
public class Vec3 {
    public static final Vec3 f_82478_ = new Vec3(0, 0, 0);

    public final double f_82479_;
    public final double f_82480_;
    public final double f_82481_;

    public Vec3(double x, double y, double z) {
        this.f_82479_ = x;
        this.f_82480_ = y;
        this.f_82481_ = z;
    }

    public static Vec3 m_82512_(Vec3i p) {
        return new Vec3(p.m_123341_() + 0.5, p.m_123342_() + 0.5, p.m_123343_() + 0.5);
    }

    public static Vec3 m_82539_(Vec3i p) {
        return new Vec3(p.m_123341_(), p.m_123342_(), p.m_123343_());
    }

    public double m_7096_() { return f_82479_; }
    public double m_7098_() { return f_82480_; }
    public double m_7094_() { return f_82481_; }

    public Vec3 m_82520_(double x, double y, double z) {
        return new Vec3(f_82479_ + x, f_82480_ + y, f_82481_ + z);
    }

    public Vec3 m_82549_(Vec3 o) {
        return m_82520_(o.f_82479_, o.f_82480_, o.f_82481_);
    }

    public Vec3 m_82546_(Vec3 o) {
        return m_82520_(-o.f_82479_, -o.f_82480_, -o.f_82481_);
    }

    public Vec3 m_82490_(double f) {
        return new Vec3(f_82479_ * f, f_82480_ * f, f_82481_ * f);
    }

    public Vec3 m_82542_(double x, double y, double z) {
        return new Vec3(f_82479_ * x, f_82480_ * y, f_82481_ * z);
    }

    public double m_82557_(Vec3 o) {
        double x = o.f_82479_ - f_82479_, y = o.f_82480_ - f_82480_, z = o.f_82481_ - f_82481_;
        return x * x + y * y + z * z;
    }

    public double m_82554_(Vec3 o) {
        return Math.sqrt(m_82557_(o));
    }

    public double m_82553_() {
        return Math.sqrt(f_82479_ * f_82479_ + f_82480_ * f_82480_ + f_82481_ * f_82481_);
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof Vec3 v && v.f_82479_ == f_82479_ && v.f_82480_ == f_82480_ && v.f_82481_ == f_82481_;
    }

    @Override
    public int hashCode() {
        return Double.hashCode(f_82479_) * 961 + Double.hashCode(f_82480_) * 31 + Double.hashCode(f_82481_);
    }

    @Override
    public String toString() {
        return "(" + f_82479_ + ", " + f_82480_ + ", " + f_82481_ + ")";
    }
}
