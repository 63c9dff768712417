// Stand-in for the game (Minecraft 1.20.1): plain own code written from the mod's calls.
package net.minecraft.world.item.crafting;

import java.util.ArrayList;
import java.util.List;
import java.util.Optional;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.Container;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.Level;

/** The recipes a level knows; a new manager holds the stand-in's smelting recipes. */
public class RecipeManager {
    private final List<Recipe<?>> recipes = new ArrayList<>();

    public RecipeManager() {
        smelting("iron_ingot_from_smelting_raw_iron", Items.RAW_IRON, Items.IRON_INGOT, 200);
        smelting("gold_ingot_from_smelting_raw_gold", Items.RAW_GOLD, Items.GOLD_INGOT, 200);
    }

    private void smelting(String path, Item input, Item result, int ticks) {
        add(new SmeltingRecipe(new ResourceLocation("minecraft", path), input, new ItemStack(result), ticks));
    }

    /** Plain (host): adds a recipe. */
    public void add(Recipe<?> recipe) { recipes.add(recipe); }

    /** getRecipeFor: the first recipe of that type matching the container */
    @SuppressWarnings("unchecked")
    public <C extends Container, T extends Recipe<C>> Optional<T> m_44015_(RecipeType<T> type, C container, Level level) {
        for (Recipe<?> r : recipes) {
            if (r.m_6671_() == type && ((T) r).m_5818_(container, level)) return Optional.of((T) r);
        }
        return Optional.empty();
    }
}
