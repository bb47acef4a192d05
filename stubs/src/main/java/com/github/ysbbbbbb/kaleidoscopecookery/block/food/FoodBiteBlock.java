// Stand-in for Kaleidoscope Cookery's FoodBiteBlock: a placed dish eaten one bite per use.
package com.github.ysbbbbbb.kaleidoscopecookery.block.food;

import net.minecraft.core.*;
import net.minecraft.world.*;
import net.minecraft.world.entity.player.*;
import net.minecraft.world.level.*;
import net.minecraft.world.level.block.state.*;
import net.minecraft.world.level.block.state.properties.*;
import net.minecraft.world.phys.*;

public class FoodBiteBlock extends FoodBlock {
    private final IntegerProperty bites;
    private final int maxBites;

    public FoodBiteBlock(int maxBites) {
        this.maxBites = maxBites;
        this.bites = IntegerProperty.create("bites", 0, maxBites);
        registerDefaultState(defaultBlockState().setValue(bites, 0));
    }

    public int getMaxBites() { return maxBites; }
    public IntegerProperty getBites() { return bites; }

    public InteractionResult useWithoutItem(BlockState state, Level level, BlockPos pos, Player player, BlockHitResult hitResult) {
        int eaten = state.getValue(bites);
        if (eaten >= maxBites) return InteractionResult.PASS;
        level.setBlock(pos, state.setValue(bites, eaten + 1), 3);
        return InteractionResult.SUCCESS;
    }
}
