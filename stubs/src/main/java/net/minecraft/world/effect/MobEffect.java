// Stand-in for Minecraft's MobEffect: attribute modifiers applied at the effect's amplifier.
package net.minecraft.world.effect;

import it.unimi.dsi.fastutil.ints.*;
import net.minecraft.core.*;
import net.minecraft.resources.*;
import net.minecraft.world.entity.*;
import net.minecraft.world.entity.ai.attributes.*;
import java.util.*;
import java.util.function.*;

public class MobEffect {
    private record Template(Holder<Attribute> attribute, ResourceLocation id, AttributeModifier.Operation operation, Int2DoubleFunction curve) {}

    private final Map<Attribute, Template> modifiers = new LinkedHashMap<>();

    /**
     * Category and color are dropped here; Minecraft keeps them for getCategory and getColor.
     */
    protected MobEffect(MobEffectCategory category, int color) {}

    public MobEffect addAttributeModifier(Holder<Attribute> attribute, ResourceLocation id, AttributeModifier.Operation operation, Int2DoubleFunction curve) {
        modifiers.put(attribute.value(), new Template(attribute, id, operation, curve));
        return this;
    }

    public void addAttributeModifiers(LivingEntity entity, int amplifier) {
        forEachInstance(entity, (template, instance) -> {
            instance.removeModifier(template.id);
            instance.addTransientModifier(new AttributeModifier(template.id, template.curve.get(amplifier), template.operation));
        });
    }

    public void removeAttributeModifiers(LivingEntity entity) { forEachInstance(entity, (template, instance) -> instance.removeModifier(template.id)); }

    private void forEachInstance(LivingEntity entity, BiConsumer<Template, AttributeInstance> action) {
        for (Template template : modifiers.values()) {
            AttributeInstance instance = entity.getAttribute(template.attribute);
            if (instance != null) action.accept(template, instance);
        }
    }
}
