// Stand-in for the game (Minecraft 1.20.1): plain own code written from the mod's calls.
package net.minecraft.world.item;

import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.item.context.UseOnContext;
import net.minecraft.world.level.ItemLike;
import net.minecraft.world.level.block.Block;
import net.minecraftforge.registries.ForgeRegistries;

import org.jetbrains.annotations.Nullable;

/** An item kind. Block items enter BY_BLOCK as they are built; every item is known by its id. */
public class Item implements ItemLike {
    /** Block -> its item (filled by the BlockItem constructor; Block.m_5456_ reads it). */
    public static final Map<Block, Item> BY_BLOCK = new HashMap<>();
    private static final Map<ResourceLocation, Item> BY_ID = new LinkedHashMap<>();
    private static int unnamed;

    private final int maxStackSize;
    private final @Nullable Item craftingRemainingItem;
    private @Nullable ResourceLocation id;

    public Item(Properties properties) {
        this.maxStackSize = properties.maxStackSize;
        this.craftingRemainingItem = properties.craftingRemainingItem;
    }

    /** asItem */
    @Override public Item m_5456_() { return this; }

    /** byBlock: air when the block has no item */
    public static Item m_41439_(Block block) { return BY_BLOCK.getOrDefault(block, Items.f_41852_); }

    /** getDefaultInstance */
    public ItemStack m_7968_() { return new ItemStack(this); }

    /** getMaxStackSize */
    public int m_41459_() { return maxStackSize; }

    /** getCraftingRemainingItem: what is left after use (the empty bucket of a lava bucket) */
    public @Nullable Item m_41469_() { return craftingRemainingItem; }

    /** hasCraftingRemainingItem */
    public boolean m_41470_() { return craftingRemainingItem != null; }

    /** useOn: a plain item does nothing on a block */
    public InteractionResult m_6225_(UseOnContext context) { return InteractionResult.PASS; }

    /** Forge: the stack left after use. */
    public ItemStack getCraftingRemainingItem(ItemStack stack) {
        return craftingRemainingItem == null ? ItemStack.f_41583_ : new ItemStack(craftingRemainingItem);
    }

    /** Plain (host): names an item; the item registry calls it for every entry. */
    public static <T extends Item> T register(ResourceLocation id, T item) {
        ((Item) item).id = id;
        BY_ID.put(id, item);
        return item;
    }

    /** Plain (host): the item of an id (the game's own or a registered one), air when unknown. */
    public static Item byId(ResourceLocation id) {
        Item item = BY_ID.get(id);
        if (item == null) item = ForgeRegistries.ITEMS.getValue(id);
        return item != null ? item : Items.f_41852_;
    }

    /** Plain (host): every named item. */
    public static Map<ResourceLocation, Item> all() { return Collections.unmodifiableMap(BY_ID); }

    /** Plain (host): this item's id; an item in no registry gets a host id so stacks still save and load. */
    public ResourceLocation getId() {
        if (id != null) return id;
        ResourceLocation key = ForgeRegistries.ITEMS.getKey(this);
        if (key != null) return key;
        return register(new ResourceLocation("host", "unnamed_" + unnamed++), this).id;
    }

    @Override public String toString() {
        ResourceLocation key = id != null ? id : ForgeRegistries.ITEMS.getKey(this);
        return key == null ? getClass().getSimpleName() : key.toString();
    }

    public static class Properties {
        int maxStackSize = 64;
        @Nullable Item craftingRemainingItem;

        /** stacksTo */
        public Properties m_41487_(int max) { this.maxStackSize = max; return this; }

        /** craftRemainder */
        public Properties m_41495_(Item remainder) { this.craftingRemainingItem = remainder; return this; }
    }
}
