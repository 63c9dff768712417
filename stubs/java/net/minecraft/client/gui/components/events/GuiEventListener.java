// Stand-in for the game (Minecraft 1.20.1): plain own code written from the mod's calls.
package net.minecraft.client.gui.components.events;

/** Something on a screen that takes keys and characters. */
public interface GuiEventListener {
    /** keyPressed */
    default boolean m_7933_(int keyCode, int scanCode, int modifiers) {
        return false;
    }

    /** charTyped */
    default boolean m_5534_(char c, int modifiers) {
        return false;
    }

    /** setFocused, isFocused */
    void m_93692_(boolean focused);

    boolean m_93696_();
}
