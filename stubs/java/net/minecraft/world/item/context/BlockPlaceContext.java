// Stand-in for the game (Minecraft 1.20.1): plain own code written from the mod's calls.
package net.minecraft.world.item.context;

import net.minecraft.core.BlockPos;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.BlockHitResult;

import org.jetbrains.annotations.Nullable;

/**
 * A use that places a block: into the clicked block when that one can be replaced (grass, air),
 * else into the neighbour on the clicked face.
 */
public class BlockPlaceContext extends UseOnContext {
    private final BlockPos relativePos;
    protected boolean f_43628_ = true;

    public BlockPlaceContext(Player player, InteractionHand hand, ItemStack stack, BlockHitResult hit) {
        this(player.m_9236_(), player, hand, stack, hit);
    }

    /** From a use; also the copy of another place context (its overrides are not carried over). */
    public BlockPlaceContext(UseOnContext context) {
        this(context.m_43725_(), context.m_43723_(), context.m_43724_(), context.m_43722_(), context.m_43718_());
    }

    protected BlockPlaceContext(Level level, @Nullable Player player, InteractionHand hand, ItemStack stack, BlockHitResult hit) {
        super(level, player, hand, stack, hit);
        this.relativePos = hit.m_82425_().m_121945_(hit.m_82434_());
        this.f_43628_ = level.m_8055_(hit.m_82425_()).m_60629_(this);
    }

    /** getClickedPos: where the block goes */
    @Override
    public BlockPos m_8083_() { return f_43628_ ? super.m_8083_() : relativePos; }

    /** canPlace: the target cell can be replaced by this placement */
    public boolean m_7059_() {
        return f_43628_ || m_43725_().m_8055_(m_8083_()).m_60629_(this);
    }

}
