// Stand-in for Minecraft's Language: en_us strings from assets/<namespace>/lang/en_us.json, the key when missing.
package net.minecraft.locale;

import net.minecraft.network.chat.*;
import net.minecraft.server.packs.resources.*;
import java.util.*;

public class Language {
    private static final Map<String, String> STRINGS = new HashMap<>();

    public static void load(String namespace) {
        Resource.readAll("assets/" + namespace + "/lang/en_us.json").forEach(json ->
                json.getAsJsonObject().entrySet().forEach(entry -> STRINGS.put(entry.getKey(), entry.getValue().getAsString())));
    }

    public static String translate(String key, Object... args) {
        String format = STRINGS.getOrDefault(key, key);
        try {
            // Any Java format specifier applies here; Minecraft's translations honor only %s, %n$s
            // and %%.
            return String.format(format, Arrays.stream(args).map(arg -> arg instanceof Component c ? c.getString() : arg).toArray());
        } catch (IllegalFormatException e) {
            return format;
        }
    }
}
