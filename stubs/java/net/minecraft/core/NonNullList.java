// Stand-in for the game (Minecraft 1.20.1): plain own code written from the mod's calls.
package net.minecraft.core;

import java.util.AbstractList;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Objects;

/** A list that refuses null; a fixed-size list made by m_122780_ clears back to its default. */
public class NonNullList<E> extends AbstractList<E> {
    private final List<E> list;
    private final E defaultValue;

    protected NonNullList(List<E> list, E defaultValue) {
        this.list = list;
        this.defaultValue = defaultValue;
    }

    /** create: a growable list */
    public static <E> NonNullList<E> m_122779_() { return new NonNullList<>(new ArrayList<>(), null); }

    /** withSize: size entries, each the default */
    @SuppressWarnings("unchecked")
    public static <E> NonNullList<E> m_122780_(int size, E defaultValue) {
        Objects.requireNonNull(defaultValue);
        Object[] values = new Object[size];
        Arrays.fill(values, defaultValue);
        return new NonNullList<>(Arrays.asList((E[]) values), defaultValue);
    }

    @SafeVarargs
    public static <E> NonNullList<E> m_122783_(E defaultValue, E... values) {
        return new NonNullList<>(Arrays.asList(values), defaultValue);
    }

    @Override public E get(int i) { return list.get(i); }
    @Override public E set(int i, E value) { return list.set(i, Objects.requireNonNull(value)); }
    @Override public void add(int i, E value) { list.add(i, Objects.requireNonNull(value)); }
    @Override public E remove(int i) { return list.remove(i); }
    @Override public int size() { return list.size(); }

    @Override
    public void clear() {
        if (defaultValue == null) { list.clear(); return; }
        for (int i = 0; i < list.size(); i++) list.set(i, defaultValue);
    }
}
