package net.minecraft.world.inventory;

import net.minecraft.world.entity.player.Inventory;

// Stand-in: Minecraft's SmithingMenu, holding the player's slots.
public class SmithingMenu extends AbstractContainerMenu {
    public SmithingMenu(int id, Inventory inventory, ContainerLevelAccess access) { addStandardInventorySlots(inventory); }
}
