// Stand-in for DataFixerUpper's MapCodec: one named field of a JSON object.
package com.mojang.serialization;

import com.google.gson.*;
import com.mojang.serialization.codecs.*;
import java.util.function.*;

public record MapCodec<A>(String name, Codec<A> codec) {
    /**
     * Ignores the getter, so nothing can be encoded back, unlike DataFixerUpper.
     */
    public <O> RecordCodecBuilder<O, A> forGetter(Function<O, A> getter) { return new RecordCodecBuilder<>(this); }
    public DataResult<A> decode(JsonObject input) { return input.has(name) ? codec.decode(input.get(name)) : DataResult.error(() -> "No key " + name + " in " + input); }
}
