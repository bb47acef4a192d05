// Stand-in for Minecraft's Component: text, translated through the lang files when it is read.
package net.minecraft.network.chat;

import net.minecraft.locale.*;

public interface Component {
    String getString();

    MutableComponent copy();

    static MutableComponent literal(String text) { return new MutableComponent(() -> text); }
    static MutableComponent translatable(String key, Object... args) { return new MutableComponent(() -> Language.translate(key, args)); }
}
