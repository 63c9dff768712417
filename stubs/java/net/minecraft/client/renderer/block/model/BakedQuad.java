// Stand-in for the game (Minecraft 1.20.1): plain own code written from the mod's calls.
package net.minecraft.client.renderer.block.model;

import net.minecraft.core.Direction;

import org.joml.Vector3f;

/** Four vertices, STRIDE ints each: x, y, z (float bits, block units), colour, u, v (float bits), light, normal. */
public class BakedQuad {
    public static final int STRIDE = 8;
    protected final int[] f_111292_;
    protected final int f_111293_;
    protected final Direction f_111294_;

    public BakedQuad(int[] vertices, int tintIndex, Direction direction) {
        this.f_111292_ = vertices;
        this.f_111293_ = tintIndex;
        this.f_111294_ = direction;
    }

    /** getVertices, isTinted, getTintIndex, getDirection */
    public int[] m_111303_() { return f_111292_; }

    public int m_111305_() { return f_111293_; }

    /** Host-only: the face normal from the first three corners. */
    public Vector3f normal() {
        Vector3f a = corner(0);
        Vector3f n = corner(1).sub(a).cross(corner(2).sub(a));
        return n.lengthSquared() == 0 ? n : n.normalize();
    }

    private Vector3f corner(int i) {
        int o = i * STRIDE;
        return new Vector3f(Float.intBitsToFloat(f_111292_[o]), Float.intBitsToFloat(f_111292_[o + 1]), Float.intBitsToFloat(f_111292_[o + 2]));
    }
}
