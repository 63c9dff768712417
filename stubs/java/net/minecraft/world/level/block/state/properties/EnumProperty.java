// Stand-in for the game (Minecraft 1.20.1): plain own code written from the mod's calls.
package net.minecraft.world.level.block.state.properties;

import java.util.Arrays;
import java.util.Collection;
import java.util.List;
import java.util.Locale;

import net.minecraft.util.StringRepresentable;

/** A property over an enum's constants, named by their saved name (else the constant in lower case). */
public class EnumProperty<T extends Enum<T>> extends Property<T> {
    private final List<T> values;

    protected EnumProperty(String name, Class<T> type, Collection<T> values) {
        super(name, type);
        this.values = List.copyOf(values);
    }

    public static <T extends Enum<T>> EnumProperty<T> m_61587_(String name, Class<T> type) {
        return new EnumProperty<>(name, type, Arrays.asList(type.getEnumConstants()));
    }

    @Override
    public List<T> m_6908_() {
        return values;
    }

    @Override
    public String m_6940_(T value) {
        return value instanceof StringRepresentable s ? s.m_7912_() : value.name().toLowerCase(Locale.ROOT);
    }
}
