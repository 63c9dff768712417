// Stand-in for the game (Minecraft 1.20.1): plain own code written from the mod's calls.
package net.minecraft.client.gui;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;

/** Screen drawing, recorded in screen pixels: texture blits and strings (x is the left edge). */
public class GuiGraphics {
    public record Blit(ResourceLocation texture, int x, int y, int u, int v, int width, int height) {
    }

    public record Text(String text, int x, int y, int color) {
    }

    public final List<Blit> blits = new ArrayList<>();
    public final List<Text> texts = new ArrayList<>();

    /** blit */
    public void m_280218_(ResourceLocation texture, int x, int y, int u, int v, int width, int height) {
        blits.add(new Blit(texture, x, y, u, v, width, height));
    }

    /** drawCenteredString */
    public void m_280653_(Font font, Component text, int x, int y, int color) {
        String s = text.getString();
        texts.add(new Text(s, x - font.m_92895_(s) / 2, y, color));
    }

    /** drawString (component); returns the x after it */
    public int m_280614_(Font font, Component text, int x, int y, int color, boolean shadow) {
        return m_280056_(font, text.getString(), x, y, color, shadow);
    }

    /** drawString; returns the x after it */
    public int m_280056_(Font font, String text, int x, int y, int color, boolean shadow) {
        texts.add(new Text(text, x, y, color));
        return x + font.m_92895_(text);
    }
}
