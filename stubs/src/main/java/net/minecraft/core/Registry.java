// Stand-in for Minecraft's registries: ids, holders, and tags read from data/<namespace>/tags/<registry>/<name>.json.
package net.minecraft.core;

import net.minecraft.core.registries.*;
import net.minecraft.resources.*;
import net.minecraft.server.packs.resources.*;
import net.minecraft.tags.*;
import java.util.*;

public class Registry<T> implements Iterable<T> {
    public final ResourceKey<Registry<T>> key;
    private final ResourceLocation defaultId;
    private final Map<ResourceLocation, Holder.Reference<T>> byId = new LinkedHashMap<>();
    private final Map<T, Holder.Reference<T>> byValue = new IdentityHashMap<>();
    private final Map<ResourceLocation, Set<ResourceLocation>> tags = new HashMap<>();

    public Registry(String name, String defaultId) {
        key = ResourceKey.createRegistryKey(ResourceLocation.withDefaultNamespace(name));
        this.defaultId = defaultId == null ? null : ResourceLocation.withDefaultNamespace(defaultId);
        BuiltInRegistries.REGISTRIES.put(key.location(), this);
    }

    public static <T> T register(Registry<T> registry, String name, T value) { return registry.register(ResourceLocation.withDefaultNamespace(name), value).value(); }

    public Holder.Reference<T> register(ResourceLocation id, T value) {
        if (byId.containsKey(id)) throw new IllegalStateException("Duplicate id " + id + " in " + key.location());
        Holder.Reference<T> holder = new Holder.Reference<>(this, id, value);
        byId.put(id, holder);
        byValue.put(value, holder);
        return holder;
    }

    public T get(ResourceLocation id) {
        Holder.Reference<T> holder = byId.containsKey(id) ? byId.get(id) : byId.get(defaultId);
        return holder == null ? null : holder.value();
    }

    public ResourceLocation getKey(T value) {
        Holder.Reference<T> holder = byValue.get(value);
        return holder == null ? null : holder.id();
    }

    /**
     * An unregistered value gives null here; Minecraft wraps it in a direct holder.
     */
    public Holder<T> wrapAsHolder(T value) { return byValue.get(value); }

    public Holder<T> getOrThrow(ResourceKey<T> id) {
        Holder<T> holder = byId.get(id.location());
        if (holder == null) throw new IllegalStateException("Missing key in " + key.location() + ": " + id.location());
        return holder;
    }

    public Iterator<T> iterator() { return byId.values().stream().map(Holder.Reference::value).iterator(); }

    /**
     * Tag files are read once, at the first query, and cached. Here a '#' entry becomes null and
     * an object entry throws, while Minecraft expands nested tags and accepts entries given as an
     * id with a required flag.
     */
    boolean tagged(TagKey<T> tag, ResourceLocation id) {
        return tags.computeIfAbsent(tag.location(), t -> {
            Set<ResourceLocation> ids = new HashSet<>();
            String file = "data/" + t.getNamespace() + "/tags/" + key.location().getPath() + "/" + t.getPath() + ".json";
            Resource.readAll(file).forEach(json -> json.getAsJsonObject().getAsJsonArray("values")
                    .forEach(value -> ids.add(ResourceLocation.tryParse(value.getAsString()))));
            return ids;
        }).contains(id);
    }
}
