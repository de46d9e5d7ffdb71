package net.minecraft.core;

import java.util.*;
import net.minecraft.resources.*;
import net.minecraft.world.item.*;

// Stand-in: Minecraft's item registry: ids to items and back.
public final class DefaultedRegistry {
    private final Map<String, Item> byId = new HashMap<>();
    private final Map<Item, Identifier> keys = new HashMap<>();

    public void register(String path, Item item) {
        Identifier id = Identifier.fromNamespaceAndPath("minecraft", path);
        byId.put(id.toString(), item);
        keys.put(item, id);
    }

    public Optional<Holder.Reference<Item>> get(Identifier id) { return Optional.<Holder.Reference<Item>>ofNullable(byId.get(id.toString())); }
    // Air for an unknown id.
    public Item get(ResourceLocation id) { return byId.getOrDefault(id.toString(), Items.AIR); }
    /**
     * For an unregistered item this stub gives null, where Minecraft's defaulted registry gives
     * the default key.
     */
    public Identifier getKey(Item item) { return keys.get(item); }
}
