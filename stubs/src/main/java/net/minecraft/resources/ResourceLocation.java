// Stand-in for Minecraft's ResourceLocation, with its codec.
package net.minecraft.resources;

import com.mojang.serialization.*;

public record ResourceLocation(String getNamespace, String getPath) {
    public static final Codec<ResourceLocation> CODEC = Codec.STRING.flatXmap(ResourceLocation::read, id -> DataResult.success(id.toString()));

    public ResourceLocation {
        if (!getNamespace.matches("[a-z0-9_.-]+") || !getPath.matches("[a-z0-9/._-]+"))
            throw new IllegalArgumentException("Non [a-z0-9/._-] character in resource location: " + getNamespace + ":" + getPath);
    }

    public static ResourceLocation fromNamespaceAndPath(String namespace, String path) { return new ResourceLocation(namespace, path); }
    public static ResourceLocation withDefaultNamespace(String path) { return new ResourceLocation("minecraft", path); }

    /**
     * An empty namespace, as in ":stone", gives null here; Minecraft reads it as minecraft:stone.
     */
    public static ResourceLocation tryParse(String id) {
        int colon = id.indexOf(':');
        try {
            return colon < 0 ? withDefaultNamespace(id) : new ResourceLocation(id.substring(0, colon), id.substring(colon + 1));
        } catch (IllegalArgumentException e) {
            return null;
        }
    }

    private static DataResult<ResourceLocation> read(String id) {
        ResourceLocation location = tryParse(id);
        return location == null ? DataResult.error(() -> "Not a valid resource location: " + id) : DataResult.success(location);
    }

    public String toString() { return getNamespace + ":" + getPath; }
}
