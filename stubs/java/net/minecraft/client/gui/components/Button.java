// Stand-in for the game (Minecraft 1.20.1): plain own code written from the mod's calls.
package net.minecraft.client.gui.components;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.network.chat.Component;

public class Button extends AbstractWidget {
    @FunctionalInterface
    public interface OnPress {
        void m_93750_(Button button);
    }

    protected final OnPress f_93717_;

    protected Button(int x, int y, int width, int height, Component message, OnPress onPress) {
        super(x, y, width, height, message);
        this.f_93717_ = onPress;
    }

    /** builder */
    public static Builder m_253074_(Component message, OnPress onPress) {
        return new Builder(message, onPress);
    }

    /** onPress */
    public void m_5691_() {
        f_93717_.m_93750_(this);
    }

    /** Host-only: press the button as a click would. */
    public void press() {
        if (f_93623_) m_5691_();
    }

    @Override
    public boolean m_7933_(int keyCode, int scanCode, int modifiers) {
        // Enter, space and keypad enter press a focused button.
        if (!f_93623_ || (keyCode != 257 && keyCode != 32 && keyCode != 335)) return false;
        m_5691_();
        return true;
    }

    @Override
    public void m_88315_(GuiGraphics graphics, int mouseX, int mouseY, float partialTick) {
        // Only the centred label is drawn here, whereas the game's button also draws its textured
        // background.
        graphics.m_280653_(Minecraft.m_91087_().f_91062_, m_6035_(), f_93620_ + f_93618_ / 2, f_93621_ + (f_93619_ - 8) / 2, 0xFFFFFF);
    }

    public static class Builder {
        private final Component message;
        private final OnPress onPress;
        private int x, y, width = 150, height = 20;

        Builder(Component message, OnPress onPress) {
            this.message = message;
            this.onPress = onPress;
        }

        /** bounds */
        public Builder m_252987_(int x, int y, int width, int height) {
            this.x = x;
            this.y = y;
            this.width = width;
            this.height = height;
            return this;
        }

        /** build */
        public Button m_253136_() {
            return new Button(x, y, width, height, message, onPress);
        }
    }
}
