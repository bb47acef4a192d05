/*
 * Registers one block entity type whose valid blocks are every FoodBiteBlock in the block registry
 * at the moment the type is built.
 */
package net.torberel.lunarinispread.blockEntity;

import com.github.ysbbbbbb.kaleidoscopecookery.block.food.FoodBiteBlock;

import java.util.ArrayList;
import java.util.function.Supplier;

import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.core.registries.Registries;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.entity.BlockEntityType;
import net.neoforged.bus.api.IEventBus;
import net.neoforged.neoforge.registries.DeferredRegister;

public class ModBlockEntities {
    /**
     * Entries are created only after register(eventBus) has attached this register to the mod bus.
     */
    public static final DeferredRegister<BlockEntityType<?>> BLOCK_ENTITIES =
            DeferredRegister.create(Registries.BLOCK_ENTITY_TYPE, "lunarinispread");

    // 注册方块实体
    public static final Supplier<BlockEntityType<FoodBiteBlockEntity>> FOOD_BITE_BLOCK_ENTITY =
            BLOCK_ENTITIES.register("food_bite_block_entity",
                    () -> BlockEntityType.Builder.of(
                            FoodBiteBlockEntity::new,
                            getAllFoodBiteBlocks()
                    ).build(null));

    // 获取所有FoodBiteBlock方块
    private static Block[] getAllFoodBiteBlocks() {
        ArrayList<Block> blocks = new ArrayList<>();
        // Iterates the entire block registry and keeps only instances of FoodBiteBlock, subclasses
        // included.
        for (Block block : BuiltInRegistries.BLOCK) {
            if (block instanceof FoodBiteBlock) {
                blocks.add(block);
            }
        }
        // If no FoodBiteBlock exists, this returns an empty array and the type accepts no blocks.
        return blocks.toArray(new Block[0]);
    }

    // 事件总线注册
    public static void register(IEventBus eventBus) {
        BLOCK_ENTITIES.register(eventBus);
    }
}
