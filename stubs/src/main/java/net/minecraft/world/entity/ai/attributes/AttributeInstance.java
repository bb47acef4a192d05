// Stand-in for Minecraft's AttributeInstance: base value, then additions, base multipliers and total multipliers.
package net.minecraft.world.entity.ai.attributes;

import net.minecraft.resources.*;
import java.util.*;

public class AttributeInstance {
    private final Attribute attribute;
    private final Map<ResourceLocation, AttributeModifier> modifiers = new LinkedHashMap<>();
    private double baseValue;

    public AttributeInstance(Attribute attribute, double baseValue) {
        this.attribute = attribute;
        this.baseValue = baseValue;
    }

    public double getBaseValue() { return baseValue; }
    public void setBaseValue(double baseValue) { this.baseValue = baseValue; }
    public void addTransientModifier(AttributeModifier modifier) { if (modifiers.putIfAbsent(modifier.id(), modifier) != null) throw new IllegalArgumentException("Modifier is already applied on this attribute!"); }
    public void removeModifier(ResourceLocation id) { modifiers.remove(id); }

    /**
     * Recomputed on every call, where Minecraft caches the value until a modifier or the base
     * value changes.
     */
    public double getValue() {
        double base = baseValue + sum(AttributeModifier.Operation.ADD_VALUE);
        double value = base + base * sum(AttributeModifier.Operation.ADD_MULTIPLIED_BASE);
        for (AttributeModifier modifier : modifiers.values()) { if (modifier.operation() == AttributeModifier.Operation.ADD_MULTIPLIED_TOTAL) value *= 1.0 + modifier.amount(); }
        return attribute.sanitizeValue(value);
    }

    private double sum(AttributeModifier.Operation operation) { return modifiers.values().stream().filter(modifier -> modifier.operation() == operation).mapToDouble(AttributeModifier::amount).sum(); }
}
