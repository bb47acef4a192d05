/*
 * Wires game events to the mod's food and cooking logic. A mod-bus subscriber gives players the
 * cooking-skill attribute, and game-bus handlers react to dismounting, block breaking, tooltips
 * and right clicks. Right clicks on FoodBiteBlock blocks are handled only on the server and only
 * while the player is riding, and the click is spread to each connected part that ModTools
 * returns. Tooltips for FoodBiteBlock items show a freshness score worked out from a
 * production_date kept in the stack's custom data. At server start, effect modifiers for sixteen
 * effects are loaded by name through EffectModifierManager.
 */
package net.torberel.lunarinispread.event;

import com.github.ysbbbbbb.kaleidoscopecookery.block.food.FoodBiteBlock;

import java.util.List;

import net.torberel.lunarinispread.api.EffectModifierManager;
import net.torberel.lunarinispread.attribute.ModAttributes;
import net.torberel.lunarinispread.effect.ModEffects;
import net.torberel.lunarinispread.util.ModTools;
import net.minecraft.ChatFormatting;
import net.minecraft.core.BlockPos;
import net.minecraft.core.component.DataComponents;
import net.minecraft.network.chat.Component;
import net.minecraft.server.MinecraftServer;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.BlockItem;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.component.CustomData;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.Vec3;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.neoforge.event.entity.EntityAttributeModificationEvent;
import net.neoforged.neoforge.event.entity.EntityMountEvent;
import net.neoforged.neoforge.event.entity.player.ItemTooltipEvent;
import net.neoforged.neoforge.event.entity.player.PlayerInteractEvent;
import net.neoforged.neoforge.event.level.BlockEvent;
import net.neoforged.neoforge.event.server.ServerStartingEvent;

@EventBusSubscriber
public class ModEvents {

    /**
     * Kept as a nested class because attribute modification is a mod-bus event, while the outer
     * class subscribes on the default game bus.
     */
    @EventBusSubscriber(bus = EventBusSubscriber.Bus.MOD)
    public static class ModBusEvents {
        @SubscribeEvent
        public static void addAttributes(EntityAttributeModificationEvent event) {
            event.add(EntityType.PLAYER, ModAttributes.COOKING_SKILL);
        }
    }

    @SubscribeEvent
    public static void onEntityMount(EntityMountEvent event) {
        Entity entity = event.getEntityMounting();
        boolean dismount = event.isDismounting();

        // Only the dismount half of the event reaches digestion; mounting, and entities that are
        // not players, pass through untouched.
        if (entity instanceof Player player && dismount) {
            ModTools.digestion(player);
        }
    }

    @SubscribeEvent
    public static void onBlockDestroy(BlockEvent.BreakEvent event) {
        // Runs on every break whatever the block, passing the state being broken, the breaking
        // player's level and the position.
        ModTools.destroyFoodBiteBlock(event.getState(), event.getPlayer().level(), event.getPos());

    }

    @SubscribeEvent
    public static void onItemTooltip(ItemTooltipEvent event) {
        ItemStack stack = event.getItemStack();
        Player player = event.getEntity();

        // Tooltips can be built with no player, and then there is no level to read game time from.
        if (player == null) return;

        Level level = event.getEntity().level();

        if (stack.getItem() instanceof BlockItem blockItem && blockItem.getBlock() instanceof FoodBiteBlock) {
            CustomData customData = stack.getOrDefault(DataComponents.CUSTOM_DATA, CustomData.EMPTY);
            // A stack with no production_date reads 0, so its age is counted from game time zero.
            long productionDate = customData.copyTag().getLong("production_date");
            long currentTime = level.getGameTime();
            // Whole 12000-tick periods since production, truncated; for example, game time 30000
            // and production 6000 give 24000 / 12000 = 2.
            long daysPassed = (currentTime - productionDate) / 12000L;

            // Capping at 10 bounds the score at -5; the example above gives 5 - 2 = 3, and any age
            // of 10 or more gives -5.
            int freshness = 5 - (int) Math.min(daysPassed, 10);

            event.getToolTip().add(
                    Component.translatable("tooltip.lunarinispread.freshness", freshness).withStyle(ChatFormatting.GRAY)
            );
        }
    }

    @SubscribeEvent
    public static void onRightClickBlock(PlayerInteractEvent.RightClickBlock event) {
        Level level = event.getLevel();
        BlockPos pos = event.getPos();
        Player player = event.getEntity();
        InteractionHand hand = event.getHand();
        // Returning on the client leaves the event uncanceled there; all eating logic runs on the
        // server.
        if (level.isClientSide) return;
        BlockState state = level.getBlockState(pos);
        if (state.getBlock() instanceof FoodBiteBlock foodBiteBlock) {
            // Canceled before the passenger check, so the block gets no normal click handling from
            // this event even when eating is refused.
            event.setCanceled(true);
            if (!player.isPassenger()) {
                ModTools.sendActionBarMessage(player, "should_not_eat_on_ground");
                return;
            }
            List<BlockPos> blockParts = ModTools.connectFoodBiteBlock(level, pos, 10);
            // A null or empty result ends the handler without eating anything.
            if (blockParts == null || blockParts.isEmpty()) {
                return;
            }
            // Each part's state is read again and its type checked again, so a position that no
            // longer holds a FoodBiteBlock is skipped. The built hit targets the part's center
            // with the clicked face, so each part is used as if it had been clicked directly.
            for (BlockPos part : blockParts) {
                BlockState partState = level.getBlockState(part);
                if (partState.getBlock() instanceof FoodBiteBlock partBlock) {
                    Vec3 hitVec = new Vec3(part.getX() + 0.5, part.getY() + 0.5, part.getZ() + 0.5);
                    BlockHitResult fakeHit = new BlockHitResult(hitVec, event.getFace(), part, false);
                    partBlock.useWithoutItem(partState, level, part, player, fakeHit);
                }
            }
        }
    }

    @SubscribeEvent
    public static void onServerStarting(ServerStartingEvent event) {
        MinecraftServer server = event.getServer();
        // Each effect is paired with the string key its modifiers load under, and the two numbered
        // variants of each group are loaded separately.
        EffectModifierManager.loadModifiers(server, ModEffects.BEAST_1_EFFECT.value(), "beast1");
        EffectModifierManager.loadModifiers(server, ModEffects.BEAST_2_EFFECT.value(), "beast2");
        EffectModifierManager.loadModifiers(server, ModEffects.FISH_1_EFFECT.value(), "fish1");
        EffectModifierManager.loadModifiers(server, ModEffects.FISH_2_EFFECT.value(), "fish2");
        EffectModifierManager.loadModifiers(server, ModEffects.FLOW_1_EFFECT.value(), "flow1");
        EffectModifierManager.loadModifiers(server, ModEffects.FLOW_2_EFFECT.value(), "flow2");
        EffectModifierManager.loadModifiers(server, ModEffects.MONSTER_1_EFFECT.value(), "monster1");
        EffectModifierManager.loadModifiers(server, ModEffects.MONSTER_2_EFFECT.value(), "monster2");
        EffectModifierManager.loadModifiers(server, ModEffects.SWEET_1_EFFECT.value(), "sweet1");
        EffectModifierManager.loadModifiers(server, ModEffects.SWEET_2_EFFECT.value(), "sweet2");
        EffectModifierManager.loadModifiers(server, ModEffects.NETHER_1_EFFECT.value(), "nether1");
        EffectModifierManager.loadModifiers(server, ModEffects.NETHER_2_EFFECT.value(), "nether2");
        EffectModifierManager.loadModifiers(server, ModEffects.FROST_1_EFFECT.value(), "frost1");
        EffectModifierManager.loadModifiers(server, ModEffects.FROST_2_EFFECT.value(), "frost2");
        EffectModifierManager.loadModifiers(server, ModEffects.ENDER_1_EFFECT.value(), "ender1");
        EffectModifierManager.loadModifiers(server, ModEffects.ENDER_2_EFFECT.value(), "ender2");
    }
}
