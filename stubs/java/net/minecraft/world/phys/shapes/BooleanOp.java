// Stand-in for the game (Minecraft 1.20.1): plain own code written from the mod's calls.
package net.minecraft.world.phys.shapes;

/** How two shapes combine, point by point. */
@FunctionalInterface
public interface BooleanOp {
    /** Inside the first shape and outside the second: the second is cut away from the first. */
    BooleanOp f_82685_ = (a, b) -> a && !b;
    /** Inside both shapes. */
    BooleanOp f_82689_ = (a, b) -> a && b;
    BooleanOp f_82695_ = (a, b) -> a || b;

    boolean m_82701_(boolean inFirst, boolean inSecond);
}
