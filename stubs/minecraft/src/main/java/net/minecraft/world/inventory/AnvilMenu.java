package net.minecraft.world.inventory;

import net.minecraft.world.entity.player.Inventory;

// Stand-in: Minecraft's AnvilMenu, holding the player's slots.
public class AnvilMenu extends AbstractContainerMenu {
    public AnvilMenu(int id, Inventory inventory, ContainerLevelAccess access) { addStandardInventorySlots(inventory); }
}
