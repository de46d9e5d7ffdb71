package net.minecraft.world.inventory;

import net.minecraft.world.entity.player.Inventory;

// Stand-in: Minecraft's LoomMenu, holding the player's slots.
public class LoomMenu extends AbstractContainerMenu {
    public LoomMenu(int id, Inventory inventory, ContainerLevelAccess access) { addStandardInventorySlots(inventory); }
}
