// Stand-in for Minecraft's StringTag (type 8).
package net.minecraft.nbt;

public record StringTag(String getAsString) implements Tag {
    public static StringTag valueOf(String value) { return new StringTag(value); }
    public byte getId() { return 8; }
    public StringTag copy() { return this; }
    /**
     * Quotes and backslashes inside are not escaped here, unlike Minecraft's SNBT output.
     */
    public String toString() { return '"' + getAsString + '"'; }
}
