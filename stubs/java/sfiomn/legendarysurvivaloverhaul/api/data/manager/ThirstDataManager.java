// Stand-in for the survival mod (Legendary Survival Overhaul): plain own code written from the mod's calls.
package sfiomn.legendarysurvivaloverhaul.api.data.manager;

import java.util.IdentityHashMap;
import java.util.Map;

import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.state.BlockState;
import sfiomn.legendarysurvivaloverhaul.api.data.json.JsonThirstBlock;

/** The thirst values per block, as the mod's data files (here: a run) configure them. */
public class ThirstDataManager {
    private static final Map<Block, JsonThirstBlock> BLOCKS = new IdentityHashMap<>();

    /** The values for the state's block, or null when none are configured. */
    public static JsonThirstBlock getBlock(BlockState state) {
        return BLOCKS.get(state.m_60734_());
    }

    /** Host-only: configure a block (null removes it). */
    public static void setBlock(Block block, JsonThirstBlock values) {
        if (values == null) BLOCKS.remove(block);
        else BLOCKS.put(block, values);
    }

    /** Host-only: forget every configured block. */
    public static void clear() {
        BLOCKS.clear();
    }
}
