// Stand-in for Kaleidoscope Cookery's registrations: each dish is a bite block with a bowl item.
package com.github.ysbbbbbb.kaleidoscopecookery;

import com.github.ysbbbbbb.kaleidoscopecookery.block.food.*;
import com.github.ysbbbbbb.kaleidoscopecookery.item.*;
import net.minecraft.core.registries.*;
import net.minecraft.world.item.*;
import net.minecraft.world.level.block.*;
import net.neoforged.bus.api.*;
import net.neoforged.neoforge.registries.*;

public class KaleidoscopeCookery {
    public static final DeferredRegister<Block> BLOCKS = DeferredRegister.create(Registries.BLOCK, "kaleidoscope_cookery");
    public static final DeferredRegister<Item> ITEMS = DeferredRegister.create(Registries.ITEM, "kaleidoscope_cookery");

    static {
        for (String dish : ("dark_cuisine suspicious_stir_fry slime_ball_meal fondant_pie dongpo_pork fondant_spider_eye chorus_fried_egg braised_fish golden_salad"
                + " spicy_chicken yakitori pan_seared_knight_steak stargazy_pie sweet_and_sour_ender_pearls crystal_lamb_chop blaze_lamb_chop frost_lamb_chop").split(" ")) {
            DeferredHolder<Block, FoodBiteBlock> block = BLOCKS.register(dish, () -> new FoodBiteBlock(dish.equals("yakitori") || dish.equals("golden_salad") ? 3 : 4));
            ITEMS.register(dish, () -> new BowlFoodBlockItem(block.get()));
        }
    }

    public KaleidoscopeCookery(IEventBus modBus) {
        BLOCKS.register(modBus);
        ITEMS.register(modBus);
    }
}
