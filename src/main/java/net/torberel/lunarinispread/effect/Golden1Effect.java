/*
 * A MobEffect that adds no behaviour of its own; the caller supplies its category and colour.
 */
package net.torberel.lunarinispread.effect;

import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.effect.MobEffectCategory;

public class Golden1Effect extends MobEffect {
    public Golden1Effect(MobEffectCategory category, int color) {
        super(category, color);
    }
}
