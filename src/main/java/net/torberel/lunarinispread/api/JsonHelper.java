/*
 * Loads one resource from a resource manager and parses it as JSON, returning null on any failure.
 */
package net.torberel.lunarinispread.api;

import com.google.gson.JsonElement;
import com.google.gson.JsonParser;

import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.packs.resources.Resource;
import net.minecraft.server.packs.resources.ResourceManager;

public class JsonHelper {

    public static JsonElement loadJson(ResourceManager resourceManager, ResourceLocation location) {
        try {
            System.out.println("🔍 尝试加载 JSON 文件: " + location);

            // A resource that does not exist yields null before any stream is opened.
            Resource resource = resourceManager.getResource(location).orElse(null);
            if (resource == null) return null;

            // Try-with-resources closes the resource stream even if parsing throws.
            try (var reader = new InputStreamReader(resource.open(), StandardCharsets.UTF_8)) {
                return JsonParser.parseReader(reader);
            }

        } catch (Exception e) {
            // Both I/O errors and malformed JSON land here, so callers cannot tell a missing file
            // from a broken one.
            return null;
        }
    }

}
