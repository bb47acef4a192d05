// Stand-in for Minecraft's EntityType, holding the attributes its entities start with.
package net.minecraft.world.entity;

import net.minecraft.core.*;
import net.minecraft.world.entity.ai.attributes.*;
import net.minecraft.world.entity.player.*;
import java.util.*;

public class EntityType<T extends Entity> {
    public static final EntityType<Player> PLAYER = new EntityType<>();

    public final Map<Holder<Attribute>, Double> attributes = new LinkedHashMap<>();
}
