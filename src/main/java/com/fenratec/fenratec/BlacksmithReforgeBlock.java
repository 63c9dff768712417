/*
 * Implements a three-cell reforging station: a master in the centre and two wing dummies.
 * Right-clicking opens another mod's menu, found by reflection, when that class can be loaded. The
 * constructor slices one set of north-oriented pixel boxes into per-cell shapes. It rotates both
 * the cells and their shapes for each horizontal facing, filling two per-facing tables. Placement,
 * dummy handling and every shape lookup read those tables by the master's FACING. The menu
 * constructor is looked up once and cached in static fields shared by every instance.
 */
package com.fenratec.fenratec;

import io.netty.buffer.Unpooled;

import java.lang.reflect.Constructor;
import java.util.ArrayList;
import java.util.EnumMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.MenuProvider;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.inventory.AbstractContainerMenu;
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
import net.minecraft.world.level.block.state.properties.DirectionProperty;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.shapes.CollisionContext;
import net.minecraft.world.phys.shapes.Shapes;
import net.minecraft.world.phys.shapes.VoxelShape;
import net.minecraftforge.network.NetworkHooks;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * Poste de reforge — multibloc de 3 cellules horizontales : la cellule
 * centrale est le maître, les deux ailes sont des dummies. Ouvre l'écran de
 * reforge de Quality Equipment si ce mod est présent.
 */
public class BlacksmithReforgeBlock extends Block implements MultiblockFurniture {
    public static final DirectionProperty FACING = BlockStateProperties.f_61374_;

    // Boîtes du modèle entier en orientation Nord, en pixels relatifs au maître.
    private static final double[][] BOXES = {
            {2, 0, 0.1, 14, 5, 15.9},
            {14, 0, 0, 23, 2, 16},
            {-7, 0, 0, 2, 2, 16},
            {0, 5, 1, 16, 6, 15},
            {19, 9, 1, 24, 16, 15},
            {-8, 9, 1, -3, 16, 15},
            {-3, 6, -1, 19, 16, 17}
    };

    // Maître + dummies, orientation Nord.
    private static final List<BlockPos> NORTH_CELLS = List.of(
            new BlockPos(0, 0, 0),
            new BlockPos(-1, 0, 0),
            new BlockPos(1, 0, 0));

    /**
     * For each facing, maps every rotated cell offset, the master at the origin included, to that
     * cell's rotated slice. Insertion order follows NORTH_CELLS.
     */
    private final Map<Direction, Map<BlockPos, VoxelShape>> cellShapes = new EnumMap<>(Direction.class);
    /**
     * The same rotated offsets without the origin, that is the two wings, used for the room check
     * and by the dummy helpers.
     */
    private final Map<Direction, List<BlockPos>> dummyOffsets = new EnumMap<>(Direction.class);

    public BlacksmithReforgeBlock(BlockBehaviour.Properties properties) {
        super(properties);
        // Only the four horizontal facings get entries in either table.
        for (Direction f : Direction.Plane.HORIZONTAL) {
            Map<BlockPos, VoxelShape> map = new LinkedHashMap<>();
            List<BlockPos> dummies = new ArrayList<>();
            for (BlockPos cell : NORTH_CELLS) {
                BlockPos rotated = rotateOffset(cell, f);
                // The slice is cut in north coordinates, then rotated. The key comes from
                // rotateOffset and the shape from ModFacingBlock.rotateShape, so both must turn
                // the north layout the same way for a lookup by offset to find that cell's
                // geometry.
                map.put(rotated, ModFacingBlock.rotateShape(sliceForCell(cell), f));
                // The origin is the master, so it stays out of the dummy list while still getting
                // a shape entry.
                if (!rotated.equals(BlockPos.f_121853_)) {
                    dummies.add(rotated);
                }
            }
            cellShapes.put(f, map);
            dummyOffsets.put(f, dummies);
        }
        this.m_49959_(this.f_49792_.m_61090_().m_61124_(FACING, Direction.NORTH));
    }

    // Découpe les boîtes au cube 16³ de la cellule donnée.
    private static VoxelShape sliceForCell(BlockPos cell) {
        // The cell's origin in pixels. Subtracting it moves each box into the cell's own 0..16
        // frame.
        double ox = cell.m_123341_() * 16.0;
        double oy = cell.m_123342_() * 16.0;
        double oz = cell.m_123343_() * 16.0;
        VoxelShape shape = Shapes.m_83040_();
        for (double[] b : BOXES) {
            // Each box is clamped to 0..16 on every axis, and a box that misses the cell leaves a
            // min not below its max and is dropped. Example, cell (-1,0,0), ox = -16: x -7..2
            // becomes 9..16, while x 2..14 becomes 18..16 and is dropped. Box -3..19 with z -1..17
            // becomes x 13..16 with z 0..16.
            double x1 = Math.max(b[0] - ox, 0);
            double y1 = Math.max(b[1] - oy, 0);
            double z1 = Math.max(b[2] - oz, 0);
            double x2 = Math.min(b[3] - ox, 16);
            double y2 = Math.min(b[4] - oy, 16);
            double z2 = Math.min(b[5] - oz, 16);
            if (x1 < x2 && y1 < y2 && z1 < z2) {
                shape = Shapes.m_83110_(shape, Block.m_49796_(x1, y1, z1, x2, y2, z2));
            }
        }
        return shape.m_83296_();
    }

    // Tourne un décalage Nord vers l'orientation donnée.
    private static BlockPos rotateOffset(BlockPos o, Direction f) {
        // Example with the wing (-1,0,0): south gives (1,0,0), west gives (0,0,1) and east gives
        // (0,0,-1). North and any other facing leave it unchanged, and y is never changed.
        int dx = o.m_123341_();
        int dy = o.m_123342_();
        int dz = o.m_123343_();
        return switch (f) {
            case SOUTH -> new BlockPos(-dx, dy, -dz);
            case WEST -> new BlockPos(dz, dy, -dx);
            case EAST -> new BlockPos(-dz, dy, dx);
            default -> new BlockPos(dx, dy, dz);
        };
    }

    @Override
    public @Nullable BlockState m_5573_(BlockPlaceContext context) {
        Level level = context.m_43725_();
        BlockPos pos = context.m_8083_();
        // Regarde le joueur qui pose le bloc.
        Direction facing = context.m_8125_().m_122424_();
        // Uses the precomputed wing offsets for this facing. A null return cancels the placement.
        if (!MultiblockHelper.hasRoom(level, pos, dummyOffsets.get(facing), context)) {
            return null;
        }
        return this.m_49966_().m_61124_(FACING, facing);
    }

    @Override
    public void m_6807_(BlockState state, @NotNull Level level, @NotNull BlockPos pos, BlockState oldState, boolean isMoving) {
        super.m_6807_(state, level, pos, oldState, isMoving);
        // Runs after super, so the wings are placed from the facing of a state already in the
        // world.
        MultiblockHelper.placeDummies(level, pos, this, state);
    }

    @Override
    public void m_6810_(@NotNull BlockState state, @NotNull Level level, @NotNull BlockPos pos,
                        @NotNull BlockState newState, boolean isMoving) {
        super.m_6810_(state, level, pos, newState, isMoving);
        // Another state of this same block keeps the wings. Anything else clears them using the
        // removed state's facing.
        if (newState.m_60734_() == this) return;
        MultiblockHelper.removeDummies(level, pos, this, state);
    }

    @Override
    public @NotNull InteractionResult m_6227_(BlockState state, Level level, @NotNull BlockPos pos,
                                               @NotNull Player player, @NotNull InteractionHand hand, @NotNull BlockHitResult hit) {
        // Opens only for a ServerPlayer while level.f_46443_ is false, and only if the reflected
        // constructor was found. Otherwise nothing opens, but the same result is still returned.
        if (!level.f_46443_ && player instanceof ServerPlayer serverPlayer) {
            Constructor<?> ctor = resolveQeMenuCtor();
            if (ctor != null) {
                // pos is also handed to NetworkHooks.openScreen, which sends it to the client as
                // the menu's extra data.
                NetworkHooks.openScreen(serverPlayer, new MenuProvider() {
                    @Override
                    public @NotNull Component m_5446_() {
                        return Component.m_237115_("block.fenratec.blacksmith_reforge");
                    }

                    @Override
                    public AbstractContainerMenu m_7208_(int id, @NotNull Inventory inv, @NotNull Player p) {
                        try {
                            // Each call builds a fresh buffer holding the master position, to fit
                            // the (int, Inventory, FriendlyByteBuf) signature looked up by
                            // reflection.
                            FriendlyByteBuf buf = new FriendlyByteBuf(Unpooled.buffer()).m_130064_(pos);
                            return (AbstractContainerMenu) ctor.newInstance(id, inv, buf);
                        } catch (Exception e) {
                            // Any reflective failure, including an exception thrown inside that
                            // constructor, yields a null menu instead of propagating.
                            return null;
                        }
                    }
                }, pos);
            }
        }
        return InteractionResult.m_19078_(level.f_46443_);
    }

    // Menu de reforge de Quality Equipment, cherché par nom une seule fois
    // pour ne pas planter si le mod est absent.
    private static @Nullable Constructor<?> qeMenuCtor;
    /**
     * Guards the lookup. qeMenuCtor means something only once this flag is true.
     */
    private static boolean qeLookupDone;

    private static @Nullable Constructor<?> resolveQeMenuCtor() {
        if (!qeLookupDone) {
            // Set before the lookup, so a failed lookup is never retried and later calls return
            // null at once.
            qeLookupDone = true;
            try {
                Class<?> menuClass = Class.forName("net.qualityequipment.world.inventory.ReforgingStationGUIMenu");
                qeMenuCtor = menuClass.getConstructor(int.class, Inventory.class, FriendlyByteBuf.class);
            } catch (Throwable t) {
                qeMenuCtor = null;
            }
        }
        return qeMenuCtor;
    }

    @Override
    public List<BlockPos> getDummyOffsets(BlockState masterState) {
        // The two wing offsets for the facing, in NORTH_CELLS order after rotation.
        return dummyOffsets.get(masterState.m_61143_(FACING));
    }

    @Override
    public VoxelShape getDummyShape(BlockState masterState, BlockPos offset) {
        // An offset with no entry for this facing falls back to a full cube. The origin would
        // return the master's own slice.
        VoxelShape s = cellShapes.get(masterState.m_61143_(FACING)).get(offset);
        return s != null ? s : MultiblockFurniture.fullCube();
    }

    @Override
    public VoxelShape getDummyCollisionShape(BlockState masterState, BlockPos offset) {
        // Collision reuses the drawn slice, so each wing is solid exactly where it is shaped.
        return getDummyShape(masterState, offset);
    }

    @Override
    protected void m_7926_(StateDefinition.Builder<Block, BlockState> builder) {
        builder.m_61104_(FACING);
    }

    /**
     * Both shape overrides return only the master's slice at the origin, not the whole model.
     */
    @Override
    public VoxelShape m_5940_(BlockState state, BlockGetter level, BlockPos pos, CollisionContext context) {
        return cellShapes.get(state.m_61143_(FACING)).get(BlockPos.f_121853_);
    }

    @Override
    public VoxelShape m_5939_(BlockState state, BlockGetter level, BlockPos pos, CollisionContext context) {
        return cellShapes.get(state.m_61143_(FACING)).get(BlockPos.f_121853_);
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
        return 1.0f;
    }

    @Override
    public BlockState m_6843_(BlockState state, Rotation rotation) {
        // Only FACING turns. The wing offsets and shapes follow through the per-facing tables.
        return state.m_61124_(FACING, rotation.m_55954_(state.m_61143_(FACING)));
    }

    @Override
    public BlockState m_6943_(BlockState state, Mirror mirror) {
        return state.m_60717_(mirror.m_54846_(state.m_61143_(FACING)));
    }
}
