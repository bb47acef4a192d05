/*
 * Block entity attached to food-bite blocks. It carries no state of its own beyond position and
 * block state.
 */
package net.torberel.lunarinispread.blockEntity;

import net.minecraft.core.BlockPos;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockState;

public class FoodBiteBlockEntity extends BlockEntity {

    public FoodBiteBlockEntity(BlockPos pos, BlockState blockState) {
        // The type comes from a deferred supplier, so construction needs block entity registration
        // to have run.
        super(ModBlockEntities.FOOD_BITE_BLOCK_ENTITY.get(), pos, blockState);
    }
}
