// Stand-in for Minecraft's BlockState: a block with integer property values.
package net.minecraft.world.level.block.state;

import net.minecraft.core.registries.*;
import net.minecraft.tags.*;
import net.minecraft.world.level.block.*;
import net.minecraft.world.level.block.state.properties.*;
import java.util.*;

public class BlockState {
    private final Block block;
    private final Map<IntegerProperty, Integer> values;

    public BlockState(Block block, Map<IntegerProperty, Integer> values) {
        this.block = block;
        this.values = values;
    }

    public Block getBlock() { return block; }
    public boolean is(TagKey<Block> tag) { return BuiltInRegistries.BLOCK.wrapAsHolder(block).is(tag); }

    public Integer getValue(IntegerProperty property) {
        Integer value = values.get(property);
        if (value == null) throw new IllegalArgumentException("Cannot get property " + property.name() + " as it does not exist in " + block);
        return value;
    }

    /**
     * A property the state lacks is added here; Minecraft throws instead.
     */
    public BlockState setValue(IntegerProperty property, int value) {
        if (value < property.min() || value > property.max())
            throw new IllegalArgumentException("Cannot set property " + property.name() + " to " + value + ", it is not an allowed value");
        Map<IntegerProperty, Integer> changed = new HashMap<>(values);
        changed.put(property, value);
        return new BlockState(block, changed);
    }
}
