package net.minecraft.world.item;

import java.util.Arrays;
import java.util.stream.Collectors;
import net.minecraft.core.Holder;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.network.chat.Component;

// Stand-in: Minecraft's Item; it is its own registry holder.
public class Item implements Holder.Reference<Item> {
    private final String id;
    private final int maxStackSize;
    private final Item craftingRemainingItem;

    public Item(String id, int maxStackSize, Item craftingRemainingItem) {
        this.id = id;
        this.maxStackSize = maxStackSize;
        this.craftingRemainingItem = craftingRemainingItem;
        BuiltInRegistries.ITEM.register(id, this);
    }

    public Item value() { return this; }
    int getMaxStackSize() { return maxStackSize; }
    public Item getCraftingRemainingItem() { return craftingRemainingItem; }
    // The English name, such as "Raw Iron" for raw_iron.
    public Component getName() {
        // A literal built from the id here; Minecraft returns a translatable component that the
        // client's language resolves.
        return Component.literal(Arrays.stream(id.split("_")).map(w -> Character.toUpperCase(w.charAt(0)) + w.substring(1)).collect(Collectors.joining(" ")));
    }
}
