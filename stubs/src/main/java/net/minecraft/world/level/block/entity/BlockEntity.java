// Stand-in for Minecraft's BlockEntity: keeps the components of the item it was placed from and saves them as 1.21.1 does.
package net.minecraft.world.level.block.entity;

import net.minecraft.core.*;
import net.minecraft.core.component.*;
import net.minecraft.core.registries.*;
import net.minecraft.nbt.*;
import net.minecraft.world.item.*;
import net.minecraft.world.item.component.*;
import net.minecraft.world.level.block.state.*;
import java.util.*;

public class BlockEntity {
    private final BlockEntityType<?> type;
    private final BlockPos pos;
    private BlockState blockState;
    private final Map<DataComponentType<?>, Object> components = new LinkedHashMap<>();

    public BlockEntity(BlockEntityType<?> type, BlockPos pos, BlockState blockState) {
        this.type = type;
        this.pos = pos;
        this.blockState = blockState;
    }

    public BlockState getBlockState() { return blockState; }
    public void setBlockState(BlockState blockState) { this.blockState = blockState; }
    public void applyComponentsFromItemStack(ItemStack stack) { components.putAll(stack.getComponents()); }

    public CompoundTag saveWithFullMetadata(RegistryAccess registries) {
        CompoundTag tag = new CompoundTag();
        CompoundTag saved = new CompoundTag();
        // Components other than CustomData are saved as their toString text; Minecraft encodes
        // each with its codec.
        components.forEach((type, value) -> saved.put(type.id(), value instanceof CustomData data ? data.copyTag() : StringTag.valueOf(value.toString())));
        if (!saved.isEmpty()) tag.put("components", saved);
        tag.put("id", StringTag.valueOf(String.valueOf(BuiltInRegistries.BLOCK_ENTITY_TYPE.getKey(type))));
        tag.putInt("x", pos.getX());
        tag.putInt("y", pos.getY());
        tag.putInt("z", pos.getZ());
        return tag;
    }
}
