// Stand-in for Minecraft's Holder: a registered value, tagged through its registry.
package net.minecraft.core;

import net.minecraft.resources.*;
import net.minecraft.tags.*;

public interface Holder<T> {
    T value();

    boolean is(TagKey<T> tag);

    record Reference<T>(Registry<T> registry, ResourceLocation id, T value) implements Holder<T> {
        public boolean is(TagKey<T> tag) { return registry.tagged(tag, id); }
    }
}
