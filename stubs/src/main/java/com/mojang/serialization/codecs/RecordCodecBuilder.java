// Stand-in for DataFixerUpper's RecordCodecBuilder: decodes a JSON object of five fields into a record.
package com.mojang.serialization.codecs;

import com.google.gson.*;
import com.mojang.serialization.*;
import java.util.function.*;

public record RecordCodecBuilder<O, F>(MapCodec<F> field) {
    public static <O> Codec<O> create(Function<Instance<O>, Codec<O>> builder) { return builder.apply(new Instance<>()); }

    public static final class Instance<O> {
        /**
         * Only groups of exactly five fields exist here; DataFixerUpper's group takes from one to
         * sixteen.
         */
        public <A, B, C, D, E> P5<O, A, B, C, D, E> group(RecordCodecBuilder<O, A> a, RecordCodecBuilder<O, B> b, RecordCodecBuilder<O, C> c,
                                                          RecordCodecBuilder<O, D> d, RecordCodecBuilder<O, E> e) { return new P5<>(a, b, c, d, e); }
    }

    public interface Function5<A, B, C, D, E, R> {
        R apply(A a, B b, C c, D d, E e);
    }

    public record P5<O, A, B, C, D, E>(RecordCodecBuilder<O, A> a, RecordCodecBuilder<O, B> b, RecordCodecBuilder<O, C> c,
                                       RecordCodecBuilder<O, D> d, RecordCodecBuilder<O, E> e) {
        public Codec<O> apply(Instance<O> instance, Function5<A, B, C, D, E, O> function) {
            return (JsonElement input) -> {
                if (!input.isJsonObject()) return DataResult.error(() -> "Not a JSON object: " + input);
                var object = input.getAsJsonObject();
                return a.field.decode(object).flatMap(va -> b.field.decode(object).flatMap(vb -> c.field.decode(object).flatMap(vc ->
                        d.field.decode(object).flatMap(vd -> e.field.decode(object).map(ve -> function.apply(va, vb, vc, vd, ve))))));
            };
        }
    }
}
