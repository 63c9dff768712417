/*
 * Draws the furnace screen from one texture: the background, a flame sized by the menu's
 * litFraction while either lane burns, and an arrow sized by cookFraction. Both indicators combine
 * the two lanes by taking the larger fraction.
 */
package com.fenratec.fenratec;

import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.screens.inventory.AbstractContainerScreen;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.player.Inventory;

import org.jetbrains.annotations.NotNull;

public class BlacksmithFurnaceScreen extends AbstractContainerScreen<BlacksmithFurnaceMenu> {

    private static final ResourceLocation TEXTURE =
            new ResourceLocation("fenratec", "textures/gui/blacksmith_furnace.png");

    public BlacksmithFurnaceScreen(BlacksmithFurnaceMenu menu, Inventory inv, Component title) {
        super(menu, inv, title);
        // 176×166 background; the inventory label sits 94 pixels above the bottom edge, at y 72.
        this.f_97726_ = 176;
        this.f_97727_ = 166;
        this.f_97731_ = this.f_97727_ - 94;
    }

    @Override
    protected void m_7286_(@NotNull GuiGraphics gui, float partialTick, int mouseX, int mouseY) {
        gui.m_280218_(TEXTURE, f_97735_, f_97736_, 0, 0, f_97726_, f_97727_);

        if (f_97732_.isLit()) {
            int full = 14;
            // Height rounds up and is clamped to 1–14, so a lit lane always shows a flame; it is
            // drawn from the bottom by shifting y and v by full - flame, e.g. 0.3 gives 5 rows at
            // offset 9.
            int flame = (int) Math.ceil(f_97732_.litFraction() * full);
            if (flame < 1) flame = 1;
            if (flame > full) flame = full;
            gui.m_280218_(TEXTURE, f_97735_ + 37, f_97736_ + 36 + (full - flame), 176, full - flame, 33, flame);
        }

        // Width truncates, e.g. 0.75 gives 18 of 24 pixels, and fractions under 1/24 draw nothing.
        int progress = (int) (f_97732_.cookFraction() * 24f);
        if (progress > 0)
            gui.m_280218_(TEXTURE, f_97735_ + 79, f_97736_ + 35, 176, 14, progress, 16);
    }

    @Override
    public void m_88315_(@NotNull GuiGraphics gui, int mouseX, int mouseY, float partialTick) {
        super.m_88315_(gui, mouseX, mouseY, partialTick);
        // Called after super so its output is drawn over the rendered screen.
        m_280072_(gui, mouseX, mouseY);
    }
}
