/*
 * Represents the upper cell of the mega blast furnace, which the master places two cells above
 * itself with the same FACING value. Its outline and collision shape both come from
 * MegaBlastFurnaceBlock.topShape, so it matches the master's box spec sliced to this cell. Removal
 * is linked both ways: losing this block destroys the master found through masterPos, and the
 * master removes this block in turn.
 */
package com.fenratec.fenratec;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.BlockGetter;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Mirror;
import net.minecraft.world.level.block.Rotation;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.StateDefinition;
import net.minecraft.world.level.block.state.properties.BlockStateProperties;
import net.minecraft.world.level.block.state.properties.DirectionProperty;
import net.minecraft.world.phys.shapes.CollisionContext;
import net.minecraft.world.phys.shapes.Shapes;
import net.minecraft.world.phys.shapes.VoxelShape;

import org.jetbrains.annotations.NotNull;

/**
 * The top block of the {@link MegaBlastFurnaceBlock}. Breaking or removing it
 * also removes the master furnace.
 */
public class MegaBlastFurnaceTopBlock extends Block {

    public static final DirectionProperty FACING = BlockStateProperties.f_61374_;

    public MegaBlastFurnaceTopBlock(BlockBehaviour.Properties properties) {
        super(properties);
        this.m_49959_(this.f_49792_.m_61090_().m_61124_(FACING, Direction.NORTH));
    }

    /** The master furnace's origin: this block sits at rotate(TOP_OFFSET) from master. */
    public static BlockPos masterPos(BlockPos top, Direction facing) {
        // TOP_OFFSET has no x or z part, so every facing rotates it to (0,2,0); a top at (10,66,5)
        // gives a master at (10,64,5).
        return top.m_121996_(MegaBlastFurnaceBlock.rotateOffset(MegaBlastFurnaceBlock.TOP_OFFSET, facing));
    }

    @Override
    public void m_5707_(@NotNull Level level, @NotNull BlockPos pos, @NotNull BlockState state, @NotNull Player player) {
        // The master is destroyed only on the server, and only if that cell still holds a mega
        // blast furnace; it drops items only when player.m_7500_() is false.
        if (!level.f_46443_) {
            BlockPos master = masterPos(pos, state.m_61143_(FACING));
            if (level.m_8055_(master).m_60734_() instanceof MegaBlastFurnaceBlock) {
                level.m_46953_(master, !player.m_7500_(), player);
            }
        }
        super.m_5707_(level, pos, state, player);
    }

    /** Removing this block in any other way also removes the master. */
    @Override
    public void m_6810_(@NotNull BlockState state, @NotNull Level level, @NotNull BlockPos pos, @NotNull BlockState newState, boolean isMoving) {
        super.m_6810_(state, level, pos, newState, isMoving);
        // A switch to another state of this same block, such as a new FACING, is not a removal and
        // must not take the master with it.
        if (newState.m_60734_() == this) return;
        BlockPos master = masterPos(pos, state.m_61143_(FACING));
        if (level.m_8055_(master).m_60734_() instanceof MegaBlastFurnaceBlock) {
            level.m_46961_(master, false);
        }
    }

    @Override
    protected void m_7926_(StateDefinition.Builder<Block, BlockState> builder) {
        // FACING must be registered here, because the constructor, rotate and mirror all set it on
        // this block's states.
        builder.m_61104_(FACING);
    }

    @Override
    @SuppressWarnings("deprecation")
    public VoxelShape m_5940_(BlockState state, BlockGetter level, BlockPos pos, CollisionContext context) {
        // The slice keeps the upper body from y 0 to 12 over the whole cell and the exhaust head
        // from y 12 to 16, x 1 to 15, z 9 to 16 (north spec); the lower body and ledge end below
        // this cell.
        return MegaBlastFurnaceBlock.topShape(state.m_61143_(FACING));
    }

    @Override
    @SuppressWarnings("deprecation")
    public VoxelShape m_5939_(BlockState state, BlockGetter level, BlockPos pos, CollisionContext context) {
        return MegaBlastFurnaceBlock.topShape(state.m_61143_(FACING));
    }

    @Override
    @SuppressWarnings("deprecation")
    public VoxelShape m_7952_(BlockState state, BlockGetter level, BlockPos pos) { return Shapes.m_83040_(); }

    @Override
    public boolean m_7923_(BlockState state) { return false; }

    @Override
    @SuppressWarnings("deprecation")
    public float m_7749_(BlockState state, BlockGetter level, BlockPos pos) { return 1.0F; }

    @Override
    public BlockState m_6843_(BlockState state, Rotation rotation) {
        return state.m_61124_(FACING, rotation.m_55954_(state.m_61143_(FACING)));
    }

    @Override
    @SuppressWarnings("deprecation")
    public BlockState m_6943_(BlockState state, Mirror mirror) {
        return state.m_60717_(mirror.m_54846_(state.m_61143_(FACING)));
    }
}
