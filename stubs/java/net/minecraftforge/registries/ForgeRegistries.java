// Stand-in for Forge: plain own code written from the mod's calls.
package net.minecraftforge.registries;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.core.particles.ParticleType;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.inventory.MenuType;
import net.minecraft.world.item.CreativeModeTab;
import net.minecraft.world.item.Item;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.entity.BlockEntityType;

/** The registries; ALL lists them in the order their registration events fire: blocks, items, then the rest. */
public class ForgeRegistries {
    public static final List<IForgeRegistry<?>> ALL = new ArrayList<>();

    public static final IForgeRegistry<Block> BLOCKS = make("block");
    public static final IForgeRegistry<Item> ITEMS = make("item");
    public static final IForgeRegistry<BlockEntityType<?>> BLOCK_ENTITY_TYPES = make("block_entity_type");
    public static final IForgeRegistry<EntityType<?>> ENTITY_TYPES = make("entity_type");
    public static final IForgeRegistry<MenuType<?>> MENU_TYPES = make("menu");
    public static final IForgeRegistry<SoundEvent> SOUND_EVENTS = make("sound_event");
    public static final IForgeRegistry<ParticleType<?>> PARTICLE_TYPES = make("particle_type");
    /** Not a Forge registry field; Registries.f_279569_ names it. */
    public static final IForgeRegistry<CreativeModeTab> CREATIVE_MODE_TABS = make("creative_mode_tab");

    private static <V> IForgeRegistry<V> make(String name) {
        IForgeRegistry<V> r = new IForgeRegistry<>(name);
        ALL.add(r);
        return r;
    }
}
