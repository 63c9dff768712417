/*
 * Filler block for the extra cells of multi-cell furniture: each cell's block entity stores its
 * master's position, and the shape, support, collision, slowdown and bounce queries look up the
 * block there and, when it implements MultiblockFurniture, ask it about this cell by offset. Use
 * and breaking are forwarded to the master. When a dummy is replaced by another block, a deferred
 * task removes the master if it still claims that cell. Without a master, the queries fall back to
 * a full cube outline, a slightly raised support box, an empty collision shape and no bounce.
 */
package com.fenratec.fenratec;

import java.util.function.Consumer;

import net.minecraft.client.particle.ParticleEngine;
import net.minecraft.core.BlockPos;
import net.minecraft.server.MinecraftServer;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.BlockGetter;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.EntityBlock;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.entity.BlockEntityTicker;
import net.minecraft.world.level.block.entity.BlockEntityType;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.material.MapColor;
import net.minecraft.world.level.material.PushReaction;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.HitResult;
import net.minecraft.world.phys.Vec3;
import net.minecraft.world.phys.shapes.CollisionContext;
import net.minecraft.world.phys.shapes.Shapes;
import net.minecraft.world.phys.shapes.VoxelShape;
import net.minecraftforge.client.extensions.common.IClientBlockExtensions;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * Invisible filler cell for multi-block furniture (bigger than 1x1x1).
 * Routes shapes, interaction and breaking to the master block that owns this cell.
 */
public class MultiblockDummyBlock extends Block implements EntityBlock {

    /**
     * Outline for a cell whose stored master is missing or no longer a MultiblockFurniture.
     */
    private static final VoxelShape DEFAULT_SHAPE = Block.m_49796_(0, 0, 0, 16, 16, 16);

    // Support shape used when no master owns this cell.
    private static final VoxelShape DEFAULT_SUPPORT_SHAPE = Block.m_49796_(0, 0.01, 0, 16, 16, 16);

    public MultiblockDummyBlock() {
        super(BlockBehaviour.Properties.m_284310_()
                .m_284180_(MapColor.f_283808_)
                .m_60913_(1.5F, 6.0F)
                .m_60955_()
                .m_280606_()
                .m_222994_()
                .m_60988_()
                .m_60960_((s, l, p) -> false)
                .m_60924_((s, l, p) -> false)
                .m_60971_((s, l, p) -> false)
                .m_278166_(PushReaction.BLOCK));
    }

    @Nullable
    @Override
    public BlockEntity m_142194_(@NotNull BlockPos pos, @NotNull BlockState state) {
        return new MultiblockDummyBlockEntity(pos, state);
    }

    @Nullable
    @Override
    public <T extends BlockEntity> BlockEntityTicker<T> m_142354_(@NotNull Level level, @NotNull BlockState state,
                                                                  @NotNull BlockEntityType<T> type) {
        // A ticker is handed out only when level.f_46443_ is false and only for the
        // MULTIBLOCK_DUMMY type; the instanceof check still guards the cast per tick.
        if (!level.f_46443_ && type.equals(ModBlockEntities.MULTIBLOCK_DUMMY.get())) {
            return (l, p, s, be) -> {
                if (be instanceof MultiblockDummyBlockEntity dummy) {
                    dummy.serverTick();
                }
            };
        }
        return null;
    }

    @Nullable
    public static BlockPos getMasterPos(BlockGetter level, BlockPos pos) {
        // Null when the position holds no MultiblockDummyBlockEntity; otherwise whatever the block
        // entity stores, which may itself be null.
        return level.m_7702_(pos) instanceof MultiblockDummyBlockEntity be ? be.getMasterPos() : null;
    }

    @Nullable
    private static MultiblockFurniture masterAt(BlockGetter level, @Nullable BlockPos masterPos) {
        if (masterPos == null) return null;
        // A master position whose block no longer implements MultiblockFurniture counts as no
        // master at all.
        return level.m_8055_(masterPos).m_60734_() instanceof MultiblockFurniture mf ? mf : null;
    }

    @Override
    public @NotNull VoxelShape m_5940_(@NotNull BlockState state, @NotNull BlockGetter level, @NotNull BlockPos pos,
                                       @NotNull CollisionContext context) {
        BlockPos master = getMasterPos(level, pos);
        MultiblockFurniture mf = masterAt(level, master);
        // The cell is named to the master by pos.m_121996_(master), the same offset form tested
        // against getDummyOffsets further down, so it has to line up with the keys the master
        // built for its facing.
        return mf != null
                ? mf.getDummyShape(level.m_8055_(master), pos.m_121996_(master))
                : DEFAULT_SHAPE;
    }

    @Override
    public @NotNull VoxelShape m_7947_(@NotNull BlockState state, @NotNull BlockGetter level, @NotNull BlockPos pos) {
        BlockPos master = getMasterPos(level, pos);
        MultiblockFurniture mf = masterAt(level, master);
        return mf != null
                ? mf.getDummySupportShape(level.m_8055_(master), pos.m_121996_(master))
                : DEFAULT_SUPPORT_SHAPE;
    }

    @Override
    public @NotNull VoxelShape m_5939_(@NotNull BlockState state, @NotNull BlockGetter level, @NotNull BlockPos pos,
                                       @NotNull CollisionContext context) {
        BlockPos master = getMasterPos(level, pos);
        MultiblockFurniture mf = masterAt(level, master);
        // Unlike the outline's full-cube fallback, an orphaned dummy gets no collision shape here.
        return mf != null
                ? mf.getDummyCollisionShape(level.m_8055_(master), pos.m_121996_(master))
                : Shapes.m_83040_();
    }

    @Override
    public @NotNull VoxelShape m_7952_(@NotNull BlockState state, @NotNull BlockGetter level, @NotNull BlockPos pos) {
        return Shapes.m_83040_();
    }

    @Override
    public boolean m_7923_(@NotNull BlockState state) {
        return false;
    }

    @Override
    public void m_7892_(@NotNull BlockState state, @NotNull Level level, @NotNull BlockPos pos, @NotNull Entity entity) {
        BlockPos master = getMasterPos(level, pos);
        // A null from dummyStuckSpeed means no slowdown; otherwise the vector goes to the entity
        // together with this dummy's state.
        if (master != null && level.m_8055_(master).m_60734_() instanceof MultiblockFurniture mf) {
            Vec3 slow = mf.dummyStuckSpeed();
            if (slow != null) {
                entity.m_7601_(state, slow);
            }
        }
    }

    // Landing on a bouncy dummy cell halves the fall distance.
    @Override
    public void m_142072_(@NotNull Level level, @NotNull BlockState state, @NotNull BlockPos pos,
                          @NotNull Entity entity, float fallDistance) {
        super.m_142072_(level, state, pos, entity, isBouncy(level, pos) ? fallDistance * 0.5F : fallDistance);
    }

    @Override
    public void m_5548_(@NotNull BlockGetter level, @NotNull Entity entity) {
        // The bounce path needs the entity not to report m_20162_() and the position from
        // entity.m_216999_() to be a bouncy cell.
        if (!entity.m_20162_() && isBouncy(level, entity.m_216999_())) {
            Vec3 motion = entity.m_20184_();
            // Only downward motion is reflected: a vertical speed of -0.5 becomes 0.33 for a
            // LivingEntity and 0.264 for anything else, while horizontal motion is kept.
            if (motion.f_82480_ < 0) {
                entity.m_20334_(motion.f_82479_,
                        -motion.f_82480_ * 0.66D * (entity instanceof LivingEntity ? 1.0D : 0.8D),
                        motion.f_82481_);
            }
        } else {
            // Non-bouncy cells and entities reporting m_20162_() get Block's default handling.
            super.m_5548_(level, entity);
        }
    }

    /**
     * False without a master, so an orphaned dummy never bounces.
     */
    private static boolean isBouncy(BlockGetter level, BlockPos pos) {
        BlockPos master = getMasterPos(level, pos);
        MultiblockFurniture mf = masterAt(level, master);
        return mf != null && mf.isDummyBouncy(level.m_8055_(master), pos.m_121996_(master));
    }

    @Override
    public @NotNull ItemStack getCloneItemStack(@NotNull BlockState state, @NotNull HitResult target,
                                                @NotNull BlockGetter level, @NotNull BlockPos pos,
                                                @NotNull Player player) {
        BlockPos master = getMasterPos(level, pos);
        if (master != null) {
            BlockState masterState = level.m_8055_(master);
            // Skipped when masterState.m_60795_() is true or the master position holds another
            // dummy, so the lookup never chains from one dummy into another.
            if (!masterState.m_60795_() && !(masterState.m_60734_() instanceof MultiblockDummyBlock)) {
                return masterState.getCloneItemStack(target, level, master, player);
            }
        }
        return super.getCloneItemStack(state, target, level, pos, player);
    }

    @Override
    public @NotNull InteractionResult m_6227_(@NotNull BlockState state, @NotNull Level level, @NotNull BlockPos pos,
                                              @NotNull Player player, @NotNull InteractionHand hand,
                                              @NotNull BlockHitResult hit) {
        BlockPos master = getMasterPos(level, pos);
        if (master != null && level.m_8055_(master).m_60734_() instanceof MultiblockFurniture) {
            BlockState masterState = level.m_8055_(master);
            // Only the position is swapped for the master's; the other fields of the original hit
            // are kept, so the master handles the click as one on its own block.
            BlockHitResult atMaster = new BlockHitResult(hit.m_82450_(), hit.m_82434_(), master, hit.m_82436_());
            return masterState.m_60664_(level, player, hand, atMaster);
        }
        // With no master the click is passed on unhandled.
        return InteractionResult.PASS;
    }

    @Override
    public void m_5707_(@NotNull Level level, @NotNull BlockPos pos, @NotNull BlockState state, @NotNull Player player) {
        // Only on the server, and only when the master still lists this cell among its dummy
        // offsets, is the master destroyed, with !player.m_7500_() as the second argument; super
        // runs in every case.
        if (!level.f_46443_) {
            BlockPos master = getMasterPos(level, pos);
            if (master != null && level.m_8055_(master).m_60734_() instanceof MultiblockFurniture mf
                    && mf.getDummyOffsets(level.m_8055_(master)).contains(pos.m_121996_(master))) {
                level.m_46953_(master, !player.m_7500_(), player);
            }
        }
        super.m_5707_(level, pos, state, player);
    }

    @Override
    public void m_6810_(@NotNull BlockState state, @NotNull Level level, @NotNull BlockPos pos,
                        @NotNull BlockState newState, boolean isMoving) {
        // Capture the owning master before the block entity is torn down, so a broken dummy
        // takes the whole multiblock with it.
        BlockPos master = newState.m_60734_() != this ? getMasterPos(level, pos) : null;
        BlockPos cell = pos.m_7949_(); // immutable copy for the deferred task
        super.m_6810_(state, level, pos, newState, isMoving);

        if (master != null && !level.f_46443_) {
            // Deferred, so a cell that is refilled with a dummy right away leaves the furniture alone.
            MinecraftServer server = level.m_7654_();
            // Runs the teardown at once when level.m_7654_() gives no server, instead of queuing
            // it.
            if (server == null) {
                tearDownMaster(level, cell, master);
            } else {
                server.execute(() -> tearDownMaster(level, cell, master));
            }
        }
    }

    private static void tearDownMaster(Level level, BlockPos cell, BlockPos master) {
        // Reads the cell's current block rather than the state seen at removal, since the world
        // may have changed before this task runs.
        if (level.m_8055_(cell).m_60734_() instanceof MultiblockDummyBlock) return;
        // Only remove a master that still claims this cell as one of its dummies.
        BlockState masterState = level.m_8055_(master);
        if (!(masterState.m_60734_() instanceof MultiblockFurniture mf)) return;
        if (mf.getDummyOffsets(masterState).contains(cell.m_121996_(master))) {
            // For a MultiCellFurnitureBlock master, this removal in turn calls
            // MultiblockHelper.removeDummies for its remaining cells.
            level.m_7471_(master, false);
        }
    }

    @Override
    public void initializeClient(@NotNull Consumer<IClientBlockExtensions> consumer) {
        consumer.accept(new IClientBlockExtensions() {
            @Override
            public boolean addHitEffects(@NotNull BlockState state, @NotNull Level level, @NotNull HitResult target,
                                         @NotNull ParticleEngine engine) {
                // Hit particles are spawned at the master's position with the hit's direction, and
                // skipped when the master's m_60808_ shape reports m_83281_().
                if (target instanceof BlockHitResult bhr) {
                    BlockPos master = getMasterPos(level, bhr.m_82425_());
                    if (master != null && !level.m_8055_(master).m_60808_(level, master).m_83281_()) {
                        engine.m_107367_(master, bhr.m_82434_());
                    }
                }
                // Returns true even when nothing was spawned, so the dummy's own default hit
                // effects are never used.
                return true;
            }

            @Override
            public boolean addDestroyEffects(@NotNull BlockState state, @NotNull Level level, @NotNull BlockPos pos,
                                             @NotNull ParticleEngine engine) {
                BlockPos master = getMasterPos(level, pos);
                if (master != null) {
                    // Breaking a cell spawns particles at the dummy's position but with the
                    // master's block state, so they look like the master block.
                    engine.m_107355_(pos, level.m_8055_(master));
                }
                return true;
            }
        });
    }
}
