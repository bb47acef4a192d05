// Stand-in for Minecraft's Level: a flat world (stone below y=64) keeping block states, block entities and game time; what a client would see goes to `client`.
package net.minecraft.world.level;

import net.minecraft.core.*;
import net.minecraft.server.*;
import net.minecraft.sounds.*;
import net.minecraft.util.*;
import net.minecraft.world.entity.*;
import net.minecraft.world.entity.player.*;
import net.minecraft.world.level.block.*;
import net.minecraft.world.level.block.entity.*;
import net.minecraft.world.level.block.state.*;
import java.util.*;
import java.util.function.*;

public class Level {
    public final boolean isClientSide;
    public Consumer<Object> client = shown -> {};
    private final MinecraftServer server;
    private final RandomSource random = RandomSource.create();
    private final Map<BlockPos, BlockState> blocks = new HashMap<>();
    private final Map<BlockPos, BlockEntity> blockEntities = new HashMap<>();
    private long gameTime;

    protected Level(MinecraftServer server) {
        this.server = server;
        this.isClientSide = server == null;
    }

    public boolean isClientSide() { return isClientSide; }
    public MinecraftServer getServer() { return server; }
    public RegistryAccess registryAccess() { return RegistryAccess.BUILTIN; }
    public RandomSource getRandom() { return random; }
    public long getGameTime() { return gameTime; }
    public void setGameTime(long gameTime) { this.gameTime = gameTime; }
    public boolean isLoaded(BlockPos pos) { return pos.getY() >= -64 && pos.getY() < 320; }
    public BlockState getBlockState(BlockPos pos) { return blocks.getOrDefault(pos, (isLoaded(pos) && pos.getY() < 64 ? Blocks.STONE : Blocks.AIR).defaultBlockState()); }

    /**
     * Flags are ignored: no neighbour updates or client sync happen, unlike Minecraft.
     */
    public boolean setBlock(BlockPos pos, BlockState state, int flags) {
        if (!isLoaded(pos)) return false;
        Block old = getBlockState(pos).getBlock();
        blocks.put(pos, state);
        BlockEntity blockEntity = blockEntities.get(pos);
        if (blockEntity != null && old == state.getBlock()) { blockEntity.setBlockState(state); } else {
            blockEntities.remove(pos);
            if (state.getBlock() instanceof EntityBlock entityBlock && (blockEntity = entityBlock.newBlockEntity(pos, state)) != null) blockEntities.put(pos, blockEntity);
        }
        return true;
    }

    public BlockEntity getBlockEntity(BlockPos pos) { return blockEntities.get(pos); }
    /**
     * dropBlock is ignored, so nothing drops and no break effects play, unlike Minecraft.
     */
    public boolean destroyBlock(BlockPos pos, boolean dropBlock) { return getBlockState(pos).getBlock() != Blocks.AIR && setBlock(pos, Blocks.AIR.defaultBlockState(), 3); }

    /**
     * The entity is only handed to client and never kept in the level, unlike Minecraft.
     */
    public boolean addFreshEntity(Entity entity) {
        client.accept(entity);
        return true;
    }

    public void playSound(Player except, BlockPos pos, SoundEvent sound, SoundSource source, float volume, float pitch) { client.accept(sound); }
    public void playSound(Player except, double x, double y, double z, SoundEvent sound, SoundSource source, float volume, float pitch) { client.accept(sound); }
}
