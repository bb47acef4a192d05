// Stand-in for Minecraft's Entity, with NeoForge's persistent data and mount event.
package net.minecraft.world.entity;

import net.minecraft.nbt.*;
import net.minecraft.network.chat.*;
import net.minecraft.util.*;
import net.minecraft.world.level.*;
import net.minecraft.world.phys.*;
import net.neoforged.neoforge.common.*;
import net.neoforged.neoforge.event.entity.*;

public class Entity {
    private final Level level;
    private final double x, y, z;
    private final RandomSource random = RandomSource.create();
    private final CompoundTag persistentData = new CompoundTag();
    private Entity vehicle;

    public Entity(Level level, double x, double y, double z) {
        this.level = level;
        this.x = x;
        this.y = y;
        this.z = z;
    }

    public Level level() { return level; }
    public double getX() { return x; }
    public double getY() { return y; }
    public double getZ() { return z; }
    public RandomSource getRandom() { return random; }
    public CompoundTag getPersistentData() { return persistentData; }
    public boolean isPassenger() { return vehicle != null; }

    public boolean startRiding(Entity vehicle) {
        // An entity that is already riding gets false here; Minecraft first dismounts it and then
        // mounts the new vehicle.
        if (this.vehicle != null || NeoForge.EVENT_BUS.post(new EntityMountEvent(this, vehicle, level, true)).isCanceled()) return false;
        this.vehicle = vehicle;
        return true;
    }

    public void stopRiding() { if (vehicle != null && !NeoForge.EVENT_BUS.post(new EntityMountEvent(this, vehicle, level, false)).isCanceled()) vehicle = null; }
    /**
     * Motion is discarded here; Minecraft stores it.
     */
    public void setDeltaMovement(Vec3 motion) {}
    public void sendSystemMessage(Component message) {}
}
