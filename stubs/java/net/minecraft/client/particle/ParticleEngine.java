// Stand-in for the game (Minecraft 1.20.1): plain own code written from the mod's calls.
package net.minecraft.client.particle;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.world.level.block.state.BlockState;

/** Block particles are recorded, not drawn. */
public class ParticleEngine {
    /** Host-only: "crack" (hit particles on a face) or "destroy" (break particles of a state) at a position. */
    public record Effect(String kind, BlockPos pos, Direction face, BlockState state) {
    }

    /** Host-only: the effects made, in order. */
    public final List<Effect> effects = new ArrayList<>();

    /** crack: hit particles on a block's face */
    public void m_107367_(BlockPos pos, Direction face) {
        effects.add(new Effect("crack", pos, face, null));
    }

    /** destroy: break particles at a position, looking like the given state */
    public void m_107355_(BlockPos pos, BlockState state) {
        effects.add(new Effect("destroy", pos, null, state));
    }
}
