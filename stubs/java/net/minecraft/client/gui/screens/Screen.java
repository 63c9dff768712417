// Stand-in for the game (Minecraft 1.20.1): plain own code written from the mod's calls.
package net.minecraft.client.gui.screens;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.Font;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.components.Renderable;
import net.minecraft.client.gui.components.events.GuiEventListener;
import net.minecraft.network.chat.Component;

/** A client screen: its widgets, the focused one, keys and drawing. */
public abstract class Screen implements Renderable {
    protected final Component f_96539_;
    protected Minecraft f_96541_;
    protected Font f_96547_;
    public int f_96543_, f_96544_;
    private final List<GuiEventListener> children = new ArrayList<>();
    private final List<Renderable> renderables = new ArrayList<>();
    private GuiEventListener focused;
    /** Host-only: how many times the background was drawn. */
    public int backgroundsDrawn;

    protected Screen(Component title) {
        this.f_96539_ = title;
    }

    /** init(Minecraft, width, height): lays the widgets out afresh. */
    public final void m_6575_(Minecraft minecraft, int width, int height) {
        this.f_96541_ = minecraft;
        this.f_96547_ = minecraft.f_91062_;
        this.f_96543_ = width;
        this.f_96544_ = height;
        children.clear();
        renderables.clear();
        focused = null;
        m_7856_();
    }

    /** init */
    protected void m_7856_() {
    }

    /** addRenderableWidget */
    protected <T extends GuiEventListener & Renderable> T m_142416_(T widget) {
        children.add(widget);
        renderables.add(widget);
        return widget;
    }

    /** setInitialFocus */
    protected void m_264313_(GuiEventListener listener) {
        if (focused != null) focused.m_93692_(false);
        focused = listener;
        listener.m_93692_(true);
    }

    public List<? extends GuiEventListener> m_6702_() {
        return List.copyOf(children);
    }

    /** keyPressed: escape closes; other keys go to the focused widget. */
    public boolean m_7933_(int keyCode, int scanCode, int modifiers) {
        if (keyCode == 256) {
            m_7379_();
            return true;
        }
        return focused != null && focused.m_7933_(keyCode, scanCode, modifiers);
    }

    /** charTyped: to the focused widget */
    public boolean m_5534_(char c, int modifiers) {
        return focused != null && focused.m_5534_(c, modifiers);
    }

    /** onClose */
    public void m_7379_() {
        f_96541_.m_91152_(null);
    }

    /** removed: called when the screen is replaced */
    public void m_7861_() {
    }

    /** isPauseScreen */
    public boolean m_7043_() {
        return true;
    }

    /** render: every widget in the order added */
    public void m_88315_(GuiGraphics graphics, int mouseX, int mouseY, float partialTick) {
        for (Renderable r : List.copyOf(renderables)) r.m_88315_(graphics, mouseX, mouseY, partialTick);
    }

    /** renderBackground */
    public void m_280273_(GuiGraphics graphics) {
        backgroundsDrawn++;
    }
}
