// Stand-in for Minecraft's system chat packet.
package net.minecraft.network.protocol.game;

import net.minecraft.network.chat.*;
import net.minecraft.network.protocol.*;

public record ClientboundSystemChatPacket(Component content) implements Packet {}
