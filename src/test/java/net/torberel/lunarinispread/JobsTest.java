/*
 * Each test drives one player-facing feature through the typed commands the host reads. It then
 * checks the printed lines, the held item's custom data or the player's persistent data.
 * PlayerTest gives every test a new player in a world that is loaded once per run. Registries and
 * placed blocks carry over between tests, while each player's persistent data starts empty.
 */
package net.torberel.lunarinispread;

import static org.junit.jupiter.api.Assertions.*;

import com.github.ysbbbbbb.kaleidoscopecookery.block.food.*;

import java.util.stream.*;

import net.minecraft.core.*;
import net.minecraft.core.component.*;
import net.minecraft.core.registries.*;
import net.minecraft.nbt.*;
import net.minecraft.resources.*;
import net.minecraft.world.effect.*;
import net.minecraft.world.item.*;
import net.minecraft.world.item.component.*;
import net.minecraft.world.level.block.*;
import net.neoforged.api.distmarker.*;
import net.neoforged.bus.api.*;
import net.neoforged.fml.*;
import net.neoforged.fml.event.lifecycle.*;
import net.torberel.lunarinispread.attribute.*;
import net.torberel.lunarinispread.blockEntity.*;
import net.torberel.lunarinispread.effect.*;
import net.torberel.lunarinispread.item.*;
import net.torberel.lunarinispread.item.customItem.*;
import org.junit.jupiter.api.*;

/** One test a job, run as the example host runs it. */
class JobsTest extends PlayerTest {
    JobsTest() throws Exception {}

    @Test
    void loadingRegistersTheModAndWeavesItsMixins() {
        assertInstanceOf(Chopsticks.class, ModItems.CHOPSTICKS.get());
        assertSame(ModCreativeModeTabs.TORBEREL_SPREAD_TAB.get(), BuiltInRegistries.CREATIVE_MODE_TAB.get(ResourceLocation.tryParse("lunarinispread:torberel_spread_tab")));
        // Counts the effects whose registry key is in the lunarinispread namespace, so adding or
        // removing an effect must change the expected 17.
        assertEquals(17, StreamSupport.stream(BuiltInRegistries.MOB_EFFECT.spliterator(), false)
                .filter(effect -> BuiltInRegistries.MOB_EFFECT.getKey(effect).getNamespace().equals("lunarinispread")).count());
        assertNotNull(ModAttributes.COOKING_SKILL.value());
        // Walks every registered block. Each FoodBiteBlock must be valid for the food-bite block
        // entity type and must create a FoodBiteBlockEntity, and 17 such dish blocks must be
        // found.
        int dishes = 0;
        for (Block block : BuiltInRegistries.BLOCK) {
            if (block instanceof FoodBiteBlock) {
                dishes++;
                assertTrue(ModBlockEntities.FOOD_BITE_BLOCK_ENTITY.get().isValid(block.defaultBlockState()));
                // freshPos uses up a row of positions here only to give the new block entity a
                // place.
                assertInstanceOf(FoodBiteBlockEntity.class, ((EntityBlock) block).newBlockEntity(freshPos(), block.defaultBlockState()));
            }
        }
        assertEquals(17, dishes);
    }

    @Test
    void clientStartRegistersTheConfigScreenAndRunsClientSetup() throws Exception {
        // The config command prints one line for each loaded mod that offers a config screen
        // factory.
        assertEquals("Config screen: Torberel Spread Configuration\n", run("config"));
        // Posts client setup to the first loaded container's bus. printed() is needed because
        // setup and the logger write to System.out, not to the host's stream, and the player name
        // comes from the "Dev" user given to load.
        IEventBus modBus = ModLoader.load(Dist.CLIENT, "Dev").get(0).getEventBus();
        assertTrue(printed(() -> modBus.post(new FMLClientSetupEvent())).contains("HELLO FROM CLIENT SETUP\n[INFO] [TorberelSpread] MINECRAFT NAME >> Dev\n"));
    }

    @Test
    void creativeTabListsTheChopsticks() {
        assertEquals("Tab Torberel Spread (icon [Chopsticks]): [Chopsticks]\n", run("tab"));
    }

    @Test
    void playersCarryTheCookingSkill() {
        assertEquals(5.0, player.getAttribute(ModAttributes.COOKING_SKILL).getValue());
    }

    @Test
    void cookingGivesQualityDateAndSkill() {
        // Waiting 7 ticks makes the game time non-zero. A matching production_date then proves the
        // date was written, and not just read back as getLong's default of 0.
        run("wait 7", "cook dongpo_pork");
        ItemStack dish = player.getMainHandItem();
        CompoundTag data = dish.getOrDefault(DataComponents.CUSTOM_DATA, CustomData.EMPTY).copyTag();
        // NBT type 3 is an int tag, so quality must be stored as an int.
        assertTrue(data.contains("quality", 3));
        assertEquals(level.getGameTime(), data.getLong("production_date"));
        assertTrue(dish.getHoverName().getString().matches("Dongpo Pork \\(\\w+\\)"));
        // Skill experience starts at 0, so a single cook is worth 25.
        assertEquals(25.0, skillExperience());
    }

    @Test
    void serverStartAttachesEffectModifiersFromData() {
        player.addEffect(new MobEffectInstance(ModEffects.BEAST_2_EFFECT, 100, 1));
        // The player's base attack damage of 1.0, plus 1.2 scaled by amplifier 1 + 1 = 2.
        assertEquals(1.0 + 2.0 * 1.2, attribute("minecraft:generic.attack_damage"), 1e-9);
    }

    @Test
    void eatingWhileSeatedTakesABite() {
        BlockPos pos = placeDish("dongpo_pork");
        // Starting below full makes the bite's food gain visible: 17 rises to 20.
        player.getFoodData().setFoodLevel(17);
        run("ride", "use" + at(pos));
        assertEquals(1, bites(pos));
        assertEquals(20, player.getFoodData().getFoodLevel());
        // One bite of a four-bite dish records 60 / 4 = 15 stomach bites.
        assertEquals(15, stomach().getInt("bites"));
        // List type 8 is a list of string tags, here the eaten dish's item id.
        assertEquals("kaleidoscope_cookery:dongpo_pork", stomach().getList("lunarinispread:eaten_food_list", 8).getString(0));
    }

    @Test
    void gettingUpDigestsAFullMeal() {
        BlockPos pork = placeDish("dongpo_pork"), steak = placeDish("pan_seared_knight_steak");
        run("ride");
        // Four uses of each of two four-bite dishes give 8 bites × 15 = 120 stomach bites.
        for (int i = 0; i < 4; i++) run("use" + at(pork), "use" + at(steak));
        // Getting up triggers digestion, which grants the effect and then clears the stomach.
        run("dismount");
        assertTrue(amplifier(ModEffects.BEAST_2_EFFECT) > 0);
        assertTrue(stomach().isEmpty());
    }

    @Test
    void tooltipShowsFreshnessFallingEachHalfDayDownToMinusFive() {
        run("cook dongpo_pork");
        // A freshly cooked dish shows freshness 5, which drops by one every 12000 ticks. After
        // 24000 ticks it reads 5 − 2 = 3, and far later it stops at the floor of −5.
        assertTrue(run("tooltip").endsWith("  Freshness: 5\n"));
        assertTrue(run("wait 24000", "tooltip").endsWith("  Freshness: 3\n"));
        assertTrue(run("wait 1000000", "tooltip").endsWith("  Freshness: -5\n"));
    }

    @Test
    void breakingAnUneatenDishDropsItWithQualityAndDate() {
        BlockPos whole = placeDish("dongpo_pork"), bitten = placeDish("dongpo_pork");
        // (?s) lets the dot match newlines, so the drop line may appear among other output. The
        // dropped stack must carry both quality and production_date.
        assertTrue(run("break" + at(whole)).matches("(?s).*\\[dropped] \\[Dongpo Pork \\(\\w+\\)] \\{quality:\\d,production_date:\\d+L}\n.*"));
        run("ride", "use" + at(bitten));
        // The whole output is this single line, so breaking a bitten dish leaves air and prints no
        // drop.
        assertEquals("Block there: minecraft:air\n", run("break" + at(bitten)));
    }

    @Test
    void chopsticksParseTheBeast1Modifiers() {
        // printed() is needed because the parsed modifiers go to System.out, while the result of
        // use goes to the host's stream.
        String printed = printed(() -> run("give lunarinispread:chopsticks", "use 0 63 0"));
        assertTrue(printed.contains("[EffectModifier[attribute=minecraft:generic.attack_damage, id=lunarinispread:beast1, operation=ADDITION, amount=1.0, duration=36000]]"));
        assertTrue(printed.endsWith("Use: SUCCESS\n"));
    }
}
