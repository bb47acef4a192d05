// Stand-in for Minecraft's action-bar packet.
package net.minecraft.network.protocol.game;

import net.minecraft.network.chat.*;
import net.minecraft.network.protocol.*;

public record ClientboundSetActionBarTextPacket(Component text) implements Packet {}
