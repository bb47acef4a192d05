// Stand-in for Kaleidoscope Cookery's FoodBlock.
package com.github.ysbbbbbb.kaleidoscopecookery.block.food;

import net.minecraft.world.level.block.*;

public class FoodBlock extends Block {}
