// Stand-in for Forge: plain own code written from the mod's calls.
package net.minecraftforge.common;

import java.util.IdentityHashMap;
import java.util.Map;

import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.item.crafting.RecipeType;

public class ForgeHooks {
    private static Map<Item, Integer> fuels;

    /** Ticks one item of the stack burns in a furnace; 0 when it is no fuel. */
    public static int getBurnTime(ItemStack stack, RecipeType<?> recipeType) {
        if (stack.m_41619_()) return 0;
        if (fuels == null) {
            // The game's own fuels (a small set): 1600 ticks smelt 8 items at 200 ticks each.
            fuels = new IdentityHashMap<>();
            fuels.put(Items.f_42413_, 1600); // coal
            fuels.put(Items.f_42414_, 1600); // charcoal
            fuels.put(Items.f_42448_, 20000); // lava bucket
            fuels.put(Items.f_42398_, 100); // stick
        }
        return fuels.getOrDefault(stack.m_41720_(), 0);
    }
}
