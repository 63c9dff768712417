// Stand-in for the game (Minecraft 1.20.1): plain own code written from the mod's calls.
package net.minecraft.client.gui.components;

import net.minecraft.client.gui.Font;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.network.chat.Component;

/** A one-line text box; typing appends up to the maximum length, backspace removes the last character. */
public class EditBox extends AbstractWidget {
    private final Font font;
    private String value = "";
    private int maxLength = 32;

    public EditBox(Font font, int x, int y, int width, int height, Component message) {
        super(x, y, width, height, message);
        this.font = font;
    }

    /** setMaxLength */
    public void m_94199_(int length) {
        this.maxLength = length;
        m_94144_(value);
    }

    /** setValue, cut to the maximum length */
    public void m_94144_(String text) {
        this.value = text.length() > maxLength ? text.substring(0, maxLength) : text;
    }

    /** getValue */
    public String m_94155_() {
        return value;
    }

    @Override
    public boolean m_5534_(char c, int modifiers) {
        if (!f_93623_ || c < ' ' || c == 127) return false;
        m_94144_(value + c);
        return true;
    }

    @Override
    public boolean m_7933_(int keyCode, int scanCode, int modifiers) {
        if (keyCode != 259 || !f_93623_) return false; // backspace
        if (!value.isEmpty()) value = value.substring(0, value.length() - 1);
        return true;
    }

    @Override
    public void m_88315_(GuiGraphics graphics, int mouseX, int mouseY, float partialTick) {
        graphics.m_280056_(font, value, f_93620_ + 4, f_93621_ + (f_93619_ - 8) / 2, 0xE0E0E0, true);
    }
}
