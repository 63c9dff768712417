// Stand-in for the game (Minecraft 1.20.1): plain own code written from the mod's calls.
package net.minecraft.world.entity.player;

public class Abilities {
    /** instabuild: creative building (blocks and dyes are not used up, nothing drops) */
    public boolean f_35937_;
}
