// Stand-in for Kaleidoscope Cookery's PotBlockEntity: a pot holding a cooked result.
package com.github.ysbbbbbb.kaleidoscopecookery.blockentity.kitchen;

import net.minecraft.core.*;
import net.minecraft.world.*;
import net.minecraft.world.entity.*;
import net.minecraft.world.item.*;
import net.minecraft.world.level.*;
import net.minecraft.world.level.block.*;
import net.minecraft.world.level.block.entity.*;

public class PotBlockEntity extends BlockEntity {
    private ItemStack result;

    public PotBlockEntity(BlockPos pos, ItemStack result) {
        super(null, pos, Blocks.AIR.defaultBlockState());
        this.result = result;
    }

    public boolean takeOutWithCarrier(Level level, LivingEntity user, ItemStack carrier, ItemStack finallyResult) {
        if (result.isEmpty()) return false;
        result = ItemStack.EMPTY;
        user.setItemInHand(InteractionHand.MAIN_HAND, finallyResult);
        return true;
    }
}
