package net.minecraft.world.inventory;

import net.minecraft.world.entity.player.Inventory;

// Stand-in: Minecraft's StonecutterMenu, holding the player's slots.
public class StonecutterMenu extends AbstractContainerMenu {
    public StonecutterMenu(int id, Inventory inventory, ContainerLevelAccess access) { addStandardInventorySlots(inventory); }
}
