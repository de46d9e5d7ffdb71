package net.minecraft.world.inventory;

import net.minecraft.world.entity.player.Inventory;

// Stand-in: Minecraft's InventoryMenu: the player's own slots.
public class InventoryMenu extends AbstractContainerMenu {
    public InventoryMenu(Inventory inventory) { addStandardInventorySlots(inventory); }
}
