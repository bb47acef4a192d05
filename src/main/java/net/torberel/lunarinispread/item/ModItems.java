/*
 * Declares the mod's item registry with a single chopsticks item built from default properties;
 * register must be called with the mod event bus before the deferred item is created.
 */
package net.torberel.lunarinispread.item;

import net.torberel.lunarinispread.item.customItem.Chopsticks;
import net.minecraft.world.item.Item;
import net.neoforged.bus.api.IEventBus;
import net.neoforged.neoforge.registries.DeferredItem;
import net.neoforged.neoforge.registries.DeferredRegister;

public class ModItems {
    public static final DeferredRegister.Items ITEMS = DeferredRegister.createItems("lunarinispread");

    public static final DeferredItem<Item> CHOPSTICKS = ITEMS.register("chopsticks",() -> new Chopsticks(new Item.Properties()));



    public static void register(IEventBus eventBus){
        ITEMS.register(eventBus);
    }
}
