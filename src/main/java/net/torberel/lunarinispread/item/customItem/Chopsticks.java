/*
 * Chopsticks item whose use on a block, on the server side, reads the datapack file
 * lunarinispread:effects/beast1.json, decodes its modifiers array into EffectModifier values and
 * prints the outcome. Loading goes through JsonHelper with the server's resource manager, and each
 * array element is decoded on its own with EffectModifier.CODEC. The resulting list is only
 * logged. Every server-side path returns SUCCESS, so the use counts as handled even when loading
 * or parsing fails.
 */
package net.torberel.lunarinispread.item.customItem;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.mojang.serialization.DataResult;
import com.mojang.serialization.JsonOps;

import java.util.List;
import java.util.Objects;

import net.torberel.lunarinispread.api.JsonHelper;
import net.torberel.lunarinispread.effect.EffectModifier;
import net.torberel.lunarinispread.util.ModTags;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.packs.resources.ResourceManager;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.context.UseOnContext;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.state.BlockState;

public class Chopsticks extends Item {
    public static final int MAX_USE_DURATION = 20*60*60;
    public Chopsticks(Item.Properties properties) {
        super(properties);
    }

    @Override
    public InteractionResult onItemUseFirst(ItemStack stack, UseOnContext context) {
        Level level = context.getLevel();

        // The client returns PASS before getServer() is called, because only the logical server
        // has a server instance to ask for resources.
        if (level.isClientSide()) return InteractionResult.PASS;

        ResourceLocation testId = ResourceLocation.fromNamespaceAndPath("lunarinispread", "effects/beast1.json");
        ResourceManager manager = level.getServer().getResourceManager();

        // ✅ 加载 JSON 元素
        JsonElement json = JsonHelper.loadJson(manager, testId);
        if (json == null || !json.isJsonObject()) {
            System.out.println("❌ JSON 加载失败或不是对象");
            return InteractionResult.SUCCESS;
        }

        System.out.println("✅ JSON 加载成功: " + json);

        // ✅ 直接转为 JsonObject
        JsonObject jsonObject = json.getAsJsonObject();

        // ✅ 获取 modifiers 数组
        JsonArray modifiersArray = jsonObject.getAsJsonArray("modifiers");
        // Gson's getAsJsonArray yields null when the key is absent, so a file without modifiers
        // stops here.
        if (modifiersArray == null) {
            System.err.println("❌ JSON 中没有找到 'modifiers' 字段");
            return InteractionResult.SUCCESS;
        }

        System.out.println("🔧 modifiers 数组: " + modifiersArray);

        // ✅ 转换 modifiers 列表
        List<EffectModifier> modifiers = modifiersArray.asList().stream()
                .map(elem -> {
                    DataResult<EffectModifier> result = EffectModifier.CODEC.parse(JsonOps.INSTANCE, elem);
                    if (result.error().isPresent()) {
                        System.err.println("❌ 解析失败: " + result.error().get().message());
                    }
                    // Elements that fail to decode become null and are dropped by the filter
                    // below, so one bad entry does not discard the others; a three-element array
                    // with one invalid entry logs 2 modifiers.
                    return result.result().orElse(null);
                })
                .filter(Objects::nonNull)
                .toList();

        System.out.println("✅ 解析出 " + modifiers.size() + " 个修饰符: " + modifiers);

        return InteractionResult.SUCCESS;
    }

    private boolean isValidBlock(BlockState blockState) {
        return blockState.is(ModTags.Blocks.SPREAD_ADDITION_BLOCKS);
    }

}
