/*
 * Tests that call the mod's helpers directly with chosen numbers, to check the limits and branches
 * the end-to-end jobs only pass through. They cover effect data files, recording and digesting the
 * stomach, finding adjacent dishes, skill levels, quality clamping, refusals to eat, and the pot
 * hook. Results are read from persistent data, attributes, effects and the host output captured
 * after out.reset().
 */
package net.torberel.lunarinispread;

import static org.junit.jupiter.api.Assertions.*;

import com.github.ysbbbbbb.kaleidoscopecookery.block.food.*;
import com.github.ysbbbbbb.kaleidoscopecookery.blockentity.kitchen.*;

import java.util.*;

import net.minecraft.core.*;
import net.minecraft.core.component.*;
import net.minecraft.nbt.*;
import net.minecraft.world.effect.*;
import net.minecraft.world.item.*;
import net.minecraft.world.item.component.*;
import net.minecraft.world.level.block.entity.*;
import net.minecraft.world.level.block.state.*;
import net.minecraft.world.phys.*;
import net.neoforged.neoforge.server.*;
import net.torberel.lunarinispread.api.*;
import net.torberel.lunarinispread.effect.*;
import net.torberel.lunarinispread.item.*;
import net.torberel.lunarinispread.util.*;
import org.junit.jupiter.api.*;

/** The rules, branches and error paths the jobs rest on. */
class RulesTest extends PlayerTest {
    RulesTest() throws Exception {}

    @Test
    void effectFilesSkipBadEntriesAndLeaveTheEffectAloneWhenMissingOrMalformed() {
        MobEffect golden = ModEffects.GOLDEN_1_EFFECT.value();
        // A missing file and a malformed file must each leave the effect without modifiers, so
        // luck stays at its base of 0.
        EffectModifierManager.loadModifiers(ServerLifecycleHooks.getCurrentServer(), golden, "test_missing");
        EffectModifierManager.loadModifiers(ServerLifecycleHooks.getCurrentServer(), golden, "test_malformed");
        player.addEffect(new MobEffectInstance(ModEffects.GOLDEN_1_EFFECT, 100, 0));
        assertEquals(0.0, attribute("minecraft:generic.luck"));
        // Removing the effect lets the next addEffect apply the modifiers loaded from the mixed
        // file.
        player.removeEffect(ModEffects.GOLDEN_1_EFFECT);
        EffectModifierManager.loadModifiers(ServerLifecycleHooks.getCurrentServer(), golden, "test_mixed");
        player.addEffect(new MobEffectInstance(ModEffects.GOLDEN_1_EFFECT, 100, 0));
        assertEquals(1.0, attribute("minecraft:generic.luck"));
        // The player's base attack speed of 4.0 plus 2.0 from the file.
        assertEquals(6.0, attribute("minecraft:generic.attack_speed"));
        // The base maximum health of 20 plus 10 from the file.
        assertEquals(30.0, attribute("minecraft:generic.max_health"));
        // The bad entries in the mixed file are skipped, so armor and toughness stay at 0.
        assertEquals(0.0, attribute("minecraft:generic.armor"));
        assertEquals(0.0, attribute("minecraft:generic.armor_toughness"));
    }

    @Test
    void eatingRecordsAShareOfSixtyKeepsTheWorstAndRefusesPastThreeHundredSixty() {
        BlockEntity dish = level.getBlockEntity(placeDish("dongpo_pork"));
        // The arguments are production date, quality and the dish's maximum bites. One bite
        // records 60 / maxBites: 60 / 4 = 15, then 60 / 3 = 20, for a total of 35.
        assertTrue(ModTools.recordEatFood(player, dish, 100, 3, 4));
        assertTrue(ModTools.recordEatFood(player, dish, 50, 4, 3));
        CompoundTag food = stomach().getCompound("kaleidoscope_cookery:dongpo_pork");
        assertEquals(35, stomach().getInt("bites"));
        assertEquals(35, food.getInt("bitesAdded"));
        // The lower quality (3, not 4) and the older date (50, not 100) are kept.
        assertEquals(3, food.getInt("quality"));
        assertEquals(50, food.getLong("production_date"));
        stomach().putInt("bites", 350);
        // 350 + 15 = 365 exceeds 360, so the bite is refused and nothing is recorded, not even
        // quality 0.
        assertFalse(ModTools.recordEatFood(player, dish, 0, 0, 4));
        assertEquals(350, stomach().getInt("bites"));
        assertEquals(3, food.getInt("quality"));
    }

    private String digest(int quality, long age, int bites, String dish) {
        BlockEntity eaten = level.getBlockEntity(placeDish(dish));
        // Each call records one bite whose production date lies age ticks before now.
        for (int i = 0; i < bites; i++) ModTools.recordEatFood(player, eaten, level.getGameTime() - age, quality, 4);
        // Clearing the buffer leaves only the digestion messages.
        out.reset();
        ModTools.digestion(player);
        return out.toString();
    }

    @Test
    void digestionScoresTheMeal() {
        // One bite of 15 is too little for a meal, so the stomach keeps its 15.
        assertEquals("[chat] You are not full yet.\n", digest(5, 0, 1, "dongpo_pork"));
        assertEquals(15, stomach().getInt("bites"));
        // Clears the leftover bites so the next meal starts from 0.
        player.getPersistentData().remove("lunarinispread:stomach");
        // Quality 0, aged 72000 ticks (six half-days), scores as awful and gives Blindness at
        // amplifier 0. The stomach is emptied after scoring.
        assertEquals("[chat] These dishes taste awful...\n", digest(0, 6 * 12000, 4, "dongpo_pork"));
        assertEquals(0, amplifier(MobEffects.BLINDNESS));
        assertTrue(stomach().isEmpty());
        // A quality-3 fish meal scores OK and grants FISH_1_EFFECT at amplifier 4.
        assertEquals("[chat] These dishes are OK.\n", digest(3, 0, 4, "braised_fish"));
        assertEquals(4, amplifier(ModEffects.FISH_1_EFFECT));
        assertEquals("[chat] These dishes are good!\n", digest(4, 0, 4, "dongpo_pork"));
        assertEquals("[chat] These dishes are great!\n", digest(5, 0, 4, "dongpo_pork"));
    }

    @Test
    void connectedDishesAreAtMostThreeAdjacentOnesWithBitesLeftWithinTheLimit() {
        BlockPos start = freshPos();
        List<BlockPos> row = new ArrayList<>();
        // Seven positions along x in a fresh row. The next line leaves x = 5 empty, so the dish at
        // x = 6 is cut off from the rest.
        for (int x = 0; x < 7; x++) row.add(new BlockPos(start.getX() + x, 64, 0));
        for (int x : new int[] {0, 1, 2, 3, 4, 6}) run("give kaleidoscope_cookery:dongpo_pork", "place" + at(row.get(x)));
        BlockState eaten = level.getBlockState(row.get(1));
        // Bites of 4 is the maximum for a four-bite dish, so x = 1 counts as eaten up. Flag 3
        // updates neighbours and clients.
        level.setBlock(row.get(1), eaten.setValue(((FoodBiteBlock) eaten.getBlock()).getBites(), 4), 3);
        List<BlockPos> found = ModTools.connectFoodBiteBlock(level, start, 10);
        // With limit 10, exactly three dishes are found, all from x = 0, 2, 3 and 4. The eaten-up
        // dish at x = 1 and the cut-off dish at x = 6 are never included.
        assertEquals(3, found.size());
        assertTrue(List.of(row.get(0), row.get(2), row.get(3), row.get(4)).containsAll(found));
        // With limit 2, only the start position is returned.
        assertEquals(List.of(start), ModTools.connectFoodBiteBlock(level, start, 2));
    }

    @Test
    void skillLevelsUpAtTheNextLevelTimesOneHundredKeepingTheRest() {
        // At level 5, 590 experience stays below the next threshold of 6 × 100 = 600.
        ModTools.addPlayerSkill(player, "cooking_skill", 590);
        assertEquals(590.0, skillExperience());
        out.reset();
        // 590 + 25 = 615 reaches 600, so the level rises to 6 and 615 − 600 = 15 is carried over.
        ModTools.addPlayerSkill(player, "cooking_skill", 25);
        assertEquals(6.0, attribute("lunarinispread:cooking_skill"));
        assertEquals(15.0, skillExperience());
        assertEquals("[chat] Your cooking skill has improved!\n[sound] minecraft:entity.player.levelup\n", out.toString());
    }

    @Test
    void qualityStaysWithinZeroToFive() {
        // Out-of-range inputs are clamped, so 1000 gives 5 and −1000 gives 0.
        assertEquals(5, ModTools.getQuality(level, ItemStack.EMPTY, 1000));
        assertEquals(0, ModTools.getQuality(level, ItemStack.EMPTY, -1000));
    }

    @Test
    void eatingIsRefusedOnTheGroundAndWithAFullStomach() {
        BlockPos pos = placeDish("dongpo_pork");
        // While standing, the right-click event is cancelled after an action-bar message.
        assertEquals("[action bar] Sit down before you eat.\nUse: handled by an event\n", run("use" + at(pos)));
        BlockState state = level.getBlockState(pos);
        out.reset();
        // Calling the block directly, without the event, still refuses, so both paths must keep
        // the seated check.
        state.getBlock().useWithoutItem(state, level, pos, player, new BlockHitResult(new Vec3(0, 0, 0), Direction.UP, pos, false));
        assertEquals("[action bar] Sit down before you eat.\n", out.toString());
        CompoundTag full = new CompoundTag();
        // 360 is the stomach limit, so even when seated the bite is refused and the dish's bites
        // stay at 0.
        full.putInt("bites", 360);
        player.getPersistentData().put("lunarinispread:stomach", full);
        assertTrue(run("ride", "use" + at(pos)).contains("[action bar] You cannot eat any more.\n"));
        assertEquals(0, bites(pos));
    }

    @Test
    void potLeavesItemsThatAreNotBowlDishesAlone() {
        ItemStack chopsticks = new ItemStack(ModItems.CHOPSTICKS.get());
        // Chopsticks taken out of a pot are not a bowl dish. They must gain no custom data and no
        // quality in their name, and they give no skill experience.
        assertTrue(new PotBlockEntity(freshPos(), chopsticks).takeOutWithCarrier(level, player, new ItemStack(Items.BOWL), chopsticks));
        assertSame(CustomData.EMPTY, chopsticks.getOrDefault(DataComponents.CUSTOM_DATA, CustomData.EMPTY));
        assertEquals("[Chopsticks]", chopsticks.getDisplayName().getString());
        assertEquals(0.0, skillExperience());
    }
}
