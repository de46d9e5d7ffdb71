package net.minecraft.world.entity.player;

import net.minecraft.world.SimpleContainer;
import net.minecraft.world.item.ItemStack;

// Stand-in: Minecraft's Inventory: 36 slots, 0-8 the hotbar.
public class Inventory extends SimpleContainer {
    public final Player player;
    public Inventory(Player player) { super(36); this.player = player; }
    // Into the first empty slot.
    public void placeItemBackInInventory(ItemStack stack) { for (int i = 0; i < 36; i++) if (getItem(i).isEmpty()) { setItem(i, stack); return; } }
}
