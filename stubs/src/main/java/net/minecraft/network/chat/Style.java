// Stand-in for Minecraft's Style.
package net.minecraft.network.chat;

public record Style(Boolean italic) {
    public static final Style EMPTY = new Style(null);

    public Style withItalic(Boolean italic) { return new Style(italic); }
}
