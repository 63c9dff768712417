package com.fenratec.fenratec;

import java.util.List;

import net.minecraft.core.BlockPos;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.Vec3;
import net.minecraft.world.phys.shapes.Shapes;
import net.minecraft.world.phys.shapes.VoxelShape;

import org.jetbrains.annotations.Nullable;

/**
 * Implemented by the master block of every multi-cell piece. The dummy cells ask their master
 * through these methods, passing their offset from the master (cell minus master), so a master
 * answers for all of its cells from its own state.
 */
public interface MultiblockFurniture {

    /**
     * Offsets of the cells that get dummies for this state, already turned to its facing. The
     * master's own cell (0,0,0) is never listed.
     */
    List<BlockPos> getDummyOffsets(BlockState masterState);

    /** Outline of the dummy cell at the given offset. */
    VoxelShape getDummyShape(BlockState masterState, BlockPos offset);

    VoxelShape getDummyCollisionShape(BlockState masterState, BlockPos offset);

    /**
     * What the dummy offers to blocks leaning on it. The collision shape serves unless a master
     * needs something thinner (market props keep only their floor layer).
     */
    default VoxelShape getDummySupportShape(BlockState masterState, BlockPos offset) {
        return getDummyCollisionShape(masterState, offset);
    }

    /** True asks the client to draw no selection outline on the master or its dummies. */
    default boolean hideSelectionOutline() {
        return false;
    }

    /**
     * Movement multiplier for entities inside a dummy cell. A null speed from the master means
     * entities inside are not slowed.
     */
    @Nullable
    default Vec3 dummyStuckSpeed() {
        return null;
    }

    /** True makes landing on that dummy cell halve the fall and bounce, see MultiblockDummyBlock. */
    default boolean isDummyBouncy(BlockState masterState, BlockPos offset) {
        return false;
    }

    static VoxelShape fullCube() {
        return Shapes.m_83144_();
    }

    static VoxelShape empty() {
        return Shapes.m_83040_();
    }
}
