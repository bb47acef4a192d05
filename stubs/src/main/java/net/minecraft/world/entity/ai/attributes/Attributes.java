// Stand-in for Minecraft's Attributes: the vanilla 1.21.1 attributes the mod's data names, with their defaults, ranges and players' base values.
package net.minecraft.world.entity.ai.attributes;

import net.minecraft.core.registries.*;
import net.minecraft.resources.*;
import net.minecraft.world.entity.*;

public class Attributes {
    /**
     * Registers only these eight attributes, and only when called; Minecraft registers all of its
     * attributes as static fields.
     */
    public static void bootstrap() {
        String[] names = {"max_health", "movement_speed", "attack_damage", "attack_speed", "armor", "armor_toughness", "luck", "safe_fall_distance"};
        // default, min, max, player's base
        double[][] values = {{20, 1, 1024, 20}, {0.7, 0, 1024, 0.1}, {2, 0, 2048, 1}, {4, 0, 1024, 4},
                {0, 0, 30, 0}, {0, 0, 20, 0}, {0, -1024, 1024, 0}, {3, -1024, 1024, 3}};
        for (int i = 0; i < names.length; i++) {
            String name = "generic." + names[i];
            EntityType.PLAYER.attributes.put(BuiltInRegistries.ATTRIBUTE.register(ResourceLocation.withDefaultNamespace(name),
                    new RangedAttribute("attribute.name." + name, values[i][0], values[i][1], values[i][2])), values[i][3]);
        }
    }
}
