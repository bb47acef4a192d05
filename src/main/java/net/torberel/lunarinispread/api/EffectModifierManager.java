/*
 * Reads attribute modifiers for one mob effect from a JSON resource and attaches them to that
 * effect. loadModifiers finds the file through the server's resource manager, hands it to
 * JsonHelper, and decodes each entry of its "modifiers" array with EffectModifier.CODEC. It then
 * passes every decoded entry to registerModifier. registerModifier resolves the attribute in the
 * overworld's registries and adds a modifier whose size grows with the effect level. A missing
 * file, an empty list or a bad entry only produces a log line or skips that entry, so loading
 * never throws to the caller.
 */
package net.torberel.lunarinispread.api;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.mojang.serialization.JsonOps;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;

import net.torberel.lunarinispread.effect.EffectModifier;
import net.minecraft.core.Holder;
import net.minecraft.core.RegistryAccess;
import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.entity.ai.attributes.Attribute;
import net.minecraft.world.entity.ai.attributes.AttributeModifier;
import net.minecraft.world.level.Level;
import net.neoforged.neoforge.server.ServerLifecycleHooks;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

public class EffectModifierManager {

    private static final Map<ResourceLocation, List<EffectModifier>> CACHE = new HashMap<>();
    private static final Logger LOGGER = LogManager.getLogger();
    public static void loadModifiers(MinecraftServer server, MobEffect effect, String effectName) {
        // The effect name becomes a path under the mod namespace: "beast_1" resolves to
        // lunarinispread:effects/beast_1.json.
        ResourceLocation id = ResourceLocation.fromNamespaceAndPath("lunarinispread", "effects/" + effectName + ".json");
        LOGGER.info("🔧 正在加载效果修饰符: {}", effectName);
        ServerLevel level = server.overworld();
        JsonElement json = JsonHelper.loadJson(server.getResourceManager(), id);
        System.out.println(json);
        if (json == null || !json.isJsonObject()) {
            LOGGER.error("❌ 未找到或无法解析 JSON: {}", id);
            return;
        }

        JsonObject jsonObject = json.getAsJsonObject();
        // Gson returns null here when the key is absent, and the check below handles that case.
        JsonArray modifiersArray = jsonObject.getAsJsonArray("modifiers");

        if (modifiersArray == null || modifiersArray.isEmpty()) {
            LOGGER.warn("🟡 修饰符列表为空: {}", id);
            return;
        }

        RegistryAccess registryAccess = level.registryAccess();
        if (registryAccess == null) {
            LOGGER.error("❌ RegistryAccess 为 null！");
            return;
        }

        LOGGER.info("✅ 开始注册 {} 个修饰符", modifiersArray.size());

        // An element the codec cannot decode, such as one with an unknown operation or a missing
        // field, turns into null and is dropped without a log line.
        modifiersArray.asList().stream()
                .map(elem -> EffectModifier.CODEC.parse(JsonOps.INSTANCE, elem)
                        .result()
                        .orElse(null)
                )
                .filter(Objects::nonNull)
                .forEach(modifier -> registerModifier(effect, modifier, registryAccess));
    }

    private static void registerModifier(MobEffect effect,
                                         EffectModifier modifier,
                                         RegistryAccess registryAccess) {
        // Catching per modifier keeps one unresolvable attribute from stopping the rest of the
        // list.
        try {
            ResourceLocation attributeLoc = modifier.attribute();
            ResourceKey<Attribute> attributeKey = ResourceKey.create(Registries.ATTRIBUTE, attributeLoc);

            // 安全地从注册表获取属性 Holder
            Holder<Attribute> attributeHolder = registryAccess.lookupOrThrow(Registries.ATTRIBUTE)
                    .getOrThrow(attributeKey);

            // The record's operation names are mapped to the vanilla enum before they reach the
            // effect.
            AttributeModifier.Operation operation = toVanillaOp(modifier.operation());

            // The amount scales linearly with level: an amount of 2.0 gives 2.0 at level 0, 2.4 at
            // level 1 and 4.0 at level 5.
            effect.addAttributeModifier(attributeHolder, modifier.id(),
                    operation, (level -> modifier.amount() * (1.0 + level * 0.2)));

            LOGGER.debug("成功注册属性加成: {} -> {} ({})",
                    attributeLoc, modifier.amount(), operation);

        } catch (Exception e) {
            LOGGER.error("❌ 注册属性修饰符失败: effect={}, attribute={}",
                    effect, modifier.attribute(), e);
        }
    }

    // 转换枚举
    private static AttributeModifier.Operation toVanillaOp(
            EffectModifier.Operation op) {
        // The switch covers all three record operations, so every decoded modifier gets a vanilla
        // operation.
        return switch (op) {
            case ADDITION -> AttributeModifier.Operation.ADD_VALUE;
            case MULTIPLY_BASE -> AttributeModifier.Operation.ADD_MULTIPLIED_BASE;
            case MULTIPLY_TOTAL -> AttributeModifier.Operation.ADD_MULTIPLIED_TOTAL;
        };
    }

    /**
     * Returns the overworld of the running server, or null when no server is active.
     */
    private static Level getServerLevel() {
        MinecraftServer server = ServerLifecycleHooks.getCurrentServer();
        return server != null ? server.overworld() : null;
    }
}
