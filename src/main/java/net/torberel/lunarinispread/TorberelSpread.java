/*
 * Entry point that NeoForge builds with the mod's event bus. It passes that bus to each
 * registration holder, so the mod's items, creative tab, effects, attributes and block entities
 * are added when the bus fires its registration events. LOGGER is the mod's shared log.
 */
package net.torberel.lunarinispread;

import net.torberel.lunarinispread.attribute.ModAttributes;
import net.torberel.lunarinispread.blockEntity.ModBlockEntities;
import net.torberel.lunarinispread.effect.ModEffects;
import net.torberel.lunarinispread.item.ModCreativeModeTabs;
import net.torberel.lunarinispread.item.ModItems;
import net.neoforged.bus.api.IEventBus;
import net.neoforged.fml.ModContainer;
import net.neoforged.fml.common.Mod;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

@Mod("lunarinispread")
public class TorberelSpread {
    public static final Logger LOGGER = LogManager.getLogger();

    public TorberelSpread(IEventBus modEventBus, ModContainer modContainer) {
        ModItems.register(modEventBus);
        ModCreativeModeTabs.register(modEventBus);
        ModEffects.register(modEventBus);
        ModAttributes.ATTRIBUTES.register(modEventBus);
        ModBlockEntities.register(modEventBus);
    }
}
