// Stand-in for the game (Minecraft 1.20.1): plain own code written from the mod's calls.
package net.minecraft.world.inventory;

/** A few ints a menu shows (burn time, progress), kept in step between server and client. */
public interface ContainerData {
    /** get */
    int m_6413_(int index);
    /** set */
    void m_8050_(int index, int value);
    /** getCount */
    int m_6499_();
}
