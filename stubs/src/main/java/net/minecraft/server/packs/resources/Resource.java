// Stand-in for Minecraft's Resource, and for reading every copy of a JSON resource on the classpath.
package net.minecraft.server.packs.resources;

import com.google.gson.*;
import java.io.*;
import java.net.*;
import java.nio.charset.*;
import java.util.*;

public class Resource {
    private final URL url;

    public Resource(URL url) { this.url = url; }
    public InputStream open() throws IOException { return url.openStream(); }

    public static List<JsonElement> readAll(String path) {
        List<JsonElement> files = new ArrayList<>();
        try {
            for (URL url : Collections.list(Resource.class.getClassLoader().getResources(path))) {
                try (Reader reader = new InputStreamReader(url.openStream(), StandardCharsets.UTF_8)) { files.add(JsonParser.parseReader(reader)); }
            }
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
        return files;
    }
}
