// Stand-in for the game (Minecraft 1.20.1): plain own code written from the mod's calls.
package net.minecraft.client.multiplayer;

import net.minecraft.core.BlockPos;

/** The client's mining state; host.Game sets it while the player mines. */
public class MultiPlayerGameMode {
    /** Host: whether the player holds the attack key on a block. */
    public boolean destroying;
    /** Host: the block being mined. */
    public BlockPos destroyPos;
    /** Host: how far the mining has got (1 = broken). */
    public float destroyProgress;

    public boolean m_105296_() {
        return destroying;
    }
}
