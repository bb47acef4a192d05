// Stand-in for Minecraft's integrated server: one flat overworld, data read from the classpath.
package net.minecraft.server;

import net.minecraft.server.level.*;
import net.minecraft.server.packs.resources.*;
import java.util.*;

public class MinecraftServer {
    private final ServerLevel overworld = new ServerLevel(this);

    public ServerLevel overworld() { return overworld; }

    public ResourceManager getResourceManager() {
        return id -> Optional.ofNullable(MinecraftServer.class.getClassLoader()
                .getResource("data/" + id.getNamespace() + "/" + id.getPath())).map(Resource::new);
    }
}
