// Stand-in for NeoForge's mod loading: constructs each mod's @Mod classes, subscribes its @EventBusSubscriber classes, then fires the mod-bus events.
package net.neoforged.fml;

import com.github.ysbbbbbb.kaleidoscopecookery.*;
import net.minecraft.client.*;
import net.minecraft.core.*;
import net.minecraft.core.registries.*;
import net.minecraft.locale.*;
import net.minecraft.server.packs.resources.*;
import net.minecraft.world.effect.*;
import net.minecraft.world.entity.ai.attributes.*;
import net.minecraft.world.item.*;
import net.minecraft.world.level.block.*;
import net.neoforged.api.distmarker.*;
import net.neoforged.bus.api.*;
import net.neoforged.fml.common.*;
import net.neoforged.fml.event.*;
import net.neoforged.fml.event.lifecycle.*;
import net.neoforged.fml.loading.*;
import net.neoforged.neoforge.common.*;
import net.neoforged.neoforge.event.entity.*;
import net.neoforged.neoforge.registries.*;
import java.lang.reflect.*;
import java.net.*;
import java.nio.file.*;
import java.util.*;
import java.util.regex.*;
import java.util.stream.*;

public class ModLoader {
    private static List<ModContainer> mods;

    /** Loads the game and the mods once; later calls return the same mods. */
    public static synchronized List<ModContainer> load(Dist dist, String playerName) throws Exception {
        if (mods != null) return mods;
        // Vanilla content registers first, as the game's bootstrap does.
        Attributes.bootstrap();
        List.of(Blocks.AIR, Items.AIR, MobEffects.WITHER);
        // One bus is shared by every mod, where NeoForge gives each mod its own.
        IEventBus modBus = BusBuilder.builder().markerType(IModBusEvent.class).build();
        new KaleidoscopeCookery(modBus);
        mods = new ArrayList<>();
        for (URL modsToml : Collections.list(ModLoader.class.getClassLoader().getResources("META-INF/neoforge.mods.toml"))) {
            String toml = MixinAgent.read(modsToml);
            ModContainer mod = new ModContainer(value(toml, "modId"), value(toml, "displayName"), modBus);
            mods.add(mod);
            List<Class<?>> classes = classes(modsToml, MixinAgent.mixinConfigs(toml).stream().map(config ->
                    Resource.readAll(config).get(0).getAsJsonObject().get("package").getAsString() + ".").toList());
            for (Class<?> type : classes) {
                Mod annotation = type.getAnnotation(Mod.class);
                // The annotation's value is never compared with the mod id, so every @Mod class in
                // the file is constructed for this mod, unlike NeoForge.
                if (annotation != null && (annotation.dist().length == 0 || List.of(annotation.dist()).contains(dist))) construct(type, mod, dist);
            }
            for (Class<?> type : classes) {
                EventBusSubscriber subscriber = type.getAnnotation(EventBusSubscriber.class);
                if (subscriber != null && List.of(subscriber.value()).contains(dist) && (subscriber.modid().isEmpty() || subscriber.modid().equals(mod.getModId())))
                    (subscriber.bus() == EventBusSubscriber.Bus.MOD ? modBus : NeoForge.EVENT_BUS).register(type);
            }
        }
        for (Registry<?> registry : BuiltInRegistries.REGISTRIES.values()) modBus.post(new RegisterEvent(registry));
        modBus.post(new EntityAttributeModificationEvent());
        Stream.concat(Stream.of("neoforge", "kaleidoscope_cookery"), mods.stream().map(ModContainer::getModId)).forEach(Language::load);
        // Only client setup is posted; common setup and the other lifecycle events never fire,
        // unlike NeoForge.
        if (dist == Dist.CLIENT) {
            new Minecraft(new User(playerName));
            modBus.post(new FMLClientSetupEvent());
        }
        return mods;
    }

    private static String value(String toml, String key) {
        Matcher matcher = Pattern.compile("(?m)^\\s*" + key + "\\s*=\\s*\"([^\"]*)\"").matcher(toml);
        return matcher.find() ? matcher.group(1) : "";
    }

    /** Every class of the mod's file, but for its mixins, which must never be loaded directly. */
    private static List<Class<?>> classes(URL modsToml, List<String> mixinPackages) throws Exception {
        URI uri = modsToml.toURI();
        Path root = uri.getScheme().equals("jar") ? FileSystems.newFileSystem(uri, Map.of()).getPath("/") : Path.of(uri).getParent().getParent();
        List<Class<?>> classes = new ArrayList<>();
        try (Stream<Path> files = Files.walk(root)) {
            for (String file : files.map(path -> root.relativize(path).toString()).filter(file -> file.endsWith(".class")).toList()) {
                String name = file.substring(0, file.length() - ".class".length()).replace('/', '.');
                if (mixinPackages.stream().noneMatch(name::startsWith)) classes.add(Class.forName(name, false, ModLoader.class.getClassLoader()));
            }
        }
        return classes;
    }

    private static void construct(Class<?> type, ModContainer mod, Dist dist) throws Exception {
        // Only the first declared constructor is used, and any parameter other than an event bus,
        // container or Dist gets null; NeoForge rejects unsupported parameter types.
        Constructor<?> constructor = type.getDeclaredConstructors()[0];
        constructor.newInstance(Arrays.stream(constructor.getParameterTypes()).map(parameter ->
                parameter == IEventBus.class ? mod.getEventBus() : parameter == ModContainer.class ? mod : parameter == Dist.class ? dist : null).toArray());
    }
}
