// Stand-in for the game (Minecraft 1.20.1): plain own code written from the mod's calls.
package net.minecraft.world.level.block.state.properties;

import net.minecraft.core.Direction;

/** The shared properties the mod's blocks use. */
public final class BlockStateProperties {
    /** All six faces. */
    public static final DirectionProperty f_61372_ = DirectionProperty.m_61549_("facing",
            Direction.NORTH, Direction.EAST, Direction.SOUTH, Direction.WEST, Direction.UP, Direction.DOWN);
    /** The four horizontal faces. */
    public static final DirectionProperty f_61374_ = DirectionProperty.m_61549_("facing",
            Direction.NORTH, Direction.SOUTH, Direction.WEST, Direction.EAST);
    public static final BooleanProperty f_61443_ = BooleanProperty.m_61465_("lit");

    private BlockStateProperties() {
    }
}
