package com.fenratec.fenratec;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.core.BlockPos;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.item.context.BlockPlaceContext;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraftforge.network.PacketDistributor;

/**
 * Shared placement and removal steps for multi-cell furniture. Offsets are always relative to the
 * master and already turned to its facing, as {@link MultiblockFurniture#getDummyOffsets} gives
 * them.
 */
public final class MultiblockHelper {

    private MultiblockHelper() {}

    /**
     * True when every origin + offset cell can be replaced by this placement. Otherwise every
     * blocked cell, not just the first, is reported to the placer, and the result is false.
     */
    public static boolean hasRoom(Level level, BlockPos origin, List<BlockPos> offsets, BlockPlaceContext context) {
        List<BlockPos> blocked = new ArrayList<>();
        // The origin too: a lifted item (ShelfItem, BlacksmithFurnaceItem) moves it off the clicked cell.
        if (!level.m_8055_(origin).m_60629_(context)) blocked.add(origin);
        for (BlockPos offset : offsets) {
            BlockPos cell = origin.m_121955_(offset);
            if (!level.m_8055_(cell).m_60629_(context)) blocked.add(cell);
        }
        if (blocked.isEmpty()) return true;
        warn(level, context, blocked);
        return false;
    }

    /**
     * Tells the placing player which cells are in the way: a red outline on those cells (see
     * BlockedCellsRenderer) and the "more space" sound.
     */
    public static void warn(Level level, BlockPlaceContext context, List<BlockPos> blocked) {
        // The client runs the same placement check; only the server answers, so the player gets
        // one outline and one sound per attempt. No player (a dispenser, say) means no one to tell.
        if (level.f_46443_ || !(context.m_43723_() instanceof ServerPlayer player)) return;
        ModNetwork.CHANNEL.send(PacketDistributor.PLAYER.with(() -> player), new BlockedCellsPacket(blocked));
        // Played to the placer alone; nearby players did not try anything.
        player.m_6330_(ModSounds.MORE_SPACE_REQUIRED.get(), SoundSource.BLOCKS, 1.0F, 1.0F);
    }

    /** Fills each offset cell with a dummy whose block entity points back at the master. */
    public static void placeDummies(Level level, BlockPos master, MultiblockFurniture furniture, BlockState masterState) {
        // The server owns the dummies; the cells and their master links reach the client through
        // block updates.
        if (level.f_46443_) return;
        BlockState dummy = ModBlocks.MULTIBLOCK_DUMMY.get().m_49966_();
        BlockPos masterPos = master.m_7949_();
        for (BlockPos offset : furniture.getDummyOffsets(masterState)) {
            BlockPos cell = masterPos.m_121955_(offset);
            level.m_7731_(cell, dummy, 3);
            // The link is set right after the block, before the dummy's first tick, which would
            // otherwise remove a dummy without master.
            if (level.m_7702_(cell) instanceof MultiblockDummyBlockEntity be) {
                be.setMasterPos(masterPos);
            }
        }
    }

    /**
     * Removes, without drops, each offset cell that is still a dummy of this master. A cell since
     * taken by another block, or by a dummy of other furniture, is left alone.
     */
    public static void removeDummies(Level level, BlockPos master, MultiblockFurniture furniture, BlockState masterState) {
        if (level.f_46443_) return;
        for (BlockPos offset : furniture.getDummyOffsets(masterState)) {
            BlockPos cell = master.m_121955_(offset);
            if (level.m_8055_(cell).m_60734_() instanceof MultiblockDummyBlock
                    && master.equals(MultiblockDummyBlock.getMasterPos(level, cell))) {
                level.m_7471_(cell, false);
            }
        }
    }
}
