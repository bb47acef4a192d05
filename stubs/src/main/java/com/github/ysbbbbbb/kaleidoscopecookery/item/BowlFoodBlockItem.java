// Stand-in for Kaleidoscope Cookery's BowlFoodBlockItem.
package com.github.ysbbbbbb.kaleidoscopecookery.item;

import net.minecraft.world.item.*;
import net.minecraft.world.level.block.*;

public class BowlFoodBlockItem extends BlockItem {
    public BowlFoodBlockItem(Block block) { super(block, new Properties()); }
}
