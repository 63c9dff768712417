// Stand-in for the game (Minecraft 1.20.1): plain own code written from the mod's calls.
package net.minecraft.client.renderer;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import com.mojang.blaze3d.vertex.BufferBuilder;
import com.mojang.blaze3d.vertex.VertexConsumer;

public interface MultiBufferSource {
    /** getBuffer */
    VertexConsumer m_6299_(RenderType type);

    /** Hands out one recording BufferBuilder per render type; keeps what was drawn until clear(). */
    class BufferSource implements MultiBufferSource {
        private final Map<RenderType, BufferBuilder> builders = new LinkedHashMap<>();
        /** Host-only: render types in the order their batches were ended. */
        public final List<RenderType> endedBatches = new ArrayList<>();
        /** Host-only: added to every recorded position (the frame's camera position). */
        public double offsetX, offsetY, offsetZ;

        public VertexConsumer m_6299_(RenderType type) {
            BufferBuilder b = builders.computeIfAbsent(type, t -> new BufferBuilder());
            b.offsetX = offsetX;
            b.offsetY = offsetY;
            b.offsetZ = offsetZ;
            return b;
        }

        /** endBatch for one type, for every type */
        public void m_109912_(RenderType type) {
            endedBatches.add(type);
        }

        public void m_109911_() {
            endedBatches.addAll(builders.keySet());
        }

        /** Host-only: the vertices drawn into one render type (world coordinates). */
        public List<BufferBuilder.Vertex> vertices(RenderType type) {
            BufferBuilder b = builders.get(type);
            return b == null ? List.of() : List.copyOf(b.vertices);
        }

        /** Host-only: forget everything drawn. */
        public void clear() {
            builders.clear();
            endedBatches.clear();
        }
    }
}
