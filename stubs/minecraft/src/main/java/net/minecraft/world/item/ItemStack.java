package net.minecraft.world.item;

import java.util.*;
import net.minecraft.GameHooks;
import net.minecraft.core.Holder;
import net.minecraft.core.component.DataComponentType;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;

// Stand-in: Minecraft's ItemStack: an item, a count and data components.
public final class ItemStack {
    public static final ItemStack EMPTY = new ItemStack(Items.AIR, 0);
    private final Item item;
    private int count;
    private final Map<DataComponentType<?>, Object> components = new HashMap<>();
    private CompoundTag tag;

    public ItemStack(Holder<Item> item) { this(item, 1); }
    public ItemStack(Holder<Item> item, int count) { this.item = item.value(); this.count = count; }

    public Item getItem() { return isEmpty() ? Items.AIR : item; }
    public int getCount() { return isEmpty() ? 0 : count; }
    public boolean isEmpty() { return item == Items.AIR || count <= 0; }
    public boolean is(Item other) { return getItem() == other; }
    public void shrink(int amount) { count -= amount; }
    public void grow(int amount) { count += amount; }
    public int getMaxStackSize() { return item.getMaxStackSize(); }
    /**
     * Always the item's name here; Minecraft shows a custom name component first when one is set.
     */
    public Component getHoverName() { return item.getName(); }

    @SuppressWarnings("unchecked")
    public <T> T getOrDefault(DataComponentType<T> type, T fallback) { return (T) components.getOrDefault(type, fallback); }
    public <T> void set(DataComponentType<T> type, T value) { components.put(type, value); }

    /**
     * Copies even an empty stack here; Minecraft returns EMPTY for one.
     */
    public ItemStack copy() {
        ItemStack s = new ItemStack(item, count);
        s.components.putAll(components);
        s.tag = tag == null ? null : tag.copy();
        return s;
    }

    public ItemStack split(int amount) {
        ItemStack s = copy();
        s.count = Math.min(amount, getCount());
        shrink(s.count);
        return s;
    }

    public CompoundTag getTag() { return tag; }
    public CompoundTag getOrCreateTag() { if (tag == null) tag = new CompoundTag(); return tag; }
    public void removeTagKey(String key) { if (tag != null) tag.remove(key); }
    public static boolean isSameItemSameTags(ItemStack a, ItemStack b) { return a.is(b.getItem()) && Objects.equals(a.tag, b.tag); }
    // 1.20.1's saved form: id and Count.
    public CompoundTag save(CompoundTag t) { t.putString("id", BuiltInRegistries.ITEM.getKey(item).toString()); t.putInt("Count", count); return t; }
    /**
     * Count must be an int here; 1.20.1 writes and reads it as a byte and also keeps the stack's
     * tag.
     */
    public static ItemStack of(CompoundTag t) { return new ItemStack(BuiltInRegistries.ITEM.get(ResourceLocation.parse(String.valueOf(t.get("id")))), t.get("Count") instanceof Integer n ? n : 0); }

    // The item's name, then what the loaders add.
    public List<Component> getTooltipLines() {
        List<Component> lines = new ArrayList<>(List.of(getHoverName()));
        GameHooks.TOOLTIP.forEach(h -> h.accept(this, lines));
        return lines;
    }

    @Override public String toString() { return isEmpty() ? "nothing" : count + " " + getHoverName(); }
}
