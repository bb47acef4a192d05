// Stand-in for Minecraft's signed-in user.
package net.minecraft.client;

/**
 * Holds only the name; Minecraft's User also carries a UUID, an access token and a user type.
 */
public record User(String getName) {}
