// Stand-in for the game (Minecraft 1.20.1): plain own code written from the mod's calls.
package net.minecraft.client.renderer;

/** A named kind of buffer; each kind is one shared instance. */
public class RenderType {
    private static final RenderType CUTOUT = new RenderType("cutout");
    private static final RenderType LINES = new RenderType("lines");
    private static final RenderType DEBUG_FILLED_BOX = new RenderType("debug_filled_box");
    private final String name;

    protected RenderType(String name) {
        this.name = name;
    }

    /** cutout, lines, debugFilledBox */
    public static RenderType m_110463_() { return CUTOUT; }

    public static RenderType m_110504_() { return LINES; }

    public static RenderType m_269313_() { return DEBUG_FILLED_BOX; }

    @Override
    public String toString() {
        return name;
    }
}
