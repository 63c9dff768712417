// Stand-in for Forge: plain own code written from the mod's calls.
package net.minecraftforge.eventbus.api;

/** Listeners run from HIGHEST to LOWEST; declaration order is that order. */
public enum EventPriority {
    HIGHEST, HIGH, NORMAL, LOW, LOWEST
}
