package net.minecraft.world.inventory;

import net.minecraft.world.entity.player.Inventory;

// Stand-in: Minecraft's GrindstoneMenu, holding the player's slots.
public class GrindstoneMenu extends AbstractContainerMenu {
    public GrindstoneMenu(int id, Inventory inventory, ContainerLevelAccess access) { addStandardInventorySlots(inventory); }
}
