// Stand-in for the game (Minecraft 1.20.1): plain own code written from the mod's calls.
package net.minecraft.world.level.material;

/** A block's colour on maps; the stand-in keeps only an id and an RGB value. */
public class MapColor {
    public static final MapColor f_283808_ = new MapColor(0, 0);
    public static final MapColor f_283825_ = new MapColor(13, 0x8F7748);
    public static final MapColor f_283832_ = new MapColor(18, 0xE5E533);
    public static final MapColor f_283915_ = new MapColor(7, 0x007C00);
    public static final MapColor f_283947_ = new MapColor(11, 0x707070);

    public final int f_283805_;
    public final int f_283871_;

    private MapColor(int id, int color) {
        this.f_283805_ = id;
        this.f_283871_ = color;
    }
}
