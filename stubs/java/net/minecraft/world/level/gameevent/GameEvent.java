// Stand-in for the game (Minecraft 1.20.1): plain own code written from the mod's calls.
package net.minecraft.world.level.gameevent;

import net.minecraft.world.entity.Entity;
import net.minecraft.world.level.block.state.BlockState;

/** A vibration-type event; the stand-in only names it. */
public class GameEvent {
    public static final GameEvent f_157797_ = new GameEvent("block_place");

    private final String name;

    public GameEvent(String name) {
        this.name = name;
    }

    @Override
    public String toString() {
        return "GameEvent{" + name + "}";
    }

    /** Who caused the event and the state it concerns. */
    public record Context(Entity source, BlockState state) {
        public static Context m_223719_(Entity source, BlockState state) {
            return new Context(source, state);
        }
    }

}
