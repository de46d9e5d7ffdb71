package net.minecraft.world;

import java.util.*;
import net.minecraft.world.item.ItemStack;

// Stand-in: Minecraft's SimpleContainer.
public class SimpleContainer implements Container {
    private final List<ItemStack> items;
    public SimpleContainer(int size) { items = new ArrayList<>(Collections.nCopies(size, ItemStack.EMPTY)); }

    public SimpleContainer(ItemStack... stacks) { items = new ArrayList<>(List.of(stacks)); }

    public int getContainerSize() { return items.size(); }
    public ItemStack getItem(int slot) { return items.get(slot); }
    public List<ItemStack> getItems() { return items; }
    public void setItem(int slot, ItemStack stack) { items.set(slot, stack); setChanged(); }
    public ItemStack removeItem(int slot, int amount) {
        ItemStack s = getItem(slot).split(amount);
        if (!s.isEmpty()) setChanged();
        return s;
    }
    public ItemStack removeItemNoUpdate(int slot) { return items.set(slot, ItemStack.EMPTY); }
    /**
     * This stub does nothing here. Minecraft's SimpleContainer tells its listeners of the change.
     */
    public void setChanged() {}
}
