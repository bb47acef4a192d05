// Stand-in for Minecraft's Blocks.
package net.minecraft.world.level.block;

import net.minecraft.core.*;
import net.minecraft.core.registries.*;

public class Blocks {
    public static final Block AIR = Registry.register(BuiltInRegistries.BLOCK, "air", new Block());
    public static final Block STONE = Registry.register(BuiltInRegistries.BLOCK, "stone", new Block());
}
