// Stand-in for Minecraft's LivingEntity: attributes, effects and hands.
package net.minecraft.world.entity;

import net.minecraft.core.*;
import net.minecraft.world.*;
import net.minecraft.world.effect.*;
import net.minecraft.world.entity.ai.attributes.*;
import net.minecraft.world.item.*;
import net.minecraft.world.level.*;
import java.util.*;

public class LivingEntity extends Entity {
    private final Map<Attribute, AttributeInstance> attributes = new LinkedHashMap<>();
    private final Map<MobEffect, MobEffectInstance> activeEffects = new LinkedHashMap<>();
    private final Map<InteractionHand, ItemStack> hands = new EnumMap<>(InteractionHand.class);

    public LivingEntity(EntityType<?> type, Level level, double x, double y, double z) {
        super(level, x, y, z);
        type.attributes.forEach((attribute, base) -> attributes.put(attribute.value(), new AttributeInstance(attribute.value(), base)));
    }

    public AttributeInstance getAttribute(Holder<Attribute> attribute) { return attributes.get(attribute.value()); }

    public boolean addEffect(MobEffectInstance effect) {
        MobEffect type = effect.getEffect().value();
        MobEffectInstance old = activeEffects.get(type);
        // Here a weaker effect is refused and an equal one always replaces the old one. Minecraft
        // keeps the longer duration and stores a weaker effect as hidden under the stronger one.
        if (old != null && old.getAmplifier() > effect.getAmplifier()) return false;
        type.removeAttributeModifiers(this);
        activeEffects.put(type, effect);
        type.addAttributeModifiers(this, effect.getAmplifier());
        return true;
    }

    public boolean removeEffect(Holder<MobEffect> effect) {
        if (activeEffects.remove(effect.value()) == null) return false;
        effect.value().removeAttributeModifiers(this);
        return true;
    }

    public Collection<MobEffectInstance> getActiveEffects() { return activeEffects.values(); }
    public ItemStack getMainHandItem() { return hands.getOrDefault(InteractionHand.MAIN_HAND, ItemStack.EMPTY); }
    public void setItemInHand(InteractionHand hand, ItemStack stack) { hands.put(hand, stack); }
}
