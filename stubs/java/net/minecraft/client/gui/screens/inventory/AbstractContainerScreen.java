// Stand-in for the game (Minecraft 1.20.1): plain own code written from the mod's calls.
package net.minecraft.client.gui.screens.inventory;

import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.network.chat.Component;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.inventory.AbstractContainerMenu;

/** A screen over a menu: a panel centred on the screen, its background, labels and widgets. */
public abstract class AbstractContainerScreen<T extends AbstractContainerMenu> extends Screen {
    public int f_97726_ = 176, f_97727_ = 166;
    public int f_97728_ = 8, f_97729_ = 6, f_97731_ = 166 - 94;
    public int f_97735_, f_97736_;
    public final T f_97732_;

    protected AbstractContainerScreen(T menu, Inventory inventory, Component title) {
        super(title);
        this.f_97732_ = menu;
    }

    @Override
    protected void m_7856_() {
        f_97735_ = (f_96543_ - f_97726_) / 2;
        f_97736_ = (f_96544_ - f_97727_) / 2;
    }

    /** renderBg */
    protected abstract void m_7286_(GuiGraphics graphics, float partialTick, int mouseX, int mouseY);

    /** render: background, widgets, then the title label */
    @Override
    public void m_88315_(GuiGraphics graphics, int mouseX, int mouseY, float partialTick) {
        m_7286_(graphics, partialTick, mouseX, mouseY);
        super.m_88315_(graphics, mouseX, mouseY, partialTick);
        graphics.m_280614_(f_96547_, f_96539_, f_97735_ + f_97728_, f_97736_ + f_97729_, 0x404040, false);
    }

    /** renderTooltip: the stand-in tracks no hovered slot, so there is none. */
    protected void m_280072_(GuiGraphics graphics, int mouseX, int mouseY) {
    }

    @Override
    public boolean m_7043_() {
        return false;
    }
}
