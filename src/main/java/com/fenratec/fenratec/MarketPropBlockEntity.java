package com.fenratec.fenratec;

import net.minecraft.core.BlockPos;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.entity.BlockEntityType;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.AABB;

import org.jetbrains.annotations.NotNull;

/**
 * Scaled market props can span several cells, so the master carries a bounding box around the
 * model instead of the often one-block selection shape.
 */
public class MarketPropBlockEntity extends BlockEntity {

    public MarketPropBlockEntity(BlockPos pos, BlockState state) {
        super(ModBlockEntities.MARKET_PROP.get(), pos, state);
    }

    @Override
    public @NotNull AABB getRenderBoundingBox() {
        // Falls back to 6 blocks when the state is not a market prop.
        double r = m_58900_().m_60734_() instanceof MarketPropBlock prop ? prop.getRenderRadius() : 6.0D;
        // The master's one-block cell grown by r on every side. For example, r = 3 gives a 7 by 7
        // by 7 box.
        return new AABB(m_58899_()).m_82400_(r);
    }
}
