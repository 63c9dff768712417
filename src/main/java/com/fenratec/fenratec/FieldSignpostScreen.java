/*
 * Shows a text box prefilled with the signpost's text above two buttons. The first button or
 * either enter key sends the box's text and the signpost position to the server in a
 * SignpostTextPacket, then calls m_7379_, which the second button calls alone.
 */
package com.fenratec.fenratec;

import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.components.Button;
import net.minecraft.client.gui.components.EditBox;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.core.BlockPos;
import net.minecraft.network.chat.CommonComponents;
import net.minecraft.network.chat.Component;

import org.jetbrains.annotations.NotNull;

/** Small text-entry screen for the Field Signpost. */
public class FieldSignpostScreen extends Screen {

    /**
     * Only echoed back in the packet that submit builds.
     */
    private final BlockPos pos;
    private final String initial;
    private EditBox input;

    public FieldSignpostScreen(BlockPos pos, String initial) {
        super(Component.m_237115_("screen.fenratec.signpost"));
        this.pos = pos;
        this.initial = initial;
    }

    @Override
    protected void m_7856_() {
        // The 200-wide box is centred: on a 400-wide screen its left edge is 400 / 2 - 100 = 100
        // and its right edge is 300.
        this.input = new EditBox(this.f_96547_, this.f_96543_ / 2 - 100, this.f_96544_ / 2 - 10, 200, 20, this.f_96539_);
        // The cap is set before the initial text is filled in.
        this.input.m_94199_(FieldSignpostBlockEntity.MAX_LENGTH);
        this.input.m_94144_(this.initial);
        m_142416_(this.input);
        m_264313_(this.input);

        // Both 98-wide buttons sit 20 below centre, at -100..-2 and +2..+100, so with the 4-pixel
        // gap they match the box's width.
        m_142416_(Button.m_253074_(CommonComponents.f_130655_, b -> submit())
                .m_252987_(this.f_96543_ / 2 - 100, this.f_96544_ / 2 + 20, 98, 20).m_253136_());
        m_142416_(Button.m_253074_(CommonComponents.f_130656_, b -> m_7379_())
                .m_252987_(this.f_96543_ / 2 + 2, this.f_96544_ / 2 + 20, 98, 20).m_253136_());
    }

    private void submit() {
        ModNetwork.CHANNEL.sendToServer(new SignpostTextPacket(this.pos, this.input.m_94155_()));
        m_7379_();
    }

    @Override
    public boolean m_7933_(int keyCode, int scanCode, int modifiers) {
        // Checked before delegating, so these keys submit instead of reaching the focused box.
        if (keyCode == 257 || keyCode == 335) { // enter / numpad enter
            submit();
            return true;
        }
        return super.m_7933_(keyCode, scanCode, modifiers);
    }

    @Override
    public void m_88315_(@NotNull GuiGraphics graphics, int mouseX, int mouseY, float partialTick) {
        this.m_280273_(graphics);
        // The title sits 30 above centre, over the box, whose top is 10 above centre.
        graphics.m_280653_(this.f_96547_, this.f_96539_, this.f_96543_ / 2, this.f_96544_ / 2 - 30, 0xFFFFFF);
        super.m_88315_(graphics, mouseX, mouseY, partialTick);
    }

    @Override
    public boolean m_7043_() {
        return false;
    }
}
