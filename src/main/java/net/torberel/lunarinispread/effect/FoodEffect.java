/*
 * Plain beneficial mob effect with a fixed magenta color and no behavior of its own.
 */
package net.torberel.lunarinispread.effect;

import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.effect.MobEffectCategory;

public class FoodEffect extends MobEffect {
    public FoodEffect() {
        super(
                MobEffectCategory.BENEFICIAL, // 效果类型：有益效果
                0xFF55FF                         // 颜色：品红色
        );
    }
}
