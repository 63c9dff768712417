// Stand-in for the game (Minecraft 1.20.1): plain own code written from the mod's calls.
package net.minecraft.client.resources.model;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.client.renderer.block.model.BakedQuad;
import net.minecraft.core.Direction;
import net.minecraft.util.RandomSource;
import net.minecraft.world.level.block.state.BlockState;

/**
 * Host-only stand-in for an item's model: a unit cube (0..1) whose six quads carry tint index 1.
 * The quads are bound to no side, so they come with side null and never twice.
 */
public class CubeModel implements BakedModel {
    private final List<BakedQuad> quads = new ArrayList<>();
    /** Host-only: the item this model stands for. */
    public final Object owner;

    public CubeModel(Object owner) {
        this.owner = owner;
        // Corners (bits x, y, z of 0..7) of each face, counter-clockwise seen from outside.
        int[][] faces = {{0, 1, 5, 4}, {2, 6, 7, 3}, {1, 0, 2, 3}, {4, 5, 7, 6}, {0, 4, 6, 2}, {5, 1, 3, 7}};
        Direction[] dirs = {Direction.DOWN, Direction.UP, Direction.NORTH, Direction.SOUTH, Direction.WEST, Direction.EAST};
        for (int f = 0; f < 6; f++) {
            int[] data = new int[4 * BakedQuad.STRIDE];
            for (int i = 0; i < 4; i++) {
                int o = i * BakedQuad.STRIDE, c = faces[f][i];
                data[o] = Float.floatToRawIntBits(c & 1);
                data[o + 1] = Float.floatToRawIntBits(c >> 1 & 1);
                data[o + 2] = Float.floatToRawIntBits(c >> 2 & 1);
                data[o + 3] = -1;
                data[o + 4] = Float.floatToRawIntBits(i == 1 || i == 2 ? 1 : 0);
                data[o + 5] = Float.floatToRawIntBits(i < 2 ? 1 : 0);
            }
            quads.add(new BakedQuad(data, 1, dirs[f]));
        }
    }

    @Override
    public List<BakedQuad> m_213637_(BlockState state, Direction side, RandomSource rand) {
        return side == null ? List.copyOf(quads) : List.of();
    }
}
