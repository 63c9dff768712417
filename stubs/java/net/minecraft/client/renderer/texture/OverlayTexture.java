// Stand-in for the game (Minecraft 1.20.1): plain own code written from the mod's calls.
package net.minecraft.client.renderer.texture;

/** Packed overlay coordinates (hurt flash / white flash); none is the usual value. */
public class OverlayTexture {
    /** NO_OVERLAY */
    public static final int f_118083_ = 10 << 16;
}
