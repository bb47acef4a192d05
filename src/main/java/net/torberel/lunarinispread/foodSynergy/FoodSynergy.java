/*
 * Builds a static table, once when the class loads, from lunarinispread item tags to effect
 * instances keyed by integer. Each inner map is a TreeMap in reversed order, so iterating it
 * yields the largest key first. Most groups hold keys 2 and 1, each with a mod effect lasting
 * 36000 ticks. GOLDEN has only key 1, and DARK uses the vanilla wither and poison effects for 100
 * ticks. The outer table is a public, mutable HashMap, so the order in which tags are iterated is
 * not fixed.
 */
package net.torberel.lunarinispread.foodSynergy;

import java.util.Comparator;
import java.util.HashMap;
import java.util.Map;
import java.util.TreeMap;

import net.torberel.lunarinispread.effect.ModEffects;
import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.tags.TagKey;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.item.Item;

public class FoodSynergy {
    /**
     * The outer key is an item tag, and the inner map goes from an integer key to the
     * MobEffectInstance stored for it. Each instance is created once here and then held in the
     * map.
     */
    public static final Map<TagKey<Item>, Map<Integer, MobEffectInstance>> SYNERGIES = new HashMap<>();

    static {
        TagKey<Item> BEAST = TagKey.create(Registries.ITEM,
                ResourceLocation.fromNamespaceAndPath("lunarinispread", "beast"));
        // Because of the reversed ordering, firstKey() is 2 and iteration yields 2 and then 1, so
        // a walk from the first entry meets the higher key before the lower one.
        Map<Integer, MobEffectInstance> beastEffects = new TreeMap<>(Comparator.reverseOrder());
        beastEffects.put(2, new MobEffectInstance(ModEffects.BEAST_2_EFFECT, 36000, 0));
        beastEffects.put(1, new MobEffectInstance(ModEffects.BEAST_1_EFFECT, 36000, 0));
        SYNERGIES.put(BEAST, beastEffects);

        TagKey<Item> DARK = TagKey.create(Registries.ITEM,
                ResourceLocation.fromNamespaceAndPath("lunarinispread", "dark"));
        Map<Integer, MobEffectInstance> darkEffects = new TreeMap<>(Comparator.reverseOrder());
        // Unlike the other groups, DARK maps to vanilla harmful effects: wither at key 2 and
        // poison at key 1, each for 100 ticks at amplifier 0.
        darkEffects.put(2, new MobEffectInstance(MobEffects.WITHER, 100, 0));
        darkEffects.put(1, new MobEffectInstance(MobEffects.POISON, 100, 0));
        SYNERGIES.put(DARK, darkEffects);

        TagKey<Item> FISH = TagKey.create(Registries.ITEM,
                ResourceLocation.fromNamespaceAndPath("lunarinispread", "fish"));
        Map<Integer, MobEffectInstance> fishEffects = new TreeMap<>(Comparator.reverseOrder());
        fishEffects.put(2, new MobEffectInstance(ModEffects.FISH_2_EFFECT, 36000, 0));
        fishEffects.put(1, new MobEffectInstance(ModEffects.FISH_1_EFFECT, 36000, 0));
        SYNERGIES.put(FISH, fishEffects);

        TagKey<Item> FOWL = TagKey.create(Registries.ITEM,
                ResourceLocation.fromNamespaceAndPath("lunarinispread", "fowl"));
        Map<Integer, MobEffectInstance> fowlEffects = new TreeMap<>(Comparator.reverseOrder());
        // The fowl tag maps to the FLOW effects at both keys.
        fowlEffects.put(2, new MobEffectInstance(ModEffects.FLOW_2_EFFECT, 36000, 0));
        fowlEffects.put(1, new MobEffectInstance(ModEffects.FLOW_1_EFFECT, 36000, 0));
        SYNERGIES.put(FOWL, fowlEffects);

        TagKey<Item> GOLDEN = TagKey.create(Registries.ITEM,
                ResourceLocation.fromNamespaceAndPath("lunarinispread", "golden"));
        Map<Integer, MobEffectInstance> goldenEffects = new TreeMap<>(Comparator.reverseOrder());
        // GOLDEN has a single entry, so key 1 is the only key that exists for it.
        goldenEffects.put(1, new MobEffectInstance(ModEffects.GOLDEN_1_EFFECT, 36000, 0));
        SYNERGIES.put(GOLDEN, goldenEffects);

        TagKey<Item> MONSTER = TagKey.create(Registries.ITEM,
                ResourceLocation.fromNamespaceAndPath("lunarinispread", "monster"));
        Map<Integer, MobEffectInstance> monsterEffects = new TreeMap<>(Comparator.reverseOrder());
        // MONSTER's key 2 effect is the only one in the table with amplifier 1, one level above
        // all the others.
        monsterEffects.put(2, new MobEffectInstance(ModEffects.MONSTER_2_EFFECT, 36000, 1));
        monsterEffects.put(1, new MobEffectInstance(ModEffects.MONSTER_1_EFFECT, 36000, 0));
        SYNERGIES.put(MONSTER, monsterEffects);

        TagKey<Item> NETHER = TagKey.create(Registries.ITEM,
                ResourceLocation.fromNamespaceAndPath("lunarinispread", "nether"));
        Map<Integer, MobEffectInstance> netherEffects = new TreeMap<>(Comparator.reverseOrder());
        netherEffects.put(2, new MobEffectInstance(ModEffects.NETHER_2_EFFECT, 36000, 0));
        netherEffects.put(1, new MobEffectInstance(ModEffects.NETHER_1_EFFECT, 36000, 0));
        SYNERGIES.put(NETHER, netherEffects);

        TagKey<Item> FROST = TagKey.create(Registries.ITEM,
                ResourceLocation.fromNamespaceAndPath("lunarinispread", "frost"));
        Map<Integer, MobEffectInstance> frostEffects = new TreeMap<>(Comparator.reverseOrder());
        frostEffects.put(2, new MobEffectInstance(ModEffects.FROST_2_EFFECT, 36000, 0));
        frostEffects.put(1, new MobEffectInstance(ModEffects.FROST_1_EFFECT, 36000, 0));
        SYNERGIES.put(FROST, frostEffects);

        TagKey<Item> ENDER = TagKey.create(Registries.ITEM,
                ResourceLocation.fromNamespaceAndPath("lunarinispread", "ender"));
        Map<Integer, MobEffectInstance> enderEffects = new TreeMap<>(Comparator.reverseOrder());
        enderEffects.put(2, new MobEffectInstance(ModEffects.ENDER_2_EFFECT, 36000, 0));
        enderEffects.put(1, new MobEffectInstance(ModEffects.ENDER_1_EFFECT, 36000, 0));
        SYNERGIES.put(ENDER, enderEffects);

        // The SWEET group is registered under the tag path haste, so an item matches this group
        // only if it is in that tag.
        TagKey<Item> SWEET = TagKey.create(Registries.ITEM,
                ResourceLocation.fromNamespaceAndPath("lunarinispread", "haste"));
        Map<Integer, MobEffectInstance> sweetEffects = new TreeMap<>(Comparator.reverseOrder());
        sweetEffects.put(2, new MobEffectInstance(ModEffects.SWEET_2_EFFECT, 36000, 0));
        sweetEffects.put(1, new MobEffectInstance(ModEffects.SWEET_1_EFFECT, 36000, 0));
        SYNERGIES.put(SWEET, sweetEffects);
    }
}
