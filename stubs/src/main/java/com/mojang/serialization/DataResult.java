// Stand-in for DataFixerUpper's DataResult: a value, or an error message.
package com.mojang.serialization;

import java.util.*;
import java.util.function.*;

public final class DataResult<R> {
    private final R value;
    private final Supplier<String> message;

    private DataResult(R value, Supplier<String> message) {
        this.value = value;
        this.message = message;
    }

    public static <R> DataResult<R> success(R value) { return new DataResult<>(value, null); }
    /**
     * Errors here never carry a partial result; DataFixerUpper's errors can.
     */
    public static <R> DataResult<R> error(Supplier<String> message) { return new DataResult<>(null, message); }
    public Optional<R> result() { return message == null ? Optional.of(value) : Optional.empty(); }
    public Optional<DataResult<R>> error() { return message == null ? Optional.empty() : Optional.of(this); }
    public String message() { return message.get(); }
    public <T> DataResult<T> map(Function<? super R, ? extends T> function) { return message == null ? success(function.apply(value)) : error(message); }

    @SuppressWarnings("unchecked")
    public <T> DataResult<T> flatMap(Function<? super R, ? extends DataResult<? extends T>> function) { return message == null ? (DataResult<T>) function.apply(value) : error(message); }
}
