// Stand-in for the game (Minecraft 1.20.1): plain own code written from the mod's calls.
package net.minecraft.world.entity;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.protocol.Packet;
import net.minecraft.network.protocol.game.ClientGamePacketListener;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.Vec3;

import org.jetbrains.annotations.Nullable;

/**
 * Something in a level with a position, motion, a box from its type's size, and riding links.
 * The host ticks it (m_8119_) and removes it once m_213877_ answers true.
 */
public class Entity {
    private static int nextId = 1;

    private final EntityType<?> type;
    private Level level;
    private final int id = nextId++;
    private double x, y, z;
    private Vec3 deltaMovement = new Vec3(0, 0, 0);
    /** Plain: yaw in degrees (0 = south, 90 = west, 180 = north, 270 = east). */
    public float yRot;
    /** fallDistance */
    public float f_19789_;
    /** Plain: what m_7601_ last set (zero when not stuck); the host clears it with resetStuck. */
    public Vec3 stuckSpeedMultiplier = new Vec3(0, 0, 0);
    /** Plain: the distance last handed to causeFallDamage. */
    public float lastFallDamage;
    private boolean shiftKeyDown, removed;
    private @Nullable Entity vehicle;
    private final List<Entity> passengers = new ArrayList<>();

    public Entity(EntityType<?> type, Level level) {
        this.type = type;
        this.level = level;
        m_8097_();
    }

    /** defineSynchedData */
    protected void m_8097_() {}
    /** readAdditionalSaveData */
    protected void m_7378_(CompoundTag tag) {}
    /** addAdditionalSaveData */
    protected void m_7380_(CompoundTag tag) {}
    /** getAddEntityPacket: the host spawns on the client without packets */
    public @Nullable Packet<ClientGamePacketListener> m_5654_() { return null; }

    /** getType */
    public EntityType<?> m_6095_() { return type; }
    /** level */
    public Level m_9236_() { return level; }
    /** Plain (host): moves the entity to another level. */
    public void setLevel(Level level) { this.level = level; }
    /** getId */
    public int m_19879_() { return id; }

    /** tick: follows the vehicle, or leaves it once it is gone */
    public void m_8119_() {
        if (vehicle != null) {
            if (vehicle.m_213877_()) m_8127_();
            else vehicle.m_7332_(this);
        }
    }

    // --- position and motion ---

    public double m_20185_() { return x; }
    public double m_20186_() { return y; }
    public double m_20189_() { return z; }
    /** setPos */
    public void m_6034_(double x, double y, double z) {
        this.x = x;
        this.y = y;
        this.z = z;
    }
    /** blockPosition */
    public BlockPos m_20183_() { return new BlockPos((int) Math.floor(x), (int) Math.floor(y), (int) Math.floor(z)); }
    /** getOnPosLegacy: the block just under the feet */
    public BlockPos m_216999_() { return new BlockPos((int) Math.floor(x), (int) Math.floor(y - 0.2), (int) Math.floor(z)); }
    /** getDeltaMovement */
    public Vec3 m_20184_() { return deltaMovement; }
    /** setDeltaMovement */
    public void m_20256_(Vec3 motion) { this.deltaMovement = motion; }
    /** setDeltaMovement */
    public void m_20334_(double dx, double dy, double dz) { m_20256_(new Vec3(dx, dy, dz)); }
    /** getBoundingBox: the type's size, centred on x/z, standing on y */
    public AABB m_20191_() {
        double hw = type.m_20678_() / 2.0;
        return new AABB(x - hw, y, z - hw, x + hw, y + type.m_20679_(), z + hw);
    }
    /** distanceToSqr */
    public double m_20275_(double px, double py, double pz) {
        double dx = x - px, dy = y - py, dz = z - pz;
        return dx * dx + dy * dy + dz * dz;
    }

    /** setYRot */
    public void m_146922_(float yRot) { this.yRot = yRot; }
    /** getDirection: the horizontal direction of the yaw */
    public Direction m_6350_() {
        int quarter = Math.floorMod((int) Math.floor(yRot / 90.0 + 0.5), 4);
        return switch (quarter) {
            case 0 -> Direction.SOUTH;
            case 1 -> Direction.WEST;
            case 2 -> Direction.NORTH;
            default -> Direction.EAST;
        };
    }

    // --- state ---

    /** isShiftKeyDown */
    public boolean m_6144_() { return shiftKeyDown; }
    /** setShiftKeyDown */
    public void m_20260_(boolean down) { this.shiftKeyDown = down; }
    /** isSuppressingBounce: a sneaking entity does not bounce */
    public boolean m_20162_() { return m_6144_(); }

    /** makeStuckInBlock: slows the entity while inside a block; a fall is forgiven */
    public void m_7601_(BlockState state, Vec3 speedMultiplier) {
        this.f_19789_ = 0.0F;
        this.stuckSpeedMultiplier = speedMultiplier;
    }
    /** Plain (host): ends a stuck state before the next tick's block checks. */
    public void resetStuck() { this.stuckSpeedMultiplier = new Vec3(0, 0, 0); }

    /** Plain: records the fall that hurts (the host has no health). */
    public void causeFallDamage(float distance) { this.lastFallDamage = distance; }

    /** discard: removed at once, passengers are put off */
    public void m_146870_() {
        removed = true;
        m_20153_();
        m_8127_();
    }
    /** isRemoved */
    public boolean m_213877_() { return removed; }

    // --- riding ---

    /** startRiding */
    public boolean m_20329_(Entity vehicle) { return m_7998_(vehicle, false); }

    /** startRiding, forced or not: leaves any other vehicle first */
    public boolean m_7998_(Entity vehicle, boolean force) {
        if (vehicle == this.vehicle || vehicle == this || vehicle.m_213877_()) return false;
        if (this.vehicle != null) m_8127_();
        this.vehicle = vehicle;
        vehicle.passengers.add(this);
        vehicle.m_7332_(this);
        return true;
    }

    /** stopRiding */
    public void m_8127_() {
        if (vehicle != null) {
            Entity old = vehicle;
            vehicle = null;
            old.passengers.remove(this);
        }
    }

    /** ejectPassengers */
    public void m_20153_() {
        for (Entity p : new ArrayList<>(passengers)) p.m_8127_();
    }

    /** positionRider: the rider sits at this entity's riding offset */
    public void m_7332_(Entity passenger) {
        passenger.m_6034_(x, y + m_6048_() + passenger.m_6049_(), z);
    }
    /** getPassengersRidingOffset */
    public double m_6048_() { return type.m_20679_() * 0.75; }
    /** getMyRidingOffset */
    public double m_6049_() { return 0.0; }

    /** getVehicle */
    public @Nullable Entity m_20202_() { return vehicle; }
    /** isPassenger */
    public boolean m_20159_() { return vehicle != null; }
    /** getPassengers */
    public List<Entity> m_20197_() { return List.copyOf(passengers); }
    /** isVehicle */
    public boolean m_20160_() { return !passengers.isEmpty(); }

    @Override
    public String toString() {
        return getClass().getSimpleName() + "[" + id + " at " + x + ", " + y + ", " + z + "]";
    }
}
