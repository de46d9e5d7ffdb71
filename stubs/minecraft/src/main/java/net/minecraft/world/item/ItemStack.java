package net.minecraft.world.item;

import java.util.*;
import net.minecraft.GameHooks;
import net.minecraft.core.Holder;
import net.minecraft.core.component.DataComponentType;
import net.minecraft.network.chat.Component;

/** Stand-in: Minecraft's ItemStack: an item, a count and data components; air or a count of 0 is empty. */
public final class ItemStack {
    public static final ItemStack EMPTY = new ItemStack(Items.AIR, 0);
    private final Item item;
    private int count;
    private final Map<DataComponentType<?>, Object> components = new HashMap<>();

    public ItemStack(Holder<Item> item, int count) { this.item = item.value(); this.count = count; }

    public Item getItem() { return isEmpty() ? Items.AIR : item; }
    public int getCount() { return isEmpty() ? 0 : count; }
    public boolean isEmpty() { return item == Items.AIR || count <= 0; }
    public boolean is(Item other) { return getItem() == other; }
    public void shrink(int amount) { count -= amount; }
    public void grow(int amount) { count += amount; }
    public int getMaxStackSize() { return item.getMaxStackSize(); }
    public Component getHoverName() { return item.getName(); }

    @SuppressWarnings("unchecked")
    public <T> T getOrDefault(DataComponentType<T> type, T fallback) { return (T) components.getOrDefault(type, fallback); }
    public <T> void set(DataComponentType<T> type, T value) { components.put(type, value); }

    public ItemStack copy() {
        ItemStack s = new ItemStack(item, count);
        s.components.putAll(components);
        return s;
    }

    public ItemStack split(int amount) {
        ItemStack s = copy();
        s.count = Math.min(amount, getCount());
        shrink(s.count);
        return s;
    }

    /** The item's name, then what the loaders add. */
    public List<Component> getTooltipLines() {
        List<Component> lines = new ArrayList<>(List.of(getHoverName()));
        GameHooks.TOOLTIP.forEach(h -> h.accept(this, lines));
        return lines;
    }

    @Override public String toString() { return isEmpty() ? "nothing" : count + " " + getHoverName(); }
}
