// Stand-in for the game (Minecraft 1.20.1): plain own code written from the mod's calls.
package net.minecraft.world.level.block.state.properties;

import java.util.ArrayList;
import java.util.List;

public class IntegerProperty extends Property<Integer> {
    private final List<Integer> values;

    protected IntegerProperty(String name, int min, int max) {
        super(name, Integer.class);
        // Accepts max equal to min and a negative min here, unlike Minecraft, which rejects both.
        if (max < min) throw new IllegalArgumentException("Max value of " + name + " must be at least its min");
        List<Integer> v = new ArrayList<>();
        for (int i = min; i <= max; i++) v.add(i);
        this.values = List.copyOf(v);
    }

    public static IntegerProperty m_61631_(String name, int min, int max) {
        return new IntegerProperty(name, min, max);
    }

    @Override
    public List<Integer> m_6908_() {
        return values;
    }

    @Override
    public String m_6940_(Integer value) {
        return value.toString();
    }
}
