// Stand-in for the host (Minecraft): the base of every entity: position, riding, sounds and saving.
package net.minecraft.world.entity;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.core.BlockPos;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.syncher.SynchedEntityData;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.util.RandomSource;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.gameevent.GameEvent;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.Vec3;

public abstract class Entity {
    protected final RandomSource random = RandomSource.create();
    protected final SynchedEntityData entityData;
    private final EntityType<?> type;
    private final Level level;
    private double x, y, z;
    private float xRot, yRot;
    private Entity vehicle;
    private final List<Entity> passengers = new ArrayList<>();
    private boolean removed;
    public int tickCount;

    public Entity(EntityType<?> type, Level level) {
        this.type = type;
        this.level = level;
        SynchedEntityData.Builder builder = new SynchedEntityData.Builder();
        defineSynchedData(builder);
        entityData = builder.build();
    }

    protected void defineSynchedData(SynchedEntityData.Builder builder) {
    }

    protected void addAdditionalSaveData(CompoundTag compound) {
    }

    protected void readAdditionalSaveData(CompoundTag compound) {
    }

    public EntityType<?> getType() {
        return type;
    }

    public Level level() {
        return level;
    }

    public RandomSource getRandom() {
        return random;
    }

    public void moveTo(double x, double y, double z) {
        this.x = x;
        this.y = y;
        this.z = z;
    }

    public void setRot(float yRot, float xRot) {
        this.yRot = yRot;
        this.xRot = xRot;
    }

    public double getX() {
        return x;
    }

    public double getY() {
        return y;
    }

    public double getZ() {
        return z;
    }

    public Vec3 position() {
        return new Vec3(x, y, z);
    }

    /**
     * Every type takes 0.85 of its height here, while the game lets each type set its own eye
     * height.
     */
    public Vec3 getEyePosition() {
        return new Vec3(x, y + type.getHeight() * 0.85F, z);
    }

    /** The unit vector the entity looks along. */
    public Vec3 getViewVector() {
        double pitch = Math.toRadians(xRot), yaw = Math.toRadians(-yRot);
        return new Vec3(Math.sin(yaw) * Math.cos(pitch), -Math.sin(pitch), Math.cos(yaw) * Math.cos(pitch));
    }

    public BlockPos blockPosition() {
        return BlockPos.containing(x, y, z);
    }

    public AABB getBoundingBox() {
        double half = type.getWidth() / 2.0D;
        return new AABB(x - half, y, z - half, x + half, y + type.getHeight(), z + half);
    }

    public double distanceToSqr(Entity other) {
        double dx = x - other.x, dy = y - other.y, dz = z - other.z;
        return dx * dx + dy * dy + dz * dz;
    }

    public double getRandomX(double scale) {
        return x + (2.0D * random.nextDouble() - 1.0D) * type.getWidth() * scale;
    }

    public double getRandomY() {
        return y + type.getHeight() * random.nextDouble();
    }

    public double getRandomZ(double scale) {
        return z + (2.0D * random.nextDouble() - 1.0D) * type.getWidth() * scale;
    }

    public void tick() {
        tickCount++;
        baseTick();
    }

    public void baseTick() {
    }

    public boolean isAlive() {
        return !removed;
    }

    public void remove(RemovalReason reason) {
        removed = true;
        stopRiding();
    }

    /**
     * Riding always succeeds here, while the game refuses a vehicle that rejects the passenger or
     * a ride on the entity itself.
     */
    public boolean startRiding(Entity vehicle) {
        stopRiding();
        this.vehicle = vehicle;
        vehicle.passengers.add(this);
        return true;
    }

    public void stopRiding() {
        if (vehicle != null) {
            vehicle.passengers.remove(this);
            vehicle = null;
        }
    }

    public List<Entity> getPassengers() {
        return List.copyOf(passengers);
    }

    public boolean isVehicle() {
        return !passengers.isEmpty();
    }

    public boolean isPassenger() {
        return vehicle != null;
    }

    public Entity getControlledVehicle() {
        return vehicle;
    }

    /** Invisibility is not modelled. */
    public boolean isInvisible() {
        return false;
    }

    /** Records the sound in the level. */
    public void playSound(SoundEvent sound, float volume, float pitch) {
        // Volume and pitch are dropped and silence is not checked, while the game plays nothing
        // for a silent entity.
        level.sounds.add(sound);
    }

    /**
     * A drop is added even on a client level, where the game adds none and returns null.
     */
    public ItemEntity spawnAtLocation(Item item) {
        ItemEntity drop = new ItemEntity(level, x, y, z, new ItemStack(item));
        level.addFreshEntity(drop);
        return drop;
    }

    /** Game events (vibrations) are not modelled. */
    public void gameEvent(GameEvent event) {
    }

    public enum RemovalReason {
        DISCARDED
    }
}
