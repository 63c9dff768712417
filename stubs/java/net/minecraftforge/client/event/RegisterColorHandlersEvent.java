// Stand-in for Forge: plain own code written from the mod's calls.
package net.minecraftforge.client.event;

import net.minecraft.client.color.block.BlockColor;
import net.minecraft.client.color.block.BlockColors;
import net.minecraft.client.color.item.ItemColor;
import net.minecraft.client.color.item.ItemColors;
import net.minecraftforge.eventbus.api.Event;

/** Posted on the mod bus; the handlers registered are kept in the client's BlockColors and ItemColors. */
public class RegisterColorHandlersEvent extends Event {
    public static class Block extends RegisterColorHandlersEvent {
        private final BlockColors blockColors;

        public Block(BlockColors blockColors) {
            this.blockColors = blockColors;
        }

        public void register(BlockColor color, net.minecraft.world.level.block.Block... blocks) {
            blockColors.m_92589_(color, blocks);
        }
    }

    public static class Item extends RegisterColorHandlersEvent {
        private final ItemColors itemColors;

        public Item(ItemColors itemColors) {
            this.itemColors = itemColors;
        }

        public void register(ItemColor color, net.minecraft.world.item.Item... items) {
            itemColors.m_92689_(color, items);
        }
    }
}
