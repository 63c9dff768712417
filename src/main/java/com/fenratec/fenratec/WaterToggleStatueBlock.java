package com.fenratec.fenratec;

import java.util.function.Supplier;

import net.minecraft.core.BlockPos;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.BlockGetter;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.HitResult;
import net.minecraft.world.phys.shapes.VoxelShape;

import org.jetbrains.annotations.NotNull;

/**
 * A statue with a dry and a water form, each its own block naming the other as counterpart (see
 * ModBlocks). Use swaps the statue for its counterpart in place, keeping its facing, with a water
 * sound. Only the water forms have items, so a dry statue gives its water form's item.
 */
public class WaterToggleStatueBlock extends ModFacingBlock {

    /**
     * Kept as a supplier, since the counterpart may be registered after this block; it is only
     * resolved on use.
     */
    private final Supplier<Block> counterpart;

    public WaterToggleStatueBlock(BlockBehaviour.Properties properties, VoxelShape shape, Supplier<Block> counterpart) {
        super(properties, shape);
        this.counterpart = counterpart;
    }

    @Override
    public @NotNull InteractionResult m_6227_(@NotNull BlockState state, @NotNull Level level, @NotNull BlockPos pos,
                                              @NotNull Player player, @NotNull InteractionHand hand,
                                              @NotNull BlockHitResult hit) {
        // The swap and its sound happen on the server; the client only reports success.
        if (!level.f_46443_) {
            // Both forms are facing statues sharing FACING, so the facing carries over as is.
            level.m_7731_(pos, counterpart.get().m_49966_().m_61124_(FACING, state.m_61143_(FACING)), 3);
            // The statues' own water sound, played once for the swap.
            level.m_5594_(null, pos, ModSounds.WHALE_STATUE_WATER_AMBIENT.get(), SoundSource.BLOCKS, 1.0F, 1.0F);
        }
        return InteractionResult.m_19078_(level.f_46443_);
    }

    @Override
    public @NotNull ItemStack getCloneItemStack(BlockState state, HitResult target, BlockGetter level,
                                                BlockPos pos, Player player) {
        ItemStack own = super.getCloneItemStack(state, target, level, pos, player);
        // A dry statue has no item of its own; its water form's item stands for it.
        return own.m_41619_() ? new ItemStack(counterpart.get()) : own;
    }
}
