// Stand-in for the game (Minecraft 1.20.1): plain own code written from the mod's calls.
package net.minecraft.world.level.block;

import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.material.MapColor;

/** The game's own blocks the host needs: air, and stone for floors and walls. */
public final class Blocks {
    public static final Block f_50016_ = new Block(BlockBehaviour.Properties.m_284310_().air());
    public static final Block f_50069_ = new Block(BlockBehaviour.Properties.m_284310_()
            .m_284180_(MapColor.f_283947_).m_60913_(1.5F, 6.0F).m_60999_());

    /** Host: plain names for the two. */
    public static final Block AIR = f_50016_;
    public static final Block STONE = f_50069_;

    private Blocks() {
    }
}
