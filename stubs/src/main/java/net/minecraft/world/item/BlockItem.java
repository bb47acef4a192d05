// Stand-in for Minecraft's BlockItem: placing it hands the stack's components to the new block entity.
package net.minecraft.world.item;

import net.minecraft.core.*;
import net.minecraft.world.level.*;
import net.minecraft.world.level.block.*;
import net.minecraft.world.level.block.entity.*;

public class BlockItem extends Item {
    private final Block block;

    public BlockItem(Block block, Properties properties) {
        super(properties);
        this.block = block;
        BY_BLOCK.put(block, this);
    }

    public Block getBlock() { return block; }
    public String getDescriptionId() { return block.getDescriptionId(); }

    /**
     * Unlike Minecraft, placement runs no checks, plays no sound and never shrinks the stack.
     */
    public void place(Level level, BlockPos pos, ItemStack stack) {
        level.setBlock(pos, block.defaultBlockState(), 3);
        BlockEntity blockEntity = level.getBlockEntity(pos);
        if (blockEntity != null) blockEntity.applyComponentsFromItemStack(stack);
    }
}
