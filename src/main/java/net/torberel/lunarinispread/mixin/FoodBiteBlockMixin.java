/*
 * Replaces right-click eating on the cookery mod's FoodBiteBlock and gives each such block a
 * FoodBiteBlockEntity. Eating happens on the server and only while the player is riding something.
 * The block entity's saved custom data supplies the quality and production date written when the
 * dish left the pot, and ModTools.recordEatFood decides whether this bite is allowed. An allowed
 * bite clears the mod's effects, advances the bites property by one, plays the eating sound and
 * adds food points.
 */
package net.torberel.lunarinispread.mixin;

import com.github.ysbbbbbb.kaleidoscopecookery.block.food.FoodBiteBlock;
import com.github.ysbbbbbb.kaleidoscopecookery.block.food.FoodBlock;

import net.torberel.lunarinispread.blockEntity.FoodBiteBlockEntity;
import net.torberel.lunarinispread.util.ModTools;
import net.minecraft.core.BlockPos;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.EntityBlock;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.properties.IntegerProperty;
import net.minecraft.world.phys.BlockHitResult;

import org.jetbrains.annotations.NotNull;
import org.spongepowered.asm.mixin.Final;
import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Overwrite;
import org.spongepowered.asm.mixin.Shadow;

@Mixin(value = FoodBiteBlock.class)
public abstract class FoodBiteBlockMixin extends FoodBlock implements EntityBlock {

    @Shadow
    @Final
    private IntegerProperty bites;

    @Shadow
    @Final
    private int maxBites;

    @Shadow
    public abstract int getMaxBites();

    /**
     * Each block of this class gets a FoodBiteBlockEntity, which is what lets useWithoutItem cast
     * the block entity at its position.
     */
    public BlockEntity newBlockEntity(BlockPos pos, BlockState state) {
        return new FoodBiteBlockEntity(pos, state);
    }

    /**
     * @reason Prevent eating food on the ground.
     */
    @Overwrite
    public @NotNull InteractionResult useWithoutItem(BlockState state, Level level, BlockPos pos, Player player, BlockHitResult hitResult) {

        FoodBiteBlockEntity foodBiteBlockEntity = (FoodBiteBlockEntity) level.getBlockEntity(pos);
        // 确保在服务器端执行
        if (!level.isClientSide && foodBiteBlockEntity != null) {

            // 判断玩家是否在骑乘状态
            if(!player.isPassenger()){
                // A player who is not riding is refused, but the method still returns SUCCESS, so
                // the click is consumed without changing the block.
                ModTools.sendActionBarMessage(player,"should_not_eat_on_ground");
                return InteractionResult.SUCCESS;
            }

            // Eating proceeds only while bitesTaken < maxBites, so the last bite sets bites to
            // maxBites.
            int bitesTaken = state.getValue(this.bites);
            int maxBites = getMaxBites();
            // The custom data is read from the full saved NBT, where missing compounds read as
            // empty tags and missing numbers as 0, so a dish without pot data has quality 0 and
            // production date 0.
            CompoundTag beNbt = foodBiteBlockEntity.saveWithFullMetadata(level.registryAccess());
            CompoundTag component = beNbt.getCompound("components");
            CompoundTag customData = component.getCompound("minecraft:custom_data");

            long productionDate = customData.getLong("production_date");
            int quality = customData.getInt("quality");

            // 判断是否可以吃
            if (bitesTaken < maxBites) {
                // 判断是否可以吃完整份数
                Boolean recorded = ModTools.recordEatFood(player,foodBiteBlockEntity,productionDate,quality,maxBites);
                // A refused record returns before any state change, so the bite count, effects and
                // hunger stay as they were.
                if(!recorded){
                    ModTools.sendActionBarMessage(player,"cannot_eat_anymore");
                    return InteractionResult.SUCCESS;
                }

                // 移除所有效果
                ModTools.removeAllModEffects(player);

                // 设置咬口状态
                level.setBlock(pos, state.setValue(this.bites, bitesTaken + 1), 3);
                // 播放吃的声音
                level.playSound(null, pos, SoundEvents.GENERIC_EAT, SoundSource.PLAYERS, 0.5F,
                        level.getRandom().nextFloat() * 0.1F + 0.9F);

                // 为玩家增加5点饱食度
                if (player instanceof ServerPlayer serverPlayer) {
                    // Food level rises by 5 and is capped at 20, so for example 17 becomes min(22,
                    // 20) = 20; saturation is not touched.
                    int currentFoodLevel = serverPlayer.getFoodData().getFoodLevel();
                    int newFoodLevel = Math.min(currentFoodLevel + 5, 20); // 确保不超过20
                    serverPlayer.getFoodData().setFoodLevel(newFoodLevel);
                }

                return InteractionResult.SUCCESS;
            }
            // When all bites are already taken the click changes nothing but is still reported as
            // handled.
            return InteractionResult.SUCCESS;
        }
        return InteractionResult.SUCCESS;
    }

}
