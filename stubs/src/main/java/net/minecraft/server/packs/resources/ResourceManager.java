// Stand-in for Minecraft's ResourceManager.
package net.minecraft.server.packs.resources;

import net.minecraft.resources.*;
import java.util.*;

public interface ResourceManager {
    Optional<Resource> getResource(ResourceLocation id);
}
