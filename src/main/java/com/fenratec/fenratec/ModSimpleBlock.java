/*
 * Stores one VoxelShape supplied at construction and returns it from two shape overrides. Two
 * other overrides return Shapes.m_83040_(), and the last two return fixed values. None of them
 * reads its state, level, position or context arguments, so every placed copy of a given instance
 * answers identically.
 */
package com.fenratec.fenratec;

import net.minecraft.core.BlockPos;
import net.minecraft.world.level.BlockGetter;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.shapes.CollisionContext;
import net.minecraft.world.phys.shapes.Shapes;
import net.minecraft.world.phys.shapes.VoxelShape;

/**
 * A simple block with no tile entity or special behaviour.
 * The outline and collision shapes are the provided VoxelShape; the other
 * shape queries return an empty shape.
 */
public class ModSimpleBlock extends Block {

    /**
     * One shape for every state of the block; it does not change with any block state property.
     */
    private final VoxelShape shape;

    public ModSimpleBlock(BlockBehaviour.Properties properties, VoxelShape shape) {
        super(properties);
        this.shape = shape;
    }

    @Override public VoxelShape m_5940_(BlockState state, BlockGetter level, BlockPos pos, CollisionContext ctx) { return shape; }
    @Override public VoxelShape m_5939_  (BlockState state, BlockGetter level, BlockPos pos, CollisionContext ctx) { return shape; }
    /**
     * Returns Shapes.m_83040_() for every state and position; m_5909_ below returns the same.
     */
    @Override public VoxelShape m_7952_  (BlockState state, BlockGetter level, BlockPos pos)                       { return Shapes.m_83040_(); }
    @Override public VoxelShape m_5909_   (BlockState state, BlockGetter level, BlockPos pos, CollisionContext ctx) { return Shapes.m_83040_(); }

    /**
     * False for every state.
     */
    @Override public boolean m_7923_(BlockState state) { return false; }
    /**
     * The constant 1.0f, independent of state, level and position.
     */
    @Override public float   m_7749_(BlockState state, BlockGetter level, BlockPos pos) { return 1.0f; }
}
