// Stand-in for the game (Minecraft 1.20.1): plain own code written from the mod's calls.
package com.mojang.math;

import org.joml.Quaternionf;

/** A rotation axis; positive angles turn counter-clockwise looking down the axis (right-handed). */
@FunctionalInterface
public interface Axis {
    Axis f_252436_ = a -> new Quaternionf().rotationY(a); // YP

    /** rotation, in radians */
    Quaternionf m_252961_(float radians);

    /** rotationDegrees */
    default Quaternionf m_252977_(float degrees) {
        return m_252961_((float) Math.toRadians(degrees));
    }
}
