/*
 * Registers one creative inventory tab under the lunarinispread namespace that uses the chopsticks
 * item as its icon and lists it as its only entry. The tab exists only after register hands the
 * deferred register to the mod event bus.
 */
package net.torberel.lunarinispread.item;

import java.util.function.Supplier;

import net.minecraft.core.registries.Registries;
import net.minecraft.network.chat.Component;
import net.minecraft.world.item.CreativeModeTab;
import net.minecraft.world.item.ItemStack;
import net.neoforged.bus.api.IEventBus;
import net.neoforged.neoforge.registries.DeferredRegister;

public class ModCreativeModeTabs {

    public static final DeferredRegister<CreativeModeTab> CREATIVE_MODE_TABS = DeferredRegister.create(Registries.CREATIVE_MODE_TAB, "lunarinispread");

    /**
     * The icon and the contents are lambdas that run when the tab is built or shown, so
     * ModItems.CHOPSTICKS is resolved after item registration rather than while this class loads.
     */
    public static final Supplier<CreativeModeTab> TORBEREL_SPREAD_TAB = CREATIVE_MODE_TABS.register("torberel_spread_tab", () -> CreativeModeTab.builder()
            .icon(() -> new ItemStack(ModItems.CHOPSTICKS.get()))
            .title(Component.translatable("itemGroup.lunarinispread_tab"))
            .displayItems((parameters, output) -> {
                output.accept(ModItems.CHOPSTICKS);
            }).build()
    );



    public static void register(IEventBus eventBus){
        CREATIVE_MODE_TABS.register(eventBus);
    }
}
