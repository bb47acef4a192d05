// Stand-in for Minecraft's Player, spawned at the flat world's surface.
package net.minecraft.world.entity.player;

import net.minecraft.world.entity.*;
import net.minecraft.world.food.*;
import net.minecraft.world.level.*;

public class Player extends LivingEntity {
    private final FoodData foodData = new FoodData();

    public Player(Level level) { super(EntityType.PLAYER, level, 0.5, 64, 0.5); }
    public FoodData getFoodData() { return foodData; }
}
