// Stand-in for the game (Minecraft 1.20.1): plain own code written from the mod's calls.
package net.minecraft.world.item;

import net.minecraft.util.StringRepresentable;

import org.jetbrains.annotations.Nullable;

/** The sixteen dye colours with their texture colours (0xRRGGBB). */
public enum DyeColor implements StringRepresentable {
    WHITE("white", 0xF9FFFE),
    ORANGE("orange", 0xF9801D),
    MAGENTA("magenta", 0xC74EBD),
    LIGHT_BLUE("light_blue", 0x3AB3DA),
    YELLOW("yellow", 0xFED83D),
    LIME("lime", 0x80C71F),
    PINK("pink", 0xF38BAA),
    GRAY("gray", 0x474F52),
    LIGHT_GRAY("light_gray", 0x9D9D97),
    CYAN("cyan", 0x169C9C),
    PURPLE("purple", 0x8932B8),
    BLUE("blue", 0x3C44AA),
    BROWN("brown", 0x835432),
    GREEN("green", 0x5E7C16),
    RED("red", 0xB02E26),
    BLACK("black", 0x1D1D21);

    private final String name;
    private final int rgb;
    private final float[] diffuse;

    DyeColor(String name, int rgb) {
        this.name = name;
        this.rgb = rgb;
        this.diffuse = new float[] { (rgb >> 16 & 255) / 255.0F, (rgb >> 8 & 255) / 255.0F, (rgb & 255) / 255.0F };
    }

    /** getName */
    public String m_41065_() { return name; }
    /** getTextureDiffuseColors: r, g, b from 0 to 1 */
    public float[] m_41068_() { return diffuse; }
    /** Plain: the colour as 0xRRGGBB. */
    public int rgb() { return rgb; }

    /** byName: the fallback when the name is unknown */
    public static @Nullable DyeColor m_41057_(String name, @Nullable DyeColor fallback) {
        for (DyeColor c : values()) if (c.name.equals(name)) return c;
        return fallback;
    }

    @Override public String m_7912_() { return name; }
    @Override public String toString() { return name; }
}
