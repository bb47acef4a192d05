/*
 * Base class for the tests. Each instance starts a host that writes into a byte buffer, so run and
 * printed return exactly what one step printed, and the host's player and level are exposed. The
 * helpers place dishes at positions no other test uses. They also read back a dish's bites, the
 * stomach and skill compounds in persistent data, attributes by id and effect amplifiers.
 */
package net.torberel.lunarinispread;

import com.github.ysbbbbbb.kaleidoscopecookery.block.food.*;

import java.io.*;

import net.minecraft.client.main.*;
import net.minecraft.core.*;
import net.minecraft.core.registries.*;
import net.minecraft.nbt.*;
import net.minecraft.resources.*;
import net.minecraft.server.level.*;
import net.minecraft.world.effect.*;
import net.minecraft.world.entity.ai.attributes.*;
import net.minecraft.world.level.block.state.*;

/** A new player in the world that the example host loads once, with what the host prints for them. */
abstract class PlayerTest {
    /**
     * Static and never reset, so positions keep growing across every test instance in the JVM.
     */
    private static int lastX;
    final ByteArrayOutputStream out = new ByteArrayOutputStream();
    /**
     * Each test gets a new host. Main loads the mods and the server only the first time, so later
     * hosts share that world.
     */
    final Main game = new Main(new PrintStream(out, true));
    final ServerPlayer player = game.player;
    final ServerLevel level = game.level;

    PlayerTest() throws Exception {}

    String run(String... commands) {
        // Clearing the buffer first means only the output of these commands is returned.
        out.reset();
        for (String command : commands) game.run(command);
        return out.toString();
    }

    /** What the action prints, on standard output too. */
    String printed(Runnable action) {
        PrintStream stdout = System.out;
        // Sends System.out into the same buffer, so direct prints are captured with the host's
        // lines. The finally block restores stdout even when the action throws.
        System.setOut(new PrintStream(out, true));
        try {
            out.reset();
            action.run();
            return out.toString();
        } finally {
            System.setOut(stdout);
        }
    }

    /** A row of ten positions that no other test uses begins here. */
    static BlockPos freshPos() {
        // The first call gives x = 10 and the next x = 20, leaving x + 1 to x + 9 free for rows
        // such as the seven-block row in RulesTest.
        return new BlockPos(lastX += 10, 64, 0);
    }

    static String at(BlockPos pos) {
        return " " + pos.getX() + " " + pos.getY() + " " + pos.getZ();
    }

    BlockPos placeDish(String dish) {
        BlockPos pos = freshPos();
        // cook puts the dish in the main hand; place sets it down and empties the hand.
        run("cook " + dish, "place" + at(pos));
        return pos;
    }

    int bites(BlockPos pos) {
        BlockState state = level.getBlockState(pos);
        // The cast throws ClassCastException when the block at pos is not a dish, for example air
        // after breaking.
        return state.getValue(((FoodBiteBlock) state.getBlock()).getBites());
    }

    CompoundTag stomach() {
        // When the key is absent, getCompound returns a new empty tag that is not stored, so
        // writes to it are lost.
        return player.getPersistentData().getCompound("lunarinispread:stomach");
    }

    double skillExperience() {
        return player.getPersistentData().getCompound("lunarinispread:skill").getDouble("cooking_skill");
    }

    double attribute(String id) {
        return player.getAttribute(BuiltInRegistries.ATTRIBUTE.wrapAsHolder(BuiltInRegistries.ATTRIBUTE.get(ResourceLocation.tryParse(id)))).getValue();
    }

    int amplifier(Holder<MobEffect> effect) {
        // orElseThrow fails the test when the effect is not active. Matching is by the effect
        // value, not by holder identity.
        return player.getActiveEffects().stream().filter(active -> active.getEffect().value() == effect.value()).findFirst().orElseThrow().getAmplifier();
    }
}
