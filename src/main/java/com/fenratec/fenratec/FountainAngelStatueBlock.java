package com.fenratec.fenratec;

import net.minecraft.core.BlockPos;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.shapes.VoxelShape;

/**
 * The angel statue that sits two cells above a tiered fountain. Breaking it
 * while the fountain is below drops the fountain item (none in creative) and removes the fountain.
 */
public class FountainAngelStatueBlock extends ModFacingBlock {

    public FountainAngelStatueBlock(BlockBehaviour.Properties properties, VoxelShape shape) {
        super(properties, shape);
    }

    @Override
    public void m_5707_(Level level, BlockPos pos, BlockState state, Player player) {
        if (!level.f_46443_) {
            // The fountain sits two cells below this statue.
            BlockPos fountainPos = pos.m_6625_(2);
            if (level.m_8055_(fountainPos).m_60734_() == ModBlocks.TIERED_FOUNTAIN_ANGEL.get()) {
                // The fountain item drops at the statue's position, and the fountain itself goes
                // without drops, so a survival player gets a single item and a creative one none.
                if (!player.m_7500_()) m_49840_(level, pos, new ItemStack(ModBlocks.TIERED_FOUNTAIN_ANGEL.get()));
                level.m_46961_(fountainPos, false);
                // Skips the default handling for the statue.
                return;
            }
        }
        super.m_5707_(level, pos, state, player);
    }
}
