// Stand-in for NeoForge's IItemExtension.
package net.neoforged.neoforge.common.extensions;

import net.minecraft.world.*;
import net.minecraft.world.item.*;
import net.minecraft.world.item.context.*;

public interface IItemExtension {
    default InteractionResult onItemUseFirst(ItemStack stack, UseOnContext context) { return InteractionResult.PASS; }
}
