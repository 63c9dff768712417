// Stand-in for the game (Minecraft 1.20.1): plain own code written from the mod's calls.
package net.minecraft.client.resources.model;

import java.util.List;

import net.minecraft.client.renderer.block.model.BakedQuad;
import net.minecraft.core.Direction;
import net.minecraft.util.RandomSource;
import net.minecraft.world.level.block.state.BlockState;

public interface BakedModel {
    /** getQuads: the quads facing the given side; null asks for the quads bound to no side. */
    List<BakedQuad> m_213637_(BlockState state, Direction side, RandomSource rand);
}
