// Stand-in for DataFixerUpper's JsonOps: reads JSON primitives.
package com.mojang.serialization;

import com.google.gson.*;

/**
 * Only reads primitives. DataFixerUpper's JsonOps is a full DynamicOps that can also write JSON.
 */
public class JsonOps {
    public static final JsonOps INSTANCE = new JsonOps();

    public DataResult<String> getStringValue(JsonElement input) { return input.isJsonPrimitive() && input.getAsJsonPrimitive().isString() ? DataResult.success(input.getAsString()) : DataResult.error(() -> "Not a string: " + input); }
    public DataResult<Number> getNumberValue(JsonElement input) { return input.isJsonPrimitive() && input.getAsJsonPrimitive().isNumber() ? DataResult.success(input.getAsNumber()) : DataResult.error(() -> "Not a number: " + input); }
}
