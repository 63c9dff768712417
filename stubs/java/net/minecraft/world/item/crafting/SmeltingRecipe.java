// Stand-in for the game (Minecraft 1.20.1): plain own code written from the mod's calls.
package net.minecraft.world.item.crafting;

import net.minecraft.core.RegistryAccess;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.Container;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;

/** One input item cooks into a result in a number of ticks. */
public class SmeltingRecipe implements Recipe<Container> {
    private final ResourceLocation id;
    private final Item input;
    private final ItemStack result;
    private final int cookingTime;

    /** Plain constructor for the stand-in's recipes. */
    public SmeltingRecipe(ResourceLocation id, Item input, ItemStack result, int cookingTime) {
        this.id = id;
        this.input = input;
        this.result = result;
        this.cookingTime = cookingTime;
    }

    /** matches: the container's first slot holds the input */
    @Override public boolean m_5818_(Container container, Level level) { return container.m_8020_(0).m_150930_(input); }
    @Override public ItemStack m_5874_(Container container, RegistryAccess access) { return result.m_41777_(); }
    @Override public ItemStack m_8043_(RegistryAccess access) { return result; }
    @Override public ResourceLocation m_6423_() { return id; }
    @Override public RecipeType<?> m_6671_() { return RecipeType.f_44108_; }

    /** getCookingTime */
    public int m_43753_() { return cookingTime; }

    /** Plain: the input item. */
    public Item input() { return input; }
}
