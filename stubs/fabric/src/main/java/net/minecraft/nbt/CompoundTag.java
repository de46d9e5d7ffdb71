package net.minecraft.nbt;

import java.util.*;

// Stand-in: Minecraft 1.21.11's CompoundTag: getters return Optional. Seen before stubs/minecraft's.
public class CompoundTag {
    private final Map<String, Object> map = new LinkedHashMap<>();

    public boolean contains(String k) { return map.containsKey(k); }
    public Object get(String k) { return map.get(k); }
    public Optional<Integer> getInt(String k) { return map.get(k) instanceof Integer i ? Optional.of(i) : Optional.empty(); }
    public Optional<String> getString(String k) { return map.get(k) instanceof String s ? Optional.of(s) : Optional.empty(); }
    public Optional<CompoundTag> getCompound(String k) { return map.get(k) instanceof CompoundTag t ? Optional.of(t) : Optional.empty(); }
    public void putInt(String k, int v) { map.put(k, v); }
    public void putString(String k, String v) { map.put(k, v); }
    /**
     * Minecraft's put takes any Tag and returns the old value; this stub takes a CompoundTag,
     * returns nothing.
     */
    public void put(String k, CompoundTag v) { map.put(k, v); }
    public void remove(String k) { map.remove(k); }

    public CompoundTag copy() {
        CompoundTag c = new CompoundTag();
        map.forEach((k, v) -> c.map.put(k, v instanceof CompoundTag t ? t.copy() : v));
        return c;
    }
}
