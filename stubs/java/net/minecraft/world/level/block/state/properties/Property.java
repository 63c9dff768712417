// Stand-in for the game (Minecraft 1.20.1): plain own code written from the mod's calls.
package net.minecraft.world.level.block.state.properties;

import java.util.List;
import java.util.Optional;

/** A named block-state property with a fixed list of values. */
public abstract class Property<T extends Comparable<T>> {
    private final String name;
    private final Class<T> type;

    protected Property(String name, Class<T> type) {
        this.name = name;
        this.type = type;
    }

    public String m_61708_() {
        return name;
    }

    /** Every value, the first being the one a fresh state starts with. */
    public abstract List<T> m_6908_();

    /** The value's name as written in a state tag, e.g. "north", "true", "light_blue". */
    public abstract String m_6940_(T value);

    public Optional<T> m_6215_(String valueName) {
        for (T v : m_6908_()) if (m_6940_(v).equals(valueName)) return Optional.of(v);
        return Optional.empty();
    }

    @Override
    public String toString() {
        return "Property{" + name + "}";
    }
}
