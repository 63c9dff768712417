// Stand-in for the game (Minecraft 1.20.1): plain own code written from the mod's calls.
package net.minecraft.world.item;

import java.util.Optional;

import net.minecraft.core.BlockPos;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.nbt.Tag;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.context.BlockPlaceContext;
import net.minecraft.world.item.context.UseOnContext;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.SoundType;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.StateDefinition;
import net.minecraft.world.level.block.state.properties.Property;
import net.minecraft.world.level.gameevent.GameEvent;

import org.jetbrains.annotations.Nullable;

/** The item of a block; using it on a face places the block the way the game does. */
public class BlockItem extends Item {
    private final Block block;

    public BlockItem(Block block, Properties properties) {
        super(properties);
        this.block = block;
        BY_BLOCK.put(block, this);
    }

    /** getBlock */
    public Block m_40614_() { return block; }

    @Override
    public InteractionResult m_6225_(UseOnContext context) {
        return m_40576_(new BlockPlaceContext(context));
    }

    /** updatePlacementContext: a subclass may move the placement (null refuses it) */
    public @Nullable BlockPlaceContext m_7732_(BlockPlaceContext context) { return context; }

    /**
     * place: the clicked target must be replaceable, the block must give a state for the (possibly
     * moved) placement that survives there; then it is set with flag 11 carrying the stack's
     * BlockStateTag, with the place sound and game event, and one item is used unless the player
     * builds instantly.
     */
    public InteractionResult m_40576_(BlockPlaceContext original) {
        if (!original.m_7059_()) return InteractionResult.FAIL;
        BlockPlaceContext context = m_7732_(original);
        if (context == null) return InteractionResult.FAIL;
        Level level = context.m_43725_();
        BlockPos pos = context.m_8083_();
        BlockState state = block.m_5573_(context);
        if (state == null || !state.m_60710_(level, pos)) return InteractionResult.FAIL;

        ItemStack stack = context.m_43722_();
        state = applyBlockStateTag(state, stack);
        if (!level.m_7731_(pos, state, 11)) return InteractionResult.FAIL;

        Player player = context.m_43723_();
        BlockState placed = level.m_8055_(pos);
        SoundType sound = placed.getSoundType(level, pos, player);
        level.m_5594_(player, pos, sound.m_56777_(), SoundSource.BLOCKS,
                (sound.m_56773_() + 1.0F) / 2.0F, sound.m_56774_() * 0.8F);
        level.m_220407_(GameEvent.f_157797_, pos, GameEvent.Context.m_223719_(player, placed));
        if (player == null || !player.m_150110_().f_35937_) stack.m_41774_(1);
        return InteractionResult.m_19078_(level.f_46443_);
    }

    /** Each BlockStateTag entry that names a property of the block sets that property's value. */
    private static BlockState applyBlockStateTag(BlockState state, ItemStack stack) {
        CompoundTag tag = stack.m_41783_();
        if (tag == null || !tag.m_128425_("BlockStateTag", Tag.TAG_COMPOUND)) return state;
        CompoundTag values = tag.m_128469_("BlockStateTag");
        StateDefinition<Block, BlockState> definition = state.m_60734_().m_49965_();
        for (String key : values.m_128431_()) {
            Property<?> property = definition.m_61081_(key);
            if (property != null) state = withValue(state, property, values.m_128423_(key).m_7916_());
        }
        return state;
    }

    private static <T extends Comparable<T>> BlockState withValue(BlockState state, Property<T> property, String name) {
        Optional<T> value = property.m_6215_(name);
        return value.isPresent() ? state.m_61124_(property, value.get()) : state;
    }
}
