// Stand-in for Minecraft's Util: translation keys of registered things.
package net.minecraft;

import net.minecraft.resources.*;

public class Util {
    /**
     * A null id throws here, while Minecraft returns type plus ".unregistered_sadface".
     */
    public static String makeDescriptionId(String type, ResourceLocation id) { return type + "." + id.getNamespace() + "." + id.getPath().replace('/', '.'); }
}
