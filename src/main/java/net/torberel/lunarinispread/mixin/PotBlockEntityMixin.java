/*
 * Hooks the cookery mod's pot so that a dish taken out successfully as a BowlFoodBlockItem gets a
 * quality and a production date stamped into its custom data. Quality comes from
 * ModTools.getQuality using the user's COOKING_SKILL attribute value, the date is the level's game
 * time, and the item name is then updated to match the quality. Each such take-out also adds 25.0
 * cooking skill to the user.
 */
package net.torberel.lunarinispread.mixin;

import com.github.ysbbbbbb.kaleidoscopecookery.blockentity.kitchen.PotBlockEntity;
import com.github.ysbbbbbb.kaleidoscopecookery.item.BowlFoodBlockItem;

import net.torberel.lunarinispread.attribute.ModAttributes;
import net.torberel.lunarinispread.util.ModTools;
import net.minecraft.core.component.DataComponents;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.ai.attributes.AttributeInstance;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.component.CustomData;
import net.minecraft.world.level.Level;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Shadow;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

@Mixin(value = PotBlockEntity.class)
public class PotBlockEntityMixin {


    @Shadow private ItemStack result;

    /**
     * 在锅取出时添加品质
     * @param level 世界
     * @param user 携带者
     * @param con 容器
     * @param finallyResult 成品
     * @param cir 返回值
     */
    @Inject(method = "takeOutWithCarrier", at = @At("RETURN"))
    private void takeOutWithCarrier(Level level, LivingEntity user, ItemStack con, ItemStack finallyResult, CallbackInfoReturnable<Boolean> cir) {
        // 添加品质
        if(cir.getReturnValue()){
            // This runs at method return and only when the method reported success; results that
            // are not bowl foods and users without the cooking skill attribute are left untouched
            // and gain no skill.
            if(!(finallyResult.getItem() instanceof BowlFoodBlockItem)) return;
            if (!finallyResult.isEmpty()) {
                AttributeInstance attribute = user.getAttribute(ModAttributes.COOKING_SKILL);

                if (attribute == null) return;

                double value = attribute.getValue();

                int quality = ModTools.getQuality(level,finallyResult,value);

                long productionDate = level.getGameTime();

                // These are the same quality and production_date keys that FoodBiteBlockMixin
                // reads back from the placed block's custom data.
                CustomData.update(DataComponents.CUSTOM_DATA,finallyResult,compoundTag -> compoundTag.putInt("quality", quality));
                CustomData.update(DataComponents.CUSTOM_DATA,finallyResult,compoundTag -> compoundTag.putLong("production_date", productionDate));

                // The name is applied after the data is written, and the skill gain comes after
                // quality was computed, so this dish is graded on the skill value from before the
                // gain.
                ModTools.applyQualityName(finallyResult,quality);

                ModTools.addPlayerSkill(user,"cooking_skill",25.0);
            }
        }
    }
}
