// Stand-in for the game (Minecraft 1.20.1): plain own code written from the mod's calls.
package net.minecraft.world.level.block.state;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.state.properties.Property;

/**
 * Every state a block can be in: one per combination of its properties' values, made once, so
 * states can be compared with ==.
 */
public class StateDefinition<O, S> {
    private final O owner;
    private final List<Property<?>> properties;
    private final List<BlockState> states = new ArrayList<>();
    private final Map<Map<Property<?>, Comparable<?>>, BlockState> byValues = new HashMap<>();

    private StateDefinition(O owner, List<Property<?>> properties) {
        this.owner = owner;
        this.properties = List.copyOf(properties);
        List<Map<Property<?>, Comparable<?>>> combos = new ArrayList<>();
        combos.add(new LinkedHashMap<>());
        for (Property<?> p : this.properties) {
            List<Map<Property<?>, Comparable<?>>> next = new ArrayList<>();
            for (Map<Property<?>, Comparable<?>> c : combos) {
                for (Comparable<?> v : p.m_6908_()) {
                    Map<Property<?>, Comparable<?>> m = new LinkedHashMap<>(c);
                    m.put(p, v);
                    next.add(m);
                }
            }
            combos = next;
        }
        for (Map<Property<?>, Comparable<?>> c : combos) {
            BlockState s = new BlockState((Block) owner, c, this);
            states.add(s);
            byValues.put(s.values(), s);
        }
    }

    /** The first state: every property at its first value. */
    @SuppressWarnings("unchecked")
    public S m_61090_() {
        return (S) states.get(0);
    }

    public Property<?> m_61081_(String name) {
        for (Property<?> p : properties) if (p.m_61708_().equals(name)) return p;
        return null;
    }

    BlockState lookup(Map<Property<?>, Comparable<?>> values) {
        return byValues.get(values);
    }

    public static class Builder<O, S> {
        private final O owner;
        private final Map<String, Property<?>> properties = new LinkedHashMap<>();

        public Builder(O owner) {
            this.owner = owner;
        }

        public Builder<O, S> m_61104_(Property<?>... props) {
            for (Property<?> p : props) {
                if (properties.containsKey(p.m_61708_())) throw new IllegalArgumentException("Duplicate property " + p.m_61708_());
                properties.put(p.m_61708_(), p);
            }
            return this;
        }

        /** Host: builds the definition once the block has added its properties. */
        public StateDefinition<O, S> create() {
            return new StateDefinition<>(owner, new ArrayList<>(properties.values()));
        }
    }
}
