// Stand-in for the game (Minecraft 1.20.1): plain own code written from the mod's calls.
package net.minecraft.world.entity.player;

import java.util.ArrayList;
import java.util.List;
import java.util.OptionalInt;

import net.minecraft.network.chat.Component;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.MenuProvider;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;

import org.jetbrains.annotations.Nullable;

/**
 * A player: its hands are the selected hotbar slot and the offhand of its inventory. The server and
 * the client each have their own player object (ServerPlayer, LocalPlayer).
 */
public class Player extends LivingEntity {
    private final String name;
    private final Inventory inventory = new Inventory(this);
    private final Abilities abilities = new Abilities();
    /** containerMenu: the open menu, null when none */
    public @Nullable AbstractContainerMenu f_36096_;
    /** Plain: every sound this player heard, in order (Level.m_5594_ and m_6330_ append). */
    public final List<SoundEvent> heardSounds = new ArrayList<>();

    public Player(Level level, String name) {
        super(EntityType.PLAYER, level);
        this.name = name;
    }

    /** getInventory */
    public Inventory m_150109_() { return inventory; }
    /** getAbilities */
    public Abilities m_150110_() { return abilities; }
    /** isCreative */
    public boolean m_7500_() { return abilities.f_35937_; }
    /** isSecondaryUseActive: sneaking */
    public boolean m_36341_() { return m_6144_(); }

    @Override
    public ItemStack m_21120_(InteractionHand hand) { return hand == InteractionHand.MAIN_HAND ? m_21205_() : m_21206_(); }
    @Override
    public void m_21008_(InteractionHand hand, ItemStack stack) {
        if (hand == InteractionHand.MAIN_HAND) inventory.f_35974_.set(inventory.f_35977_, stack);
        else inventory.f_35976_.set(0, stack);
    }
    @Override public ItemStack m_21205_() { return inventory.m_36056_(); }
    @Override public ItemStack m_21206_() { return inventory.f_35976_.get(0); }

    /** openMenu: only the server opens menus; see ServerPlayer */
    public OptionalInt m_5893_(@Nullable MenuProvider provider) { return OptionalInt.empty(); }

    /** closeContainer */
    public void m_6915_() {
        if (f_36096_ != null) {
            f_36096_.m_6877_(this);
            f_36096_ = null;
        }
    }

    /** playNotifySound: a sound only this player hears */
    public void m_6330_(SoundEvent sound, SoundSource source, float volume, float pitch) {
        heardSounds.add(sound);
    }

    /** drop: the stack falls at the player's feet as an item entity */
    public @Nullable ItemEntity m_36176_(ItemStack stack, boolean includeThrowerName) {
        if (stack.m_41619_()) return null;
        ItemEntity entity = new ItemEntity(m_9236_(), m_20185_(), m_20186_() + 1.3, m_20189_(), stack.m_41777_());
        stack.m_41764_(0);
        m_9236_().m_7967_(entity);
        return entity;
    }

    /** Sneaking gets off a vehicle; a menu no longer valid closes (both on the server). */
    @Override
    public void m_8119_() {
        super.m_8119_();
        if (m_9236_().f_46443_) return;
        if (m_6144_() && m_20159_()) m_8127_();
        if (f_36096_ != null && !f_36096_.m_6875_(this)) m_6915_();
    }
}
