// Stand-in for the game (Minecraft 1.20.1): plain own code written from the mod's calls.
package net.minecraft.network.chat;

public final class CommonComponents {
    private CommonComponents() {}

    /** The "Done" button text. */
    public static final Component f_130655_ = Component.m_237115_("gui.done");
    /** The "Cancel" button text. */
    public static final Component f_130656_ = Component.m_237115_("gui.cancel");
}
