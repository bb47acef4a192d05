// Stand-in for Minecraft's CompoundTag (type 10); numbers keep their NBT types: int 3, long 4, double 6.
package net.minecraft.nbt;

import java.util.*;
import java.util.stream.*;

public class CompoundTag implements Tag {
    private final Map<String, Object> tags = new LinkedHashMap<>();

    public byte getId() { return 10; }

    /**
     * Type 99, which Minecraft treats as any number, matches nothing here.
     */
    public boolean contains(String key, int type) {
        Object value = tags.get(key);
        return value != null && (value instanceof Integer ? 3 : value instanceof Long ? 4 : value instanceof Double ? 6 : ((Tag) value).getId()) == type;
    }

    public boolean isEmpty() { return tags.isEmpty(); }
    public void remove(String key) { tags.remove(key); }
    public void put(String key, Tag tag) { tags.put(key, tag); }
    public void putInt(String key, int value) { tags.put(key, value); }
    public void putLong(String key, long value) { tags.put(key, value); }
    public void putDouble(String key, double value) { tags.put(key, value); }
    public int getInt(String key) { return tags.get(key) instanceof Number number ? number.intValue() : 0; }
    public long getLong(String key) { return tags.get(key) instanceof Number number ? number.longValue() : 0L; }
    public double getDouble(String key) { return tags.get(key) instanceof Number number ? number.doubleValue() : 0.0; }
    public CompoundTag getCompound(String key) { return tags.get(key) instanceof CompoundTag compound ? compound : new CompoundTag(); }
    public ListTag getList(String key, int type) { return tags.get(key) instanceof ListTag list && (list.isEmpty() || list.get(0).getId() == type) ? list : new ListTag(); }

    public CompoundTag copy() {
        CompoundTag copy = new CompoundTag();
        tags.forEach((key, value) -> copy.tags.put(key, value instanceof Tag tag ? tag.copy() : value));
        return copy;
    }

    public String toString() {
        return tags.entrySet().stream().map(entry -> (entry.getKey().matches("[A-Za-z0-9._+-]+") ? entry.getKey() : '"' + entry.getKey() + '"') + ":"
                + entry.getValue() + (entry.getValue() instanceof Long ? "L" : entry.getValue() instanceof Double ? "d" : ""))
                .collect(Collectors.joining(",", "{", "}"));
    }
}
