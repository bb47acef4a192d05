// Stand-in for Minecraft's MutableComponent.
package net.minecraft.network.chat;

import net.minecraft.*;
import java.util.*;
import java.util.function.*;

public class MutableComponent implements Component {
    private final Supplier<String> contents;
    private final List<Component> siblings = new ArrayList<>();
    private Style style = Style.EMPTY;

    MutableComponent(Supplier<String> contents) { this.contents = contents; }

    public MutableComponent append(Component sibling) {
        siblings.add(sibling);
        return this;
    }

    public MutableComponent setStyle(Style style) {
        this.style = style;
        return this;
    }

    /**
     * The formatting is dropped here, while Minecraft adds it to the style.
     */
    public MutableComponent withStyle(ChatFormatting format) { return this; }

    public String getString() {
        StringBuilder text = new StringBuilder(contents.get());
        siblings.forEach(sibling -> text.append(sibling.getString()));
        return text.toString();
    }

    public MutableComponent copy() {
        MutableComponent copy = new MutableComponent(contents).setStyle(style);
        copy.siblings.addAll(siblings);
        return copy;
    }

    public String toString() { return getString(); }
}
