/*
 * Data form of one attribute modifier as written in an effect's JSON file, with a codec that
 * decodes and encodes all five fields. An inner enum maps lowercase operation names to constants.
 */
package net.torberel.lunarinispread.effect;

import com.mojang.serialization.Codec;
import com.mojang.serialization.DataResult;
import com.mojang.serialization.codecs.RecordCodecBuilder;

import net.minecraft.resources.ResourceLocation;

public record EffectModifier(
        ResourceLocation attribute,
        ResourceLocation id,
        EffectModifier.Operation operation,
        double amount,
        int duration
) {

    /**
     * Every field is required, so an entry that lacks any one of them, duration included, fails to
     * decode as a whole.
     */
    public static final Codec<EffectModifier> CODEC = RecordCodecBuilder.create(instance -> instance
            .group(
                    ResourceLocation.CODEC.fieldOf("attribute").forGetter(EffectModifier::attribute),
                    ResourceLocation.CODEC.fieldOf("id").forGetter(EffectModifier::id),
                    Operation.CODEC.fieldOf("operation").forGetter(EffectModifier::operation),
                    Codec.DOUBLE.fieldOf("amount").forGetter(EffectModifier::amount),
                    Codec.INT.fieldOf("duration").forGetter(EffectModifier::duration)
            ).apply(instance, EffectModifier::new));

    /**
     * Each constant carries the lowercase spelling used in JSON, which differs from the constant's
     * Java name.
     */
    public enum Operation {
        ADDITION("addition"),
        MULTIPLY_BASE("multiply_base"),
        MULTIPLY_TOTAL("multiply_total");

        /**
         * Decoding compares the input with each constant's JSON name, so "multiply_base" gives
         * MULTIPLY_BASE. The match is case-sensitive, and an unknown string returns an error
         * result instead of throwing. Encoding writes the JSON name back.
         */
        public static final Codec<Operation> CODEC = Codec.STRING.flatXmap(
                name -> {
                    for (Operation op : values()) {
                        if (op.name.equals(name)) {
                            return DataResult.success(op);
                        }
                    }
                    return DataResult.error(() -> "Unknown operation: " + name);
                },
                op -> DataResult.success(op.name)
        );

        /**
         * Holds the JSON spelling. Encoding and decoding use this, not Enum.name().
         */
        private final String name;

        Operation(String name) {
            this.name = name;
        }

    }
}
