package net.minecraft.core;

import java.util.*;
import net.minecraft.resources.Identifier;
import net.minecraft.world.item.Item;

/** Stand-in: Minecraft's item registry: ids to items and back. */
public final class DefaultedRegistry {
    private final Map<String, Item> byId = new HashMap<>();
    private final Map<Item, Identifier> keys = new HashMap<>();

    public void register(String path, Item item) {
        Identifier id = Identifier.fromNamespaceAndPath("minecraft", path);
        byId.put(id.toString(), item);
        keys.put(item, id);
    }

    public Optional<Holder.Reference<Item>> get(Identifier id) { return Optional.<Holder.Reference<Item>>ofNullable(byId.get(id.toString())); }
    public Identifier getKey(Item item) { return keys.get(item); }
}
