// Stand-in for the game (Minecraft 1.20.1): plain own code written from the mod's calls.
package net.minecraft.world.level.gameevent;

import net.minecraft.world.entity.Entity;
import net.minecraft.world.level.block.state.BlockState;

/** A vibration-type event; the stand-in only names it. */
public class GameEvent {
    public static final GameEvent f_157797_ = new GameEvent("block_place");
    public static final GameEvent f_157794_ = new GameEvent("block_destroy");
    public static final GameEvent f_157792_ = new GameEvent("block_change");

    private final String name;

    public GameEvent(String name) {
        this.name = name;
    }

    public String m_157821_() {
        return name;
    }

    @Override
    public String toString() {
        return "GameEvent{" + name + "}";
    }

    /** Who caused the event and the state it concerns. */
    public record Context(Entity f_223711_, BlockState f_223712_) {
        public static Context m_223719_(Entity source, BlockState state) {
            return new Context(source, state);
        }

        public static Context m_223717_(Entity source) {
            return new Context(source, null);
        }

        public static Context m_223722_(BlockState state) {
            return new Context(null, state);
        }
    }
}
