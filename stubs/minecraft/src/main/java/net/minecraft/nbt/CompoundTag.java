package net.minecraft.nbt;

import java.util.*;

// Stand-in: Minecraft's CompoundTag as 1.20.1 and 1.21.1 have it: getters return a value or its default.
public class CompoundTag {
    private final Map<String, Object> map = new LinkedHashMap<>();

    public boolean contains(String k) { return map.containsKey(k); }
    public Object get(String k) { return map.get(k); }
    public Set<String> getAllKeys() { return map.keySet(); }
    public int getInt(String k) { return map.get(k) instanceof Integer i ? i : 0; }
    public String getString(String k) { return map.get(k) instanceof String s ? s : ""; }
    // The stored tag itself, so edits to it stay, or a new empty one.
    public CompoundTag getCompound(String k) { return map.get(k) instanceof CompoundTag t ? t : new CompoundTag(); }
    public void putInt(String k, int v) { map.put(k, v); }
    public void putString(String k, String v) { map.put(k, v); }
    public void put(String k, CompoundTag v) { map.put(k, v); }
    public void remove(String k) { map.remove(k); }

    public CompoundTag copy() {
        CompoundTag c = new CompoundTag();
        map.forEach((k, v) -> c.map.put(k, v instanceof CompoundTag t ? t.copy() : v));
        return c;
    }

    @Override public boolean equals(Object o) { return o instanceof CompoundTag t && t.map.equals(map); }
    @Override public int hashCode() { return map.hashCode(); }
}
