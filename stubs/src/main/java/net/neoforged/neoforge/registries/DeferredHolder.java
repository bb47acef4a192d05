// Stand-in for NeoForge's DeferredHolder: resolves its entry from the registry once registered.
package net.neoforged.neoforge.registries;

import net.minecraft.core.*;
import net.minecraft.core.registries.*;
import net.minecraft.resources.*;
import net.minecraft.tags.*;
import java.util.function.*;

public class DeferredHolder<R, T extends R> implements Holder<R>, Supplier<T> {
    private final ResourceKey<R> key;
    private Holder<R> holder;

    protected DeferredHolder(ResourceKey<R> key) { this.key = key; }

    @SuppressWarnings("unchecked")
    private Holder<R> holder() {
        if (holder == null) holder = ((Registry<R>) BuiltInRegistries.REGISTRIES.get(key.registry())).getOrThrow(key);
        return holder;
    }

    public R value() { return holder().value(); }

    @SuppressWarnings("unchecked")
    public T get() { return (T) value(); }
    public boolean is(TagKey<R> tag) { return holder().is(tag); }
}
