/*
 * Declares the mod's custom attribute registry, holding a syncable cooking skill attribute that
 * ranges from 0 to 20.
 */
package net.torberel.lunarinispread.attribute;

import net.minecraft.core.registries.Registries;
import net.minecraft.world.entity.ai.attributes.Attribute;
import net.minecraft.world.entity.ai.attributes.RangedAttribute;
import net.neoforged.neoforge.registries.DeferredHolder;
import net.neoforged.neoforge.registries.DeferredRegister;

public class ModAttributes {
    public static final DeferredRegister<Attribute> ATTRIBUTES = DeferredRegister.create(Registries.ATTRIBUTE, "lunarinispread");

    /**
     * The default value is 5.0 and values are clamped to 0.0–20.0. Syncable means the server sends
     * the value to clients. The holder resolves only after ATTRIBUTES is attached to an event bus.
     */
    public static final DeferredHolder<Attribute, Attribute> COOKING_SKILL = ATTRIBUTES.register("cooking_skill",
            () -> new RangedAttribute("attribute.lunarinispread.cooking_skill", 5.0D, 0.0D, 20.0D)
                    .setSyncable(true));


}
