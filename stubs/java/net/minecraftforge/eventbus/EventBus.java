// Stand-in for Forge: plain own code written from the mod's calls.
package net.minecraftforge.eventbus;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.List;
import java.util.function.Consumer;

import net.minecraftforge.eventbus.api.Event;
import net.minecraftforge.eventbus.api.EventPriority;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.eventbus.api.SubscribeEvent;

/** Single-threaded bus: listeners run in priority order, then in the order they were added. */
public class EventBus implements IEventBus {
    private record Listener(EventPriority priority, boolean receiveCanceled, Class<?> type, Consumer<Event> call) {
    }

    private final List<Listener> listeners = new ArrayList<>();

    @Override
    public void register(Object target) {
        boolean isClass = target instanceof Class<?>;
        Class<?> cls = isClass ? (Class<?>) target : target.getClass();
        Method[] methods = isClass ? cls.getDeclaredMethods() : cls.getMethods();
        Arrays.sort(methods, Comparator.comparing(Method::getName));
        for (Method m : methods) {
            SubscribeEvent a = m.getAnnotation(SubscribeEvent.class);
            if (a == null || Modifier.isStatic(m.getModifiers()) != isClass) continue;
            if (m.getParameterCount() != 1 || !Event.class.isAssignableFrom(m.getParameterTypes()[0])) {
                throw new IllegalArgumentException("@SubscribeEvent method " + m + " must take exactly one Event");
            }
            m.setAccessible(true);
            Object owner = isClass ? null : target;
            add(new Listener(a.priority(), a.receiveCanceled(), m.getParameterTypes()[0], e -> {
                try {
                    m.invoke(owner, e);
                } catch (InvocationTargetException ex) {
                    // A listener's unchecked exception comes out as is, but a checked one is
                    // wrapped in a RuntimeException; Forge's generated listeners pass it on
                    // unwrapped.
                    throw ex.getCause() instanceof RuntimeException r ? r : new RuntimeException(ex.getCause());
                } catch (IllegalAccessException ex) {
                    throw new RuntimeException(ex);
                }
            }));
        }
    }

    @Override
    @SuppressWarnings("unchecked")
    public <T extends Event> void addListener(Consumer<T> consumer) {
        // The listener's event type is erased: the cast in the lambda's bridge refuses other events.
        // That ClassCastException is thrown right here (hidden lambda frames aside), unlike one
        // thrown inside the listener's own code.
        Consumer<Event> c = (Consumer<Event>) consumer;
        add(new Listener(EventPriority.NORMAL, false, Event.class, e -> {
            try {
                c.accept(e);
            } catch (ClassCastException ex) {
                StackTraceElement[] st = ex.getStackTrace();
                // A listener whose event type does not match is thus skipped without a word; Forge
                // instead works out the type when the listener is added and only hands it matching
                // events.
                if (st.length > 0 && !st[0].getClassName().equals(EventBus.class.getName()) && !st[0].getClassName().contains("$$Lambda")) throw ex;
            }
        }));
    }

    @Override
    @SuppressWarnings("unchecked")
    public <T extends Event> void addListener(EventPriority priority, boolean receiveCanceled, Class<T> eventType, Consumer<T> consumer) {
        add(new Listener(priority, receiveCanceled, eventType, e -> consumer.accept((T) e)));
    }

    private void add(Listener l) {
        int i = 0;
        while (i < listeners.size() && listeners.get(i).priority.ordinal() <= l.priority.ordinal()) i++;
        listeners.add(i, l);
    }

    @Override
    public boolean post(Event event) {
        for (Listener l : List.copyOf(listeners)) {
            if (l.type.isInstance(event) && (!event.isCanceled() || l.receiveCanceled)) l.call.accept(event);
        }
        return event.isCanceled();
    }
}
