// Stand-in for the game (Minecraft 1.20.1): plain own code written from the mod's calls.
package net.minecraft.client.renderer;

import java.util.IdentityHashMap;
import java.util.Map;

import net.minecraft.client.resources.model.BakedModel;
import net.minecraft.client.resources.model.CubeModel;
import net.minecraft.world.item.Item;

/** Each item's model is a plain cube stand-in (quads with tint index 1), one per item. */
public class ItemModelShaper {
    private final Map<Item, BakedModel> models = new IdentityHashMap<>();

    /** getItemModel */
    public BakedModel m_109394_(Item item) {
        return models.computeIfAbsent(item, CubeModel::new);
    }
}
