/*
 * Holds no data of its own and gives the forge renderer an entity to draw from, with a render box
 * wide enough for the 2× model.
 */
package com.fenratec.fenratec;

import net.minecraft.core.BlockPos;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.AABB;

import org.jetbrains.annotations.NotNull;

public class BlacksmithForgeBlockEntity extends BlockEntity {

    public BlacksmithForgeBlockEntity(BlockPos pos, BlockState state) {
        super(ModBlockEntities.BLACKSMITH_FORGE.get(), pos, state);
    }

    /** Large box so the scaled model is not culled. */
    @Override
    public @NotNull AABB getRenderBoundingBox() {
        // Starts from the entity's block position and grows the box by 3.0 through m_82400_,
        // covering a model that reaches two blocks below and three above.
        return new AABB(m_58899_()).m_82400_(3.0);
    }
}
