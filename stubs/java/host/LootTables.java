// Stand-in for the game (Minecraft 1.20.1): plain own code written from the mod's calls.
package host;

import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.properties.Property;
import net.minecraftforge.registries.ForgeRegistries;

/**
 * Reads a block's drops from data/<ns>/loot_tables/blocks/<path>.json on the class path: each
 * pool rolls its first item entry whose conditions hold; functions minecraft:set_count and
 * minecraft:copy_state (the listed properties into the stack's BlockStateTag) are applied.
 */
public final class LootTables {
    private LootTables() {
    }

    public static List<ItemStack> drops(BlockState state, BlockEntity be) {
        List<ItemStack> out = new ArrayList<>();
        Block block = state.m_60734_();
        if (block.properties().noLootTable() || state.m_60795_()) return out;
        ResourceLocation id = ForgeRegistries.BLOCKS.getKey(block);
        if (id == null) return out;
        JsonObject table = read("data/" + id.m_135827_() + "/loot_tables/blocks/" + id.m_135815_() + ".json");
        if (table == null || !table.has("pools")) return out;
        for (JsonElement p : table.getAsJsonArray("pools")) {
            JsonObject pool = p.getAsJsonObject();
            if (!conditionsHold(pool, state)) continue;
            // A rolls value given as an object, such as a uniform range, counts as one roll here,
            // whereas the game draws the number of rolls from it.
            int rolls = pool.has("rolls") && pool.get("rolls").isJsonPrimitive() ? pool.get("rolls").getAsInt() : 1;
            for (int r = 0; r < rolls; r++) {
                for (JsonElement e : pool.getAsJsonArray("entries")) {
                    JsonObject entry = e.getAsJsonObject();
                    // Only the first item entry whose conditions hold is used, with no weights,
                    // random choice or other entry types, all of which the game supports.
                    if (!"minecraft:item".equals(entry.get("type").getAsString()) || !conditionsHold(entry, state)) continue;
                    Item item = ForgeRegistries.ITEMS.getValue(new ResourceLocation(entry.get("name").getAsString()));
                    if (item == null) break;
                    ItemStack stack = new ItemStack(item);
                    apply(entry, stack, state);
                    apply(pool, stack, state);
                    if (!stack.m_41619_()) out.add(stack);
                    break;
                }
            }
        }
        return out;
    }

    private static void apply(JsonObject holder, ItemStack stack, BlockState state) {
        if (!holder.has("functions")) return;
        for (JsonElement f : holder.getAsJsonArray("functions")) {
            JsonObject fn = f.getAsJsonObject();
            String name = fn.get("function").getAsString();
            // A count given as a range is skipped here and the stack stays at one, whereas the
            // game draws a count from it.
            if (name.equals("minecraft:set_count") && fn.get("count").isJsonPrimitive()) {
                stack.m_41764_(fn.get("count").getAsInt());
            } else if (name.equals("minecraft:copy_state")) {
                CompoundTag tag = stack.m_41698_("BlockStateTag");
                for (JsonElement pe : fn.getAsJsonArray("properties")) {
                    Property<?> prop = state.m_60734_().m_49965_().m_61081_(pe.getAsString());
                    if (prop != null) tag.m_128359_(prop.m_61708_(), state.valueName(prop));
                }
            }
        }
    }

    /** survives_explosion always holds; block_state_property compares the listed values. */
    private static boolean conditionsHold(JsonObject holder, BlockState state) {
        if (!holder.has("conditions")) return true;
        for (JsonElement c : holder.getAsJsonArray("conditions")) {
            JsonObject cond = c.getAsJsonObject();
            // Every condition other than block_state_property is treated as holding, whereas the
            // game checks each of them.
            if (!"minecraft:block_state_property".equals(cond.get("condition").getAsString()) || !cond.has("properties")) continue;
            for (var e : cond.getAsJsonObject("properties").entrySet()) {
                Property<?> prop = state.m_60734_().m_49965_().m_61081_(e.getKey());
                if (prop == null || !e.getValue().isJsonPrimitive()) return false;
                if (!state.valueName(prop).equals(e.getValue().getAsString())) return false;
            }
        }
        return true;
    }

    private static JsonObject read(String path) {
        ClassLoader cl = Thread.currentThread().getContextClassLoader();
        if (cl == null) cl = LootTables.class.getClassLoader();
        try (InputStream in = cl.getResourceAsStream(path)) {
            if (in == null) return null;
            return JsonParser.parseReader(new InputStreamReader(in, StandardCharsets.UTF_8)).getAsJsonObject();
        } catch (java.io.IOException e) {
            throw new IllegalStateException("Cannot read " + path, e);
        }
    }
}
