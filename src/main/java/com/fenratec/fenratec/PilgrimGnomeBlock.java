package com.fenratec.fenratec;

import net.minecraft.core.BlockPos;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.DyeColor;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.StateDefinition;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.shapes.Shapes;
import net.minecraft.world.phys.shapes.VoxelShape;

import org.jetbrains.annotations.NotNull;

/**
 * A small pilgrim garden gnome, one cell, facing the placer. Its coat takes the dye colour.
 *
 * <p>Use with dye in hand colours it; any other use does nothing.
 */
public class PilgrimGnomeBlock extends ModFacingBlock {

    /**
     * Body, then the tall hat on top, in pixels; together 16 high, so the gnome stays in one cell.
     */
    private static final VoxelShape SHAPE = Shapes.m_83110_(
            Block.m_49796_(4, 0, 5, 12, 9, 11),
            Block.m_49796_(5, 9, 5.5, 11, 16, 10.5));

    public PilgrimGnomeBlock(BlockBehaviour.Properties properties) {
        super(properties, SHAPE);
        // White by default; COLOR is added in m_7926_, so it can be set here.
        this.m_49959_(this.m_49966_().m_61124_(FurnitureDye.COLOR, DyeColor.WHITE));
    }

    @Override
    protected void m_7926_(StateDefinition.Builder<Block, BlockState> builder) {
        // The super call keeps FACING; COLOR goes on top of it.
        super.m_7926_(builder);
        builder.m_61104_(FurnitureDye.COLOR);
    }

    @Override
    public @NotNull InteractionResult m_6227_(@NotNull BlockState state, @NotNull Level level, @NotNull BlockPos pos,
                                              @NotNull Player player, @NotNull InteractionHand hand,
                                              @NotNull BlockHitResult hit) {
        // Only dyeing does anything here; PASS lets the held item act.
        return FurnitureDye.apply(level, pos, state, player, hand);
    }
}
