package net.minecraft.world.inventory;

import java.util.*;
import net.minecraft.world.Container;
import net.minecraft.world.entity.player.*;

// Stand-in: Minecraft's AbstractContainerMenu.
public abstract class AbstractContainerMenu {
    public final List<Slot> slots = new ArrayList<>();

    protected Slot addSlot(Slot slot) { slot.index = slots.size(); slots.add(slot); return slot; }

    // The main inventory, then the hotbar, where the game lays them.
    protected void addStandardInventorySlots(Inventory inventory) {
        for (int i = 9; i < 36; i++) addSlot(new Slot(inventory, i, 8 + i % 9 * 18, 84 + (i / 9 - 1) * 18));
        for (int i = 0; i < 9; i++) addSlot(new Slot(inventory, i, 8 + i * 18, 142));
    }

    public Slot getSlot(int index) { return slots.get(index); }
    public void slotsChanged(Container container) {}
    public void removed(Player player) {}
    /**
     * Always true in this stub; in Minecraft this method is abstract and each menu decides.
     */
    public boolean stillValid(Player player) { return true; }
}
