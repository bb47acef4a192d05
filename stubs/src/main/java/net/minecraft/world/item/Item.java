// Stand-in for Minecraft's Item, with NeoForge's IItemExtension.
package net.minecraft.world.item;

import net.minecraft.*;
import net.minecraft.core.registries.*;
import net.minecraft.world.level.*;
import net.minecraft.world.level.block.*;
import net.neoforged.neoforge.common.extensions.*;
import java.util.*;

public class Item implements ItemLike, IItemExtension {
    public static final Map<Block, Item> BY_BLOCK = new HashMap<>();

    /**
     * Properties are ignored, unlike Minecraft, which reads stack size, durability and more from
     * them.
     */
    public Item(Properties properties) {}
    public Item asItem() { return this; }
    public String getDescriptionId() { return Util.makeDescriptionId("item", BuiltInRegistries.ITEM.getKey(this)); }
    public static class Properties {}
}
