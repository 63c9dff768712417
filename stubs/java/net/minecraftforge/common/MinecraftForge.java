// Stand-in for Forge: plain own code written from the mod's calls.
package net.minecraftforge.common;

import net.minecraftforge.eventbus.EventBus;
import net.minecraftforge.eventbus.api.IEventBus;

public class MinecraftForge {
    /** The game's bus: ticks, player interaction, rendering. */
    public static final IEventBus EVENT_BUS = new EventBus();
}
