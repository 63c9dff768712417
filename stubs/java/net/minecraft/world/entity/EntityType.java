// Stand-in for the game (Minecraft 1.20.1): plain own code written from the mod's calls.
package net.minecraft.world.entity;

import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;

import org.jetbrains.annotations.Nullable;

/** A kind of entity: its factory and its box size. */
public class EntityType<T extends Entity> {
    public static final EntityType<Player> PLAYER = Builder.<Player>m_20710_(MobCategory.MISC).m_20699_(0.6F, 1.8F).m_20712_("player");
    public static final EntityType<ItemEntity> ITEM = Builder.<ItemEntity>m_20710_(MobCategory.MISC).m_20699_(0.25F, 0.25F).m_20712_("item");

    private final @Nullable EntityFactory<T> factory;
    private final MobCategory category;
    private final float width, height;
    /** Plain: what the builder was given, for read-outs. */
    public final String id;
    public final int trackingRange, updateInterval;
    public final boolean summonable, saveable;

    private EntityType(Builder<T> b, String id) {
        this.factory = b.factory;
        this.category = b.category;
        this.width = b.width;
        this.height = b.height;
        this.id = id;
        this.trackingRange = b.trackingRange;
        this.updateInterval = b.updateInterval;
        this.summonable = b.summonable;
        this.saveable = b.saveable;
    }

    /** getWidth */
    public float m_20678_() { return width; }
    /** getHeight */
    public float m_20679_() { return height; }

    @Override public String toString() { return "EntityType[" + id + "]"; }

    @FunctionalInterface
    public interface EntityFactory<T extends Entity> {
        T create(EntityType<T> type, Level level);
    }

    public static class Builder<T extends Entity> {
        private final @Nullable EntityFactory<T> factory;
        private final MobCategory category;
        private float width = 0.6F, height = 1.8F;
        private int trackingRange = 5, updateInterval = 3;
        private boolean summonable = true, saveable = true;

        private Builder(@Nullable EntityFactory<T> factory, MobCategory category) {
            this.factory = factory;
            this.category = category;
        }

        /** of */
        public static <T extends Entity> Builder<T> m_20704_(EntityFactory<T> factory, MobCategory category) {
            return new Builder<>(factory, category);
        }

        /** createNothing: a type the host builds itself */
        public static <T extends Entity> Builder<T> m_20710_(MobCategory category) { return new Builder<>(null, category); }

        /** sized */
        public Builder<T> m_20699_(float width, float height) {
            this.width = width;
            this.height = height;
            return this;
        }

        /** noSummon */
        public Builder<T> m_20698_() { summonable = false; return this; }

        /** noSave: such entities are not written with the level */
        public Builder<T> m_20716_() { saveable = false; return this; }

        /** Forge: chunk range within which clients track the entity. */
        public Builder<T> setTrackingRange(int range) { trackingRange = range; return this; }

        /** Forge: ticks between position updates sent to clients. */
        public Builder<T> setUpdateInterval(int ticks) { updateInterval = ticks; return this; }

        /** build */
        public EntityType<T> m_20712_(String id) { return new EntityType<>(this, id); }
    }
}
