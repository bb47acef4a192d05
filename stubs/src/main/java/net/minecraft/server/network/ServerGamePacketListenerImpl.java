// Stand-in for Minecraft's player connection: packets go to the level's client.
package net.minecraft.server.network;

import net.minecraft.network.protocol.*;
import net.minecraft.server.level.*;

public class ServerGamePacketListenerImpl {
    private final ServerPlayer player;

    public ServerGamePacketListenerImpl(ServerPlayer player) { this.player = player; }
    public void send(Packet packet) { player.level().client.accept(packet); }
}
