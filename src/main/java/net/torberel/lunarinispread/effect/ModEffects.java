/*
 * Declares the mod's mob effects in one deferred register. There are seventeen entries: sixteen
 * plain FoodEffect instances and one Golden1Effect. Each is reachable through a holder once the
 * register is attached to the mod event bus.
 */
package net.torberel.lunarinispread.effect;

import net.minecraft.core.Holder;
import net.minecraft.core.registries.Registries;
import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.effect.MobEffectCategory;
import net.neoforged.bus.api.IEventBus;
import net.neoforged.neoforge.registries.DeferredRegister;

public class ModEffects {
    /**
     * Every effect below gets an id in the lunarinispread namespace, such as
     * lunarinispread:beast_1. Passing the same name to EffectModifierManager.loadModifiers points
     * it at effects/beast_1.json.
     */
    public static final DeferredRegister<MobEffect> MOB_EFFECTS = DeferredRegister.create(Registries.MOB_EFFECT, "lunarinispread");

    /**
     * Each FoodEffect::new call builds a separate instance, so modifiers added to one effect do
     * not appear on the others even though they share a class.
     */
    public static final Holder<MobEffect> BEAST_1_EFFECT =
            MOB_EFFECTS.register("beast_1", FoodEffect::new);
    public static final Holder<MobEffect> BEAST_2_EFFECT =
            MOB_EFFECTS.register("beast_2", FoodEffect::new);
    public static final Holder<MobEffect> FISH_1_EFFECT =
            MOB_EFFECTS.register("fish_1", FoodEffect::new);
    public static final Holder<MobEffect> FISH_2_EFFECT =
            MOB_EFFECTS.register("fish_2", FoodEffect::new);
    public static final Holder<MobEffect> FLOW_1_EFFECT =
            MOB_EFFECTS.register("flow_1", FoodEffect::new);
    public static final Holder<MobEffect> FLOW_2_EFFECT =
            MOB_EFFECTS.register("flow_2", FoodEffect::new);
    /**
     * This is the only entry with its own class, and it is built with a beneficial category and a
     * gold color instead of the FoodEffect defaults.
     */
    public static final Holder<MobEffect> GOLDEN_1_EFFECT =
            MOB_EFFECTS.register("golden_1", () -> new Golden1Effect(MobEffectCategory.BENEFICIAL, 0xFFD700));
    public static final Holder<MobEffect> MONSTER_1_EFFECT =
            MOB_EFFECTS.register("monster_1", FoodEffect::new);
    public static final Holder<MobEffect> MONSTER_2_EFFECT =
            MOB_EFFECTS.register("monster_2", FoodEffect::new);
    public static final Holder<MobEffect> SWEET_1_EFFECT =
            MOB_EFFECTS.register("sweet_1", FoodEffect::new);
    public static final Holder<MobEffect> SWEET_2_EFFECT =
            MOB_EFFECTS.register("sweet_2", FoodEffect::new);
    public static final Holder<MobEffect> NETHER_1_EFFECT =
            MOB_EFFECTS.register("nether_1", FoodEffect::new);
    public static final Holder<MobEffect> NETHER_2_EFFECT =
            MOB_EFFECTS.register("nether_2", FoodEffect::new);
    public static final Holder<MobEffect> FROST_1_EFFECT =
            MOB_EFFECTS.register("frost_1", FoodEffect::new);
    public static final Holder<MobEffect> FROST_2_EFFECT =
            MOB_EFFECTS.register("frost_2", FoodEffect::new);
    public static final Holder<MobEffect> ENDER_1_EFFECT =
            MOB_EFFECTS.register("ender_1", FoodEffect::new);
    public static final Holder<MobEffect> ENDER_2_EFFECT =
            MOB_EFFECTS.register("ender_2", FoodEffect::new);


    /**
     * Must be called with the mod event bus during mod construction. Until then every holder above
     * is unbound, and resolving one fails.
     */
    public static void register(IEventBus eventBus) {
        MOB_EFFECTS.register(eventBus);
    }
}
