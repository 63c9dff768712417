// Stand-in for the game (Minecraft 1.20.1): plain own code written from the mod's calls.
package net.minecraft.world.level;

import net.minecraft.core.BlockPos;

/** A level as the survival and placement checks read it. */
public interface LevelReader extends BlockGetter {
    boolean m_5776_();

}
