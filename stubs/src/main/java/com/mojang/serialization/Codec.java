// Stand-in for DataFixerUpper's Codec: decodes JSON into a value or an error result.
package com.mojang.serialization;

import com.google.gson.*;
import java.util.function.*;

public interface Codec<A> {
    Codec<String> STRING = JsonOps.INSTANCE::getStringValue;
    Codec<Integer> INT = input -> JsonOps.INSTANCE.getNumberValue(input).map(Number::intValue);
    Codec<Double> DOUBLE = input -> JsonOps.INSTANCE.getNumberValue(input).map(Number::doubleValue);

    DataResult<A> decode(JsonElement input);

    default DataResult<A> parse(JsonOps ops, JsonElement input) { return decode(input); }
    /**
     * Drops the from function, so the result cannot encode. DataFixerUpper's flatXmap keeps it for
     * encoding.
     */
    default <S> Codec<S> flatXmap(Function<? super A, ? extends DataResult<? extends S>> to, Function<? super S, ? extends DataResult<? extends A>> from) { return input -> decode(input).flatMap(to); }
    default MapCodec<A> fieldOf(String name) { return new MapCodec<>(name, this); }
}
