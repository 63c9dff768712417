// Stand-in for the game (Minecraft 1.20.1): plain own code written from the mod's calls.
package net.minecraft.client.renderer.blockentity;

import net.minecraft.client.gui.Font;
import net.minecraft.world.level.block.entity.BlockEntity;

@FunctionalInterface
public interface BlockEntityRendererProvider<T extends BlockEntity> {
    /** create */
    BlockEntityRenderer<T> m_173570_(Context context);

    class Context {
        private final Font font;

        public Context(Font font) {
            this.font = font;
        }

        /** getFont */
        public Font m_173586_() {
            return font;
        }
    }
}
