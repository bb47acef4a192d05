/*
 * Client-only mod entry point that registers the stock NeoForge configuration screen for this mod
 * and logs the local player's name during client setup.
 */
package net.torberel.lunarinispread;

import net.minecraft.client.Minecraft;
import net.neoforged.api.distmarker.Dist;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.ModContainer;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.fml.common.Mod;
import net.neoforged.fml.event.lifecycle.FMLClientSetupEvent;
import net.neoforged.neoforge.client.gui.ConfigurationScreen;
import net.neoforged.neoforge.client.gui.IConfigScreenFactory;

@EventBusSubscriber(modid = "lunarinispread", value = Dist.CLIENT, bus = EventBusSubscriber.Bus.MOD)
@Mod(value = "lunarinispread", dist = Dist.CLIENT)
public class TorberelSpreadClient {
    /**
     * The mod loader builds this with the mod's container, so the config screen factory is
     * registered once, when the client mod is constructed.
     */
    public TorberelSpreadClient(ModContainer container) {
        container.registerExtensionPoint(IConfigScreenFactory.class, ConfigurationScreen::new);
    }

    @SubscribeEvent
    static void onClientSetup(FMLClientSetupEvent event) {
        TorberelSpread.LOGGER.info("HELLO FROM CLIENT SETUP");
        // Runs on the mod event bus at client setup, where Minecraft.getInstance() already holds
        // the logged-in user.
        TorberelSpread.LOGGER.info("MINECRAFT NAME >> {}", Minecraft.getInstance().getUser().getName());
    }
}
