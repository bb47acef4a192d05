// Stand-in for NeoForge's EntityMountEvent.
package net.neoforged.neoforge.event.entity;

import net.minecraft.world.entity.*;
import net.minecraft.world.level.*;
import net.neoforged.bus.api.*;

public class EntityMountEvent extends Event implements ICancellableEvent {
    private final Entity entityMounting;
    private final boolean isMounting;

    /**
     * The mounted entity and level are discarded, unlike NeoForge's event, which exposes both.
     */
    public EntityMountEvent(Entity entityMounting, Entity entityBeingMounted, Level level, boolean isMounting) {
        this.entityMounting = entityMounting;
        this.isMounting = isMounting;
    }

    public Entity getEntityMounting() { return entityMounting; }
    public boolean isDismounting() { return !isMounting; }
}
