// Stand-in for Forge: plain own code written from the mod's calls.
package net.minecraftforge.eventbus.api;

import java.util.function.Consumer;

public interface IEventBus {
    /** An object: its instance methods with @SubscribeEvent; a Class: its static ones. */
    void register(Object target);

    /** A listener whose event type is told by what it accepts. */
    <T extends Event> void addListener(Consumer<T> consumer);

    <T extends Event> void addListener(EventPriority priority, boolean receiveCanceled, Class<T> eventType, Consumer<T> consumer);

    /** Returns true when the event ended cancelled. */
    boolean post(Event event);
}
