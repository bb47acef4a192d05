// Stand-in for Minecraft's ListTag (type 9).
package net.minecraft.nbt;

import java.util.*;

/**
 * Mixed element types are accepted here; Minecraft's ListTag rejects them.
 */
public class ListTag extends ArrayList<Tag> implements Tag {
    public byte getId() { return 9; }
    public String getString(int index) { return index < size() && get(index) instanceof StringTag string ? string.getAsString() : ""; }

    public ListTag copy() {
        ListTag copy = new ListTag();
        forEach(tag -> copy.add(tag.copy()));
        return copy;
    }
}
