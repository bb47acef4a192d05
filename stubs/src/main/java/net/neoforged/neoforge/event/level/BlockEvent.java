// Stand-in for NeoForge's BlockEvent.
package net.neoforged.neoforge.event.level;

import net.minecraft.core.*;
import net.minecraft.world.entity.player.*;
import net.minecraft.world.level.*;
import net.minecraft.world.level.block.state.*;
import net.neoforged.bus.api.*;

public abstract class BlockEvent extends Event {
    private final BlockPos pos;
    private final BlockState state;

    protected BlockEvent(BlockPos pos, BlockState state) {
        this.pos = pos;
        this.state = state;
    }

    public BlockPos getPos() { return pos; }
    public BlockState getState() { return state; }

    public static class BreakEvent extends BlockEvent implements ICancellableEvent {
        private final Player player;

        /**
         * The level is ignored, unlike NeoForge, whose BlockEvent keeps it for getLevel.
         */
        public BreakEvent(Level level, BlockPos pos, BlockState state, Player player) {
            super(pos, state);
            this.player = player;
        }

        public Player getPlayer() { return player; }
    }
}
