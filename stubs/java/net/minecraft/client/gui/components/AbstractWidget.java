// Stand-in for the game (Minecraft 1.20.1): plain own code written from the mod's calls.
package net.minecraft.client.gui.components;

import net.minecraft.client.gui.components.events.GuiEventListener;
import net.minecraft.network.chat.Component;

/** A rectangle on a screen with a message. */
public abstract class AbstractWidget implements Renderable, GuiEventListener {
    protected int f_93620_, f_93621_, f_93618_, f_93619_;
    private final Component message;
    private boolean focused;
    public boolean f_93623_ = true;

    protected AbstractWidget(int x, int y, int width, int height, Component message) {
        this.f_93620_ = x;
        this.f_93621_ = y;
        this.f_93618_ = width;
        this.f_93619_ = height;
        this.message = message;
    }

    /** getMessage */
    public Component m_6035_() {
        return message;
    }

    public void m_93692_(boolean focused) {
        this.focused = focused;
    }

    public boolean m_93696_() {
        return focused;
    }
}
