// Stand-in for Minecraft's ItemStack: one item with its data components.
package net.minecraft.world.item;

import net.minecraft.core.component.*;
import net.minecraft.core.registries.*;
import net.minecraft.network.chat.*;
import net.minecraft.tags.*;
import net.minecraft.world.level.*;
import java.util.*;

public final class ItemStack {
    public static final ItemStack EMPTY = new ItemStack(Items.AIR);

    private final Item item;
    private final Map<DataComponentType<?>, Object> components = new LinkedHashMap<>();

    public ItemStack(ItemLike item) { this.item = item.asItem(); }
    public Item getItem() { return item; }
    /**
     * No count is kept, so only air is empty; Minecraft also treats a count of zero as empty.
     */
    public boolean isEmpty() { return item == Items.AIR; }
    public boolean is(TagKey<Item> tag) { return BuiltInRegistries.ITEM.wrapAsHolder(item).is(tag); }
    public Map<DataComponentType<?>, Object> getComponents() { return components; }

    @SuppressWarnings("unchecked")
    public <T> T getOrDefault(DataComponentType<T> type, T defaultValue) { return (T) components.getOrDefault(type, defaultValue); }

    public <T> void set(DataComponentType<T> type, T value) {
        if (value == null) components.remove(type);
        else components.put(type, value);
    }

    public Component getHoverName() { return getOrDefault(DataComponents.CUSTOM_NAME, Component.translatable(item.getDescriptionId())); }
    public Component getDisplayName() { return Component.literal("[").append(getHoverName()).append(Component.literal("]")); }
}
