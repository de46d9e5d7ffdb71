package net.minecraft.world.inventory;

import net.minecraft.world.entity.player.Inventory;

// Stand-in: Minecraft's CartographyTableMenu, holding the player's slots.
public class CartographyTableMenu extends AbstractContainerMenu {
    public CartographyTableMenu(int id, Inventory inventory, ContainerLevelAccess access) { addStandardInventorySlots(inventory); }
}
