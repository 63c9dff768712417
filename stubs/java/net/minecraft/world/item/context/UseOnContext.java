// Stand-in for the game (Minecraft 1.20.1): plain own code written from the mod's calls.
package net.minecraft.world.item.context;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.Vec3;

import org.jetbrains.annotations.Nullable;

/** A use of an item on a block face: who, with which hand and stack, where. */
public class UseOnContext {
    private final @Nullable Player player;
    private final InteractionHand hand;
    private final BlockHitResult hitResult;
    private final Level level;
    private final ItemStack itemStack;

    public UseOnContext(Player player, InteractionHand hand, BlockHitResult hit) {
        this(player.m_9236_(), player, hand, player.m_21120_(hand), hit);
    }

    public UseOnContext(Level level, @Nullable Player player, InteractionHand hand, ItemStack stack, BlockHitResult hit) {
        this.player = player;
        this.hand = hand;
        this.hitResult = hit;
        this.level = level;
        this.itemStack = stack;
    }

    /** getHitResult */
    protected final BlockHitResult m_43718_() { return hitResult; }
    /** getClickedPos: the block that was clicked */
    public BlockPos m_8083_() { return hitResult.m_82425_(); }
    /** getClickedFace */
    public Direction m_43719_() { return hitResult.m_82434_(); }
    /** getItemInHand */
    public ItemStack m_43722_() { return itemStack; }
    /** getPlayer */
    public @Nullable Player m_43723_() { return player; }
    /** getHand */
    public InteractionHand m_43724_() { return hand; }
    /** getLevel */
    public Level m_43725_() { return level; }
    /** getHorizontalDirection: the way the player looks, north with no player */
    public Direction m_8125_() { return player == null ? Direction.NORTH : player.m_6350_(); }
}
