/*
 * Holds the block tag key lunarinispread:spread_addition_blocks. The key only names the tag;
 * data-pack tag files decide which blocks belong to it.
 */
package net.torberel.lunarinispread.util;

import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.tags.TagKey;
import net.minecraft.world.level.block.Block;

public class ModTags {
    public static class Blocks {
        public static final TagKey<Block> SPREAD_ADDITION_BLOCKS = TagKey.create(Registries.BLOCK,
                ResourceLocation.fromNamespaceAndPath("lunarinispread", "spread_addition_blocks"));
    }
}
