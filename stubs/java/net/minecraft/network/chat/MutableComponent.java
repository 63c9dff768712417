// Stand-in for the game (Minecraft 1.20.1): plain own code written from the mod's calls.
package net.minecraft.network.chat;

public class MutableComponent implements Component {
    private final String text;
    /** Plain: true when the text is a translation key. */
    public final boolean translatable;

    MutableComponent(String text, boolean translatable) {
        this.text = text;
        this.translatable = translatable;
    }

    @Override public String getString() { return text; }

    @Override public boolean equals(Object o) {
        return o instanceof MutableComponent m && m.text.equals(text) && m.translatable == translatable;
    }
    @Override public int hashCode() { return text.hashCode(); }
    @Override public String toString() { return text; }
}
