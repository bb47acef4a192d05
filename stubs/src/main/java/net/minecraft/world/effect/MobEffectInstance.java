// Stand-in for Minecraft's MobEffectInstance.
package net.minecraft.world.effect;

import net.minecraft.core.*;
import net.minecraft.core.registries.*;

public record MobEffectInstance(Holder<MobEffect> getEffect, int getDuration, int getAmplifier) {
    /**
     * Ambient and visible are dropped here; Minecraft stores both.
     */
    public MobEffectInstance(Holder<MobEffect> effect, int duration, int amplifier, boolean ambient, boolean visible) { this(effect, duration, amplifier); }
    public String toString() { return BuiltInRegistries.MOB_EFFECT.getKey(getEffect.value()) + " x " + (getAmplifier + 1) + ", Duration: " + getDuration; }
}
