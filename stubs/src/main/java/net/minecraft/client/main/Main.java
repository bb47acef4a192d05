// Example host: plays NeoForge and the game (a physical client with its integrated server) for the mods on the classpath, taking a player's actions as typed commands.
package net.minecraft.client.main;

import com.github.ysbbbbbb.kaleidoscopecookery.blockentity.kitchen.*;
import net.minecraft.core.*;
import net.minecraft.core.component.*;
import net.minecraft.core.registries.*;
import net.minecraft.nbt.*;
import net.minecraft.network.chat.*;
import net.minecraft.network.protocol.game.*;
import net.minecraft.resources.*;
import net.minecraft.server.*;
import net.minecraft.server.level.*;
import net.minecraft.sounds.*;
import net.minecraft.world.*;
import net.minecraft.world.entity.*;
import net.minecraft.world.entity.ai.attributes.*;
import net.minecraft.world.entity.item.*;
import net.minecraft.world.item.*;
import net.minecraft.world.item.component.*;
import net.minecraft.world.item.context.*;
import net.minecraft.world.level.block.state.*;
import net.minecraft.world.phys.*;
import net.neoforged.api.distmarker.*;
import net.neoforged.fml.*;
import net.neoforged.neoforge.client.gui.*;
import net.neoforged.neoforge.common.*;
import net.neoforged.neoforge.event.entity.player.*;
import net.neoforged.neoforge.event.level.*;
import net.neoforged.neoforge.server.*;
import java.io.*;
import java.util.*;
import java.util.stream.*;

public class Main {
    private static List<ModContainer> mods;
    private static MinecraftServer server;
    public final ServerPlayer player;
    public final ServerLevel level;
    private final PrintStream out;

    /** Loads the game and starts its server on first use; each host is a player joining that world. */
    public Main(PrintStream out) throws Exception {
        this.out = out;
        String name = System.getProperty("player.name", "Dev");
        // Only the first host loads the mods and starts a server; later hosts join the same world
        // as new players. Minecraft's Main has no constructor and starts one game per process.
        if (server == null) {
            mods = ModLoader.load(Dist.CLIENT, name);
            server = new MinecraftServer();
            ServerLifecycleHooks.handleServerStarting(server);
        }
        level = server.overworld();
        player = new ServerPlayer(level);
        level.client = this::show;
        out.println(name + " joined the game");
    }

    /**
     * Reads one command per line from standard input until the input ends, whereas Minecraft's
     * main parses launch arguments and opens the game.
     */
    public static void main(String[] args) throws Exception {
        Main game = new Main(System.out);
        BufferedReader in = new BufferedReader(new InputStreamReader(System.in));
        for (String line; (line = in.readLine()) != null; ) game.run(line);
    }

    public void run(String line) {
        String[] words = line.trim().split("\\s+");
        try {
            switch (words[0]) {
                case "" -> {}
                case "cook" -> cook(item("kaleidoscope_cookery:" + words[1]));
                case "give" -> {
                    player.setItemInHand(InteractionHand.MAIN_HAND, new ItemStack(item(words[1])));
                    out.println("Hand: " + describe(player.getMainHandItem()));
                }
                case "place" -> place(pos(words));
                case "use" -> use(pos(words));
                case "ride" -> out.println(player.startRiding(new Entity(level, 0.5, 64, 0.5)) ? "You sit down" : "You cannot sit down");
                case "dismount" -> {
                    player.stopRiding();
                    out.println(player.isPassenger() ? "You stay seated" : "You are standing");
                }
                case "break" -> breakBlock(pos(words));
                case "tooltip" -> tooltip();
                case "wait" -> level.setGameTime(level.getGameTime() + Long.parseLong(words[1]));
                case "status" -> status();
                case "config" -> mods.forEach(mod -> mod.getCustomExtension(IConfigScreenFactory.class).ifPresent(factory ->
                        out.println("Config screen: " + factory.createScreen(mod, null).getTitle().getString())));
                case "tab" -> {
                    for (CreativeModeTab tab : BuiltInRegistries.CREATIVE_MODE_TAB) {
                        out.println("Tab " + tab.getDisplayName().getString() + " (icon " + describe(tab.getIconItem()) + "): "
                                + tab.getDisplayItems().stream().map(this::describe).collect(Collectors.joining(", ")));
                    }
                }
                default -> out.println("Unknown command: " + words[0]);
            }
        } catch (IndexOutOfBoundsException | NoSuchElementException | NumberFormatException e) {
            out.println("Bad argument: " + line);
        }
    }

    private static Item item(String id) {
        ResourceLocation location = ResourceLocation.tryParse(id);
        Item item = location == null ? Items.AIR : BuiltInRegistries.ITEM.get(location);
        if (item == Items.AIR) throw new NoSuchElementException(id);
        return item;
    }

    private static BlockPos pos(String[] words) { return new BlockPos(Integer.parseInt(words[1]), Integer.parseInt(words[2]), Integer.parseInt(words[3])); }

    private void cook(Item dish) {
        new PotBlockEntity(new BlockPos(0, 64, 0), new ItemStack(dish)).takeOutWithCarrier(level, player, new ItemStack(Items.BOWL), new ItemStack(dish));
        out.println("Hand: " + describe(player.getMainHandItem()));
    }

    private void place(BlockPos pos) {
        ItemStack stack = player.getMainHandItem();
        if (!(stack.getItem() instanceof BlockItem blockItem)) {
            out.println("Not holding a block");
            return;
        }
        blockItem.place(level, pos, stack);
        player.setItemInHand(InteractionHand.MAIN_HAND, ItemStack.EMPTY);
        out.println("Placed " + describe(stack));
    }

    private void use(BlockPos pos) {
        BlockHitResult hit = new BlockHitResult(new Vec3(pos.getX() + 0.5, pos.getY() + 0.5, pos.getZ() + 0.5), Direction.UP, pos, false);
        if (NeoForge.EVENT_BUS.post(new PlayerInteractEvent.RightClickBlock(player, InteractionHand.MAIN_HAND, pos, hit)).isCanceled()) {
            out.println("Use: handled by an event");
            return;
        }
        ItemStack stack = player.getMainHandItem();
        InteractionResult result = stack.getItem().onItemUseFirst(stack, new UseOnContext(player, InteractionHand.MAIN_HAND, hit));
        if (!result.consumesAction()) {
            BlockState state = level.getBlockState(pos);
            result = state.getBlock().useWithoutItem(state, level, pos, player, hit);
        }
        out.println("Use: " + result);
    }

    private void breakBlock(BlockPos pos) {
        BlockState state = level.getBlockState(pos);
        if (!NeoForge.EVENT_BUS.post(new BlockEvent.BreakEvent(level, pos, state, player)).isCanceled() && level.getBlockState(pos) == state) level.destroyBlock(pos, false);
        out.println("Block there: " + BuiltInRegistries.BLOCK.getKey(level.getBlockState(pos).getBlock()));
    }

    private void tooltip() {
        ItemStack stack = player.getMainHandItem();
        List<Component> lines = new ArrayList<>(List.of(stack.getHoverName()));
        NeoForge.EVENT_BUS.post(new ItemTooltipEvent(stack, player, lines));
        lines.forEach(line -> out.println("  " + line.getString()));
    }

    private void status() {
        out.println("Food: " + player.getFoodData().getFoodLevel());
        out.println("Cooking skill experience: " + player.getPersistentData().getCompound("lunarinispread:skill").getDouble("cooking_skill"));
        player.getActiveEffects().forEach(effect -> out.println("Effect: " + BuiltInRegistries.MOB_EFFECT.getKey(effect.getEffect().value()) + " amplifier " + effect.getAmplifier()));
        for (Attribute attribute : BuiltInRegistries.ATTRIBUTE) {
            AttributeInstance instance = player.getAttribute(BuiltInRegistries.ATTRIBUTE.wrapAsHolder(attribute));
            if (instance != null) out.println(BuiltInRegistries.ATTRIBUTE.getKey(attribute) + " = " + instance.getValue());
        }
        out.println("Persistent data: " + player.getPersistentData());
    }

    private void show(Object shown) {
        if (shown instanceof ClientboundSetActionBarTextPacket packet) out.println("[action bar] " + packet.text().getString());
        else if (shown instanceof ClientboundSystemChatPacket packet) out.println("[chat] " + packet.content().getString());
        else if (shown instanceof SoundEvent sound) out.println("[sound] " + sound.location());
        else if (shown instanceof ItemEntity item) out.println("[dropped] " + describe(item.getItem()));
    }

    private String describe(ItemStack stack) {
        CompoundTag data = stack.getOrDefault(DataComponents.CUSTOM_DATA, CustomData.EMPTY).copyTag();
        return stack.getDisplayName().getString() + (data.isEmpty() ? "" : " " + data);
    }
}
