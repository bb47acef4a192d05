/*
 * Static helpers for a cooking and eating mechanic. They roll a 0–5 dish quality from the cooking
 * skill attribute, append a quality suffix to item names, grant cooking experience, and keep a
 * per-player "stomach" compound in persistent data. recordEatFood fills that compound bite by
 * bite, and digestion later reads the same compound to score the meal, apply synergy effects and
 * then clear it. The food-bite block helpers turn an unbitten block back into a dropped item that
 * carries its quality and production date, and pick up to three connected bite blocks. Messages
 * are translatable keys under "tip.lunarinispread.".
 */
package net.torberel.lunarinispread.util;

import com.github.ysbbbbbb.kaleidoscopecookery.block.food.FoodBiteBlock;

import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Queue;
import java.util.Random;
import java.util.Set;

import net.torberel.lunarinispread.attribute.ModAttributes;
import net.torberel.lunarinispread.foodSynergy.FoodSynergy;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.core.Holder;
import net.minecraft.core.component.DataComponents;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.core.registries.Registries;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.nbt.ListTag;
import net.minecraft.nbt.StringTag;
import net.minecraft.network.chat.Component;
import net.minecraft.network.chat.MutableComponent;
import net.minecraft.network.chat.Style;
import net.minecraft.network.protocol.game.ClientboundSetActionBarTextPacket;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.sounds.SoundSource;
import net.minecraft.tags.TagKey;
import net.minecraft.util.Mth;
import net.minecraft.util.RandomSource;
import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.ai.attributes.AttributeInstance;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.item.component.CustomData;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.Vec3;

public class ModTools {
    /**
     * Samples a normal distribution with mean 0.19 × skill and standard deviation sqrt(0.35) ≈
     * 0.59, then rounds and clamps to 0..5. For example, skill 10 gives mean 1.9, and a draw 0.6
     * above the mean gives 2.5, which rounds to 3.
     */
    public static int getQuality(Level level, ItemStack stack, double cookingSkill){
        RandomSource random = RandomSource.create();
        double baseMean = cookingSkill * 0.19;
        double variance = 0.35;
        double rawQuality = baseMean + random.nextGaussian() * Math.sqrt(variance);
        return Mth.clamp((int)Math.round(rawQuality), 0, 5);
    }

    /**
     * Rebuilds the custom name as plain text of the current display name followed by the
     * translated "quality.suffix.<quality>" key.
     */
    public static void applyQualityName(ItemStack stack, int quality) {
        String key = "quality.suffix." + quality;
        Component suffix = Component.translatable(key);
        Component originalName = stack.getDisplayName();
        String originalText = originalName.getString();
        // The display name comes back wrapped in square brackets, and these are stripped so they
        // do not end up inside the custom name.
        if (originalText.startsWith("[") && originalText.endsWith("]")) {
            originalText = originalText.substring(1, originalText.length() - 1);
        }
        // Turning the resolved text into a literal drops the original component's styling, so only
        // the text is kept.
        originalName = Component.literal(originalText);
        Component newName = Component
                .literal("")
                .append(originalName)
                .append(suffix);
        // Custom names render italic by default, and the explicit non-italic style makes them look
        // like ordinary item names.
        stack.set(DataComponents.CUSTOM_NAME,
                newName.copy().setStyle(
                        Style.EMPTY
                                .withItalic(false)
                )
        );
    }

    /**
     * Experience is stored per skillName, but the level-up threshold always comes from
     * COOKING_SKILL: (attribute value + 1) × 100. For example, value 2, stored 250 and addExp 80
     * gives 330 ≥ 300, so 30 is kept and the base becomes 3. Only one level is gained per call,
     * and any excess stays stored.
     */
    public static void addPlayerSkill(LivingEntity user, String skillName, double addExp) {
        CompoundTag persistentData = user.getPersistentData();
        // Tag type 10 is a compound. Creating it first makes getCompound return the stored
        // instance, so later writes land in persistent data and not in a detached empty tag.
        if (!persistentData.contains("lunarinispread:skill", 10)) {
            persistentData.put("lunarinispread:skill", new CompoundTag());
        }
        CompoundTag skill = persistentData.getCompound("lunarinispread:skill");

        double exp = skill.getDouble(skillName);

        AttributeInstance attribute = user.getAttribute(ModAttributes.COOKING_SKILL);

        if (attribute == null) return;
        // getValue includes any modifiers, and the new base value is that total plus one.
        double skillLevel = attribute.getValue();
        skillLevel += 1.0;

        double expResult = exp + addExp;
        if (expResult < skillLevel * 100){
            skill.putDouble(skillName, expResult);
        }else {
            skill.putDouble(skillName, expResult - skillLevel * 100);
            attribute.setBaseValue(skillLevel);
            // Passing null as the player sends the sound to everyone nearby, including the user.
            // The pitch varies between 0.8 and 1.2.
            if (user instanceof Player player) {
                sendSystemMessage(player, "cooking_level_up");
                user.level().playSound(
                        null,
                        user.getX(), user.getY(), user.getZ(),
                        SoundEvents.PLAYER_LEVELUP,
                        SoundSource.PLAYERS,
                        0.5F,
                        0.8F + 0.4F * user.getRandom().nextFloat()
                );
            }
        }
    }

    /**
     * Returns false and leaves the stomach untouched when this bite would push the running total
     * above 360. Otherwise it adds the bite share, lists the block id once, and updates a per-food
     * compound keyed by that id.
     */
    public static Boolean recordEatFood(Player player,
                                        BlockEntity blockEntity,
                                        long productionDate,
                                        int quality,
                                        int maxBites) {
        BlockState state = blockEntity.getBlockState();
        CompoundTag persistentData = player.getPersistentData();

        if (!persistentData.contains("lunarinispread:stomach", 10)) {
            persistentData.put("lunarinispread:stomach", new CompoundTag());
        }
        CompoundTag stomach = persistentData.getCompound("lunarinispread:stomach");

        int bites = stomach.getInt("bites");
        // Each bite adds an equal share of a 60-point portion, rounded up. For example, maxBites 4
        // gives 15 and 7 gives 9, so eating every bite reaches the 60 that digestion requires.
        // maxBites must be non-zero.
        int bitesToAdd = (60 + maxBites - 1) / maxBites;
        int bitesResult = bites + bitesToAdd;

        // For example, a stored 350 plus a share of 15 gives 365, which is rejected.
        if (bitesResult > 360) {
            return false;
        }else{
            stomach.putInt("bites", bitesResult);
        }

        // 记录食物
        ListTag eatenList = stomach.getList("lunarinispread:eaten_food_list", 8);
        String foodId = BuiltInRegistries.BLOCK.getKey(state.getBlock()).toString();
        boolean alreadyEaten = false;
        for (int i = 0; i < eatenList.size(); i++) {
            if (eatenList.getString(i).equals(foodId)) {
                alreadyEaten = true;
                break;
            }
        }
        if (!alreadyEaten) {
            eatenList.add(StringTag.valueOf(foodId));
        }
        stomach.put("lunarinispread:eaten_food_list", eatenList);

        // A repeat food adds to its bitesAdded total, while a first bite seeds the production date
        // and quality for it.
        CompoundTag food;
        if (stomach.contains(foodId, 10)) {
            food = stomach.getCompound(foodId);
            int previousBites = food.getInt("bitesAdded");
            food.putInt("bitesAdded", previousBites + bitesToAdd);
        } else {
            food = new CompoundTag();
            food.putLong("production_date", productionDate);
            food.putInt("quality", quality);
            food.putInt("bitesAdded", bitesToAdd);
        }

        // 取最小值（选择更差的结果）
        food.putInt("quality", Math.min(food.getInt("quality"), quality));
        // Keeping the earliest production date makes a mixed serving count as the oldest dish when
        // digestion computes freshness.
        food.putLong("production_date", Math.min(food.getLong("production_date"), productionDate));

        stomach.put(foodId, food);
        return true;
    }

    /**
     * Only foods whose bitesAdded reached 60 count. Each one scores freshness 5 − days, where days
     * is elapsed ticks / 12000 capped at 10, so freshness ranges from −5 to 5. The rounded
     * averages give score = quality + freshness − 4. For example, one dish of quality 3 that is 1
     * day old gives freshness 4 and score 3.
     */
    public static void digestion(Player player){
        double quality = 0.0;
        double foodCount = 0.0;
        double freshness = 0.0;
        double eachFreshness = 0.0;
        int score = 0;

        CompoundTag persistentData = player.getPersistentData();
        CompoundTag stomach = persistentData.getCompound("lunarinispread:stomach");

        ListTag eatenList = stomach.getList("lunarinispread:eaten_food_list", 8);
        if (eatenList.isEmpty()) return;

        // 计数器
        Set<TagKey<Item>> eatenTags = new HashSet<>();
        Map<TagKey<Item>, Integer> tagCount = new HashMap<>();

        for (int i = 0; i < eatenList.size(); i++) {
            String foodId = eatenList.getString(i);
            // Skips listed ids that have no per-food compound.
            if (!stomach.contains(foodId, 10)) continue;

            CompoundTag foodData = stomach.getCompound(foodId);
            int bitesAdded = foodData.getInt("bitesAdded");

            if (bitesAdded >= 60) {
                long daysOld = (player.level().getGameTime() - foodData.getLong("production_date")) / 12000L;
                daysOld = Math.min(daysOld, 10L);
                System.out.println("a:" + daysOld);
                eachFreshness = 5 - daysOld;
                freshness += eachFreshness;
                quality += foodData.getInt("quality");
                foodCount++;

                // The stored id is a block key looked up in the item registry. An unknown id
                // resolves to air and is skipped for synergy tags, but it has already counted
                // toward quality and freshness.
                ResourceLocation itemId = ResourceLocation.tryParse(foodId);
                if (itemId == null) continue;
                Item item = BuiltInRegistries.ITEM.get(itemId);
                if (item == Items.AIR) continue;

                ItemStack stack = new ItemStack(item);
                // Each distinct food that matches a synergy tag adds one to that tag's count.
                for (Map.Entry<TagKey<Item>, Map<Integer, MobEffectInstance>> entry : FoodSynergy.SYNERGIES.entrySet()) {
                    TagKey<Item> tag = entry.getKey();
                    if (stack.is(tag)) {
                        eatenTags.add(tag);
                        tagCount.merge(tag, 1, Integer::sum);
                    }
                }
            }
        }
        // With no counted food, 0/0 is NaN and Math.round gives 0, so score becomes −4. The
        // "not_full" branch then runs and the stomach is kept for further eating.
        quality = Math.round(quality / foodCount);
        freshness = Math.round(freshness / foodCount);
        score = (int) quality + (int) freshness - 4;

        // A negative score from real food causes blindness for 60 ticks, grants no synergy effects
        // and clears the stomach.
        if (score < 0) {
            if (foodCount < 1) {
                sendSystemMessage(player, "not_full");
                return;
            }else{
                sendSystemMessage(player, "these_dishes_taste_awful");
                player.addEffect(new MobEffectInstance(MobEffects.BLINDNESS, 60, 0, false, false));
                persistentData.remove("lunarinispread:stomach");
                return;
            }
        }

        // For each synergy tag, the first threshold in the map's iteration order that the count
        // meets is applied once.
        for (Map.Entry<TagKey<Item>, Map<Integer, MobEffectInstance>> entry : FoodSynergy.SYNERGIES.entrySet()) {
            TagKey<Item> tag = entry.getKey();
            Map<Integer, MobEffectInstance> effects = entry.getValue();

            int count = tagCount.getOrDefault(tag, 0);

            // 取第一个满足阈值的效果
            for (Map.Entry<Integer, MobEffectInstance> effectEntry : effects.entrySet()) {
                int threshold = effectEntry.getKey();
                if (count >= threshold) {
                    MobEffectInstance effect = effectEntry.getValue();
                    player.addEffect(new MobEffectInstance(
                            effect.getEffect(),
                            effect.getDuration(),
                            effect.getAmplifier() + score,
                            false,
                            false
                    ));
                    break;
                }
            }
        }

        // Score cannot exceed 6, since the averages are at most 5 each. Scores 0–3 apply effects
        // but send no message.
        switch (score) {
            case 4 -> sendSystemMessage(player, "these_dishes_are_ok");
            case 5 -> sendSystemMessage(player, "these_dishes_are_good");
            case 6 -> sendSystemMessage(player, "these_dishes_are_great");
        }
        // Clearing the stomach makes the next meal start from zero bites and an empty food list.
        persistentData.remove("lunarinispread:stomach");
    }

    /**
     * Sends the text straight to the client's action bar. Non-server entities are ignored.
     */
    public static void sendActionBarMessage(LivingEntity user, String type) {
        if (user instanceof ServerPlayer serverPlayer) {
            String key = "tip.lunarinispread." + type;
            MutableComponent message = Component.translatable(key);
            serverPlayer.connection.send(new ClientboundSetActionBarTextPacket(message));
        }
    }

    /**
     * The ServerPlayer check keeps the chat message on the server side only.
     */
    public static void sendSystemMessage(Player player, String type) {
        if (player instanceof ServerPlayer serverPlayer) {
            String key = "tip.lunarinispread." + type;
            MutableComponent message = Component.translatable(key);
            player.sendSystemMessage(message);
        }
    }

    /**
     * Acts only on the server and only for a FoodBiteBlock whose bites property is 0. It copies
     * quality and production_date from the block entity's saved custom data onto a fresh item of
     * the block, names it, drops it at the block centre and removes the block.
     */
    public static void destroyFoodBiteBlock(BlockState state, Level level, BlockPos pos){
        if (!(state.getBlock() instanceof FoodBiteBlock foodBiteBlock)) {
            return;
        }
        BlockEntity blockEntity = level.getBlockEntity(pos);
        if (blockEntity != null && !level.isClientSide) {
            // Full metadata includes the "components" compound. Missing keys read as 0, so an
            // untagged block drops as quality 0 with date 0.
            CompoundTag blockEntityNbt = blockEntity.saveWithFullMetadata(level.registryAccess());
            CompoundTag components = blockEntityNbt.getCompound("components");
            CompoundTag customData = components.getCompound("minecraft:custom_data");
            int bites = state.getValue(foodBiteBlock.getBites());
            if(bites != 0){
                return;
            }else{
                int quality = customData.getInt("quality");
                long productionDate = customData.getLong("production_date");
                System.out.println("quality: " + quality);
                System.out.println("production_date: " + productionDate);
                ItemStack itemStack = new ItemStack(state.getBlock().asItem());
                // Both updates write into the same custom data tag, so the stack ends up carrying
                // both keys.
                CustomData.update(DataComponents.CUSTOM_DATA, itemStack, tag -> {tag.putInt("quality", quality);});
                CustomData.update(DataComponents.CUSTOM_DATA, itemStack, tag -> {tag.putLong("production_date", productionDate);});
                ModTools.applyQualityName(itemStack, quality);
                ItemEntity itemEntity = new ItemEntity(
                        level,
                        pos.getX() + 0.5,
                        pos.getY() + 0.5,
                        pos.getZ() + 0.5,
                        itemStack
                );
                // A small upward velocity lifts the item off the block's position before it falls.
                itemEntity.setDeltaMovement(new Vec3(0.0, 0.1, 0.0));
                level.addFreshEntity(itemEntity);
                // Passing false suppresses the block's own drops, so only the spawned stack
                // appears.
                level.destroyBlock(pos, false);
            }
        }
    }

    /**
     * Breadth-first search over the six directions, through loaded FoodBiteBlock neighbours,
     * collecting at most maxBlocks positions. It returns null for an unloaded or air start, and
     * otherwise returns up to three random collected positions whose bites are below max. The
     * start block must itself be a FoodBiteBlock, because every collected position is cast.
     */
    public static List<BlockPos> connectFoodBiteBlock(Level level, BlockPos pos, int maxBlocks) {
        if (!level.isLoaded(pos)) return null;

        BlockState startState = level.getBlockState(pos);
        Block targetBlock = startState.getBlock();
        if (targetBlock == Blocks.AIR) return null;
        Set<BlockPos> visited = new HashSet<>();
        Queue<BlockPos> queue = new ArrayDeque<>();
        List<BlockPos> connected = new ArrayList<>();
        queue.add(pos);
        // Marking positions visited when they are queued keeps each position from being enqueued
        // twice.
        visited.add(pos);
        // For example, with maxBlocks 5 the search stops after five positions are polled, even if
        // more are queued.
        while (!queue.isEmpty() && connected.size() < maxBlocks) {
            BlockPos current = queue.poll();
            connected.add(current);

            for (Direction direction : Direction.values()) {
                BlockPos neighbor = current.relative(direction);
                if (!level.isLoaded(neighbor) || visited.contains(neighbor)) continue;

                BlockState state = level.getBlockState(neighbor);
                if (state.getBlock() instanceof FoodBiteBlock) {
                    visited.add(neighbor);
                    queue.add(neighbor);
                }
            }
        }
        List<BlockPos> withBitesLeft = new ArrayList<>();
        for (BlockPos p : connected) {
            BlockState state = level.getBlockState(p);
            FoodBiteBlock foodBiteBlock = (FoodBiteBlock) state.getBlock();
            int maxBites = foodBiteBlock.getMaxBites();
            int bites = state.getValue(foodBiteBlock.getBites());
            if (bites < maxBites) {
                withBitesLeft.add(p);
            }
        }
        // Shuffling and then taking the first min(3, size) entries picks distinct positions. If
        // none qualify, an empty list is returned.
        List<BlockPos> randomThree = new ArrayList<>();
        if (!withBitesLeft.isEmpty()) {
            Collections.shuffle(withBitesLeft, new Random());
            int count = Math.min(3, withBitesLeft.size());
            for (int i = 0; i < count; i++) {
                randomThree.add(withBitesLeft.get(i));
            }
        }
        return randomThree;
    }

    /**
     * Server-only. Removes every active effect whose holder is in the
     * lunarinispread:spread_effects tag.
     */
    public static void removeAllModEffects(Player player) {
        if (player.level().isClientSide()) return;

        TagKey<MobEffect> spreadTag = TagKey.create(Registries.MOB_EFFECT,
                ResourceLocation.fromNamespaceAndPath("lunarinispread", "spread_effects"));

        Collection<MobEffectInstance> activeEffects = player.getActiveEffects();

        System.out.println("activeEffects: " + activeEffects);

        // Matches are collected first because removing effects while iterating the active-effect
        // collection would modify it mid-iteration.
        List<Holder<MobEffect>> effectsToRemove = new ArrayList<>();

        for (MobEffectInstance instance : player.getActiveEffects()) {
            Holder<MobEffect> effect = instance.getEffect();
            if (effect.is(spreadTag)) {
                effectsToRemove.add(effect);
            }
        }

        for (Holder<MobEffect> effect : effectsToRemove) {
            player.removeEffect(effect);
        }
    }
}
