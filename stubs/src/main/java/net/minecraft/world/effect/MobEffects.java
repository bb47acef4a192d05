// Stand-in for Minecraft's MobEffects: the vanilla effects the mod names.
package net.minecraft.world.effect;

import net.minecraft.core.*;
import net.minecraft.core.registries.*;
import net.minecraft.resources.*;

public class MobEffects {
    public static final Holder<MobEffect> WITHER = register("wither");
    public static final Holder<MobEffect> POISON = register("poison");
    public static final Holder<MobEffect> BLINDNESS = register("blindness");

    /**
     * Colour 0 for all three, unlike the game's distinct effect colours.
     */
    private static Holder<MobEffect> register(String name) { return BuiltInRegistries.MOB_EFFECT.register(ResourceLocation.withDefaultNamespace(name), new MobEffect(MobEffectCategory.HARMFUL, 0)); }
}
