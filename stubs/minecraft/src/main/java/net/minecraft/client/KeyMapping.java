package net.minecraft.client;

import java.util.*;
import com.mojang.blaze3d.platform.InputConstants;
import net.minecraft.resources.Identifier;

// Stand-in: Minecraft's KeyMapping: registers itself for its key and counts its clicks.
public class KeyMapping {
    private static final Map<Integer, List<KeyMapping>> BY_KEY = new HashMap<>();
    private int clicks;

    public KeyMapping(String name, InputConstants.Type type, int key, Category category) {
        BY_KEY.computeIfAbsent(key, k -> new ArrayList<>()).add(this);
    }

    public KeyMapping(String name, int key, String category) { this(name, InputConstants.Type.KEYSYM, key, category); }
    public KeyMapping(String name, InputConstants.Type type, int key, String category) { this(name, type, key, (Category) null); }

    public boolean consumeClick() {
        if (clicks == 0) return false;
        clicks--;
        return true;
    }

    /**
     * Every mapping bound to the key counts the click in this stub. Minecraft keeps one mapping
     * per key.
     */
    static void click(int key) { BY_KEY.getOrDefault(key, List.of()).forEach(m -> m.clicks++); }

    public record Category(Identifier id) {
        public static Category register(Identifier id) { return new Category(id); }
    }
}
