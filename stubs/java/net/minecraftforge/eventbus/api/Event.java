// Stand-in for Forge: plain own code written from the mod's calls.
package net.minecraftforge.eventbus.api;

/** Base of every event; an event is cancelable when its class (or a parent) carries @Cancelable. */
public class Event {
    private boolean canceled;

    public boolean isCancelable() {
        for (Class<?> c = getClass(); c != null; c = c.getSuperclass()) {
            if (c.isAnnotationPresent(Cancelable.class)) return true;
        }
        return false;
    }

    public boolean isCanceled() {
        return canceled;
    }

    public void setCanceled(boolean cancel) {
        if (!isCancelable()) throw new UnsupportedOperationException(getClass().getName() + " is not cancelable");
        canceled = cancel;
    }
}
