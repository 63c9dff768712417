// Stand-in for the game (Minecraft 1.20.1): plain own code written from the mod's calls.
package net.minecraft.world.level.block;

import net.minecraft.core.Direction;

/** A flip: LEFT_RIGHT swaps north and south, FRONT_BACK swaps east and west. */
public enum Mirror {
    NONE, LEFT_RIGHT, FRONT_BACK;

    /** The turn that takes a facing to its mirror image: half a turn when this mirror flips it. */
    public Rotation m_54846_(Direction d) {
        Direction.Axis axis = d.m_122434_();
        boolean flips = (this == LEFT_RIGHT && axis == Direction.Axis.Z) || (this == FRONT_BACK && axis == Direction.Axis.X);
        return flips ? Rotation.CLOCKWISE_180 : Rotation.NONE;
    }

}
