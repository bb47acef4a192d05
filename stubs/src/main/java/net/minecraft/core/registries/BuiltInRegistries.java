// Stand-in for Minecraft's BuiltInRegistries, in the order the loader fires their RegisterEvents.
package net.minecraft.core.registries;

import net.minecraft.core.*;
import net.minecraft.resources.*;
import net.minecraft.world.effect.*;
import net.minecraft.world.entity.ai.attributes.*;
import net.minecraft.world.item.*;
import net.minecraft.world.level.block.*;
import net.minecraft.world.level.block.entity.*;
import java.util.*;

public class BuiltInRegistries {
    public static final Map<ResourceLocation, Registry<?>> REGISTRIES = new LinkedHashMap<>();
    public static final Registry<Attribute> ATTRIBUTE = new Registry<>("attribute", null);
    public static final Registry<MobEffect> MOB_EFFECT = new Registry<>("mob_effect", null);
    /**
     * These start empty, unlike Minecraft's: without a registered air, get on an unknown id gives
     * null.
     */
    public static final Registry<Block> BLOCK = new Registry<>("block", "air");
    public static final Registry<Item> ITEM = new Registry<>("item", "air");
    public static final Registry<BlockEntityType<?>> BLOCK_ENTITY_TYPE = new Registry<>("block_entity_type", null);
    public static final Registry<CreativeModeTab> CREATIVE_MODE_TAB = new Registry<>("creative_mode_tab", null);
}
