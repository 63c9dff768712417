// Stand-in for the game (Minecraft 1.20.1): plain own code written from the mod's calls.
package net.minecraft.client.renderer;

import java.util.IdentityHashMap;
import java.util.Map;

import net.minecraft.world.level.block.Block;

public class ItemBlockRenderTypes {
    private static final Map<Block, RenderType> LAYERS = new IdentityHashMap<>();

    /** Forge: the layer a block's model is drawn in. */
    public static void setRenderLayer(Block block, RenderType type) {
        LAYERS.put(block, type);
    }

    /** Host-only: the layer set for a block (null when none was set). */
    public static RenderType layerOf(Block block) {
        return LAYERS.get(block);
    }
}
