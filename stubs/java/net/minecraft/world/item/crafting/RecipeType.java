// Stand-in for the game (Minecraft 1.20.1): plain own code written from the mod's calls.
package net.minecraft.world.item.crafting;

/** A kind of recipe, told apart by identity. */
public interface RecipeType<T extends Recipe<?>> {
    /** smelting */
    RecipeType<SmeltingRecipe> f_44108_ = simple("smelting");

    /** Plain: a type that prints as its name. */
    static <T extends Recipe<?>> RecipeType<T> simple(String name) {
        return new RecipeType<T>() {
            @Override public String toString() { return name; }
        };
    }
}
