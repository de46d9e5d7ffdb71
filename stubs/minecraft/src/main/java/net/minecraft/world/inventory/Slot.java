package net.minecraft.world.inventory;

import net.minecraft.world.Container;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;

// Stand-in: Minecraft's Slot.
public class Slot {
    public final Container container;
    private final int slot;
    public int index;
    public final int x, y;

    public Slot(Container container, int slot, int x, int y) { this.container = container; this.slot = slot; this.x = x; this.y = y; }
    public int getContainerSlot() { return slot; }
    public ItemStack getItem() { return container.getItem(slot); }
    // The player puts a stack here.
    public void set(ItemStack stack) { container.setItem(slot, stack); setChanged(); }
    public void setChanged() { container.setChanged(); }
    public void onTake(Player player, ItemStack stack) { setChanged(); }

    // The player takes up to that many items out.
    public ItemStack safeTake(int amount, Player player) {
        // No pickup or modification check here; Minecraft's Slot gives nothing when the slot
        // forbids the take.
        ItemStack s = container.removeItem(slot, amount);
        if (!s.isEmpty()) onTake(player, s);
        return s;
    }
}
