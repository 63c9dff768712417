/*
 * Provides a single-cell anvil that opens an AnvilMenu bound to its own position when used. The
 * outline and collision shapes come from one north box, looked up per FACING. The HAMMER property
 * is registered with the state, but this class only ever sets it to false.
 */
package com.fenratec.fenratec;

import java.util.Map;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.network.chat.Component;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.SimpleMenuProvider;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.inventory.AnvilMenu;
import net.minecraft.world.item.context.BlockPlaceContext;
import net.minecraft.world.level.BlockGetter;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Mirror;
import net.minecraft.world.level.block.Rotation;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.StateDefinition;
import net.minecraft.world.level.block.state.properties.BlockStateProperties;
import net.minecraft.world.level.block.state.properties.BooleanProperty;
import net.minecraft.world.level.block.state.properties.DirectionProperty;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.shapes.CollisionContext;
import net.minecraft.world.phys.shapes.Shapes;
import net.minecraft.world.phys.shapes.VoxelShape;

import org.jetbrains.annotations.NotNull;

/**
 * Blacksmith's Anvil: a functional anvil that opens the vanilla anvil repair
 * menu. The 'hammer' blockstate property is always false on placement.
 */
public class BlacksmithAnvilBlock extends Block {
    public static final DirectionProperty FACING = BlockStateProperties.f_61374_;
    /**
     * Kept in the block state, but nothing here sets it to true.
     */
    public static final BooleanProperty HAMMER = BooleanProperty.m_61465_("hammer");

    /**
     * Built from a north box 16 wide, 14 tall and 12 deep (z 2..14) and read by FACING.
     */
    private final Map<Direction, VoxelShape> shapes = ModFacingBlock.makeRotatedShapes(
            Block.m_49796_(0, 0, 2, 16, 14, 14)
    );

    public BlacksmithAnvilBlock(BlockBehaviour.Properties properties) {
        super(properties);
        this.m_49959_(this.f_49792_.m_61090_()
                .m_61124_(FACING, Direction.NORTH)
                .m_61124_(HAMMER, false));
    }

    @Override
    public BlockState m_5573_(BlockPlaceContext context) {
        // HAMMER is reset to false on every placement. The facing is derived from the context's
        // horizontal direction.
        return this.m_49966_()
                .m_61124_(FACING, context.m_8125_().m_122424_())
                .m_61124_(HAMMER, false);
    }

    @Override
    @NotNull
    public InteractionResult m_6227_(BlockState state, Level level, @NotNull BlockPos pos,
                                     @NotNull Player player, @NotNull InteractionHand hand,
                                     @NotNull BlockHitResult hit) {
        // The menu opens only when level.f_46443_ is false. The result is built from that same
        // flag, so both sides answer the click.
        if (!level.f_46443_) {
            // FurnitureMenus.access(level, pos) ties the menu to this block's position. Its title
            // uses the translation key container.repair.
            player.m_5893_(new SimpleMenuProvider(
                    (id, inv, p) -> new AnvilMenu(id, inv, FurnitureMenus.access(level, pos)),
                    Component.m_237115_("container.repair")
            ));
        }
        return InteractionResult.m_19078_(level.f_46443_);
    }

    @Override
    protected void m_7926_(StateDefinition.Builder<Block, BlockState> builder) {
        // Both properties must be registered here, or the default and placement states could not
        // set them.
        builder.m_61104_(FACING, HAMMER);
    }

    @Override
    public VoxelShape m_5940_(BlockState state, BlockGetter level, BlockPos pos, CollisionContext context) {
        // Outline and collision both read the same per-facing shape.
        return shapes.get(state.m_61143_(FACING));
    }

    @Override
    public VoxelShape m_5939_(BlockState state, BlockGetter level, BlockPos pos, CollisionContext context) {
        return shapes.get(state.m_61143_(FACING));
    }

    @Override
    public VoxelShape m_7952_(BlockState state, BlockGetter level, BlockPos pos) {
        return Shapes.m_83040_();
    }

    @Override
    public boolean m_7923_(BlockState state) {
        return false;
    }

    @Override
    public float m_7749_(BlockState state, BlockGetter level, BlockPos pos) {
        return 1.0F;
    }

    @Override
    public BlockState m_6843_(BlockState state, Rotation rotation) {
        return state.m_61124_(FACING, rotation.m_55954_(state.m_61143_(FACING)));
    }

    @Override
    public BlockState m_6943_(BlockState state, Mirror mirror) {
        return state.m_60717_(mirror.m_54846_(state.m_61143_(FACING)));
    }
}
