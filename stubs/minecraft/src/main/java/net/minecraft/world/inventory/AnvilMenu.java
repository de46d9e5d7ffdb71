package net.minecraft.world.inventory;

import net.minecraft.world.SimpleContainer;
import net.minecraft.world.entity.player.*;

// Stand-in: Minecraft's AnvilMenu: an input slot, handed back on close through its access, then the player's.
public class AnvilMenu extends AbstractContainerMenu {
    private final SimpleContainer input = new SimpleContainer(1);
    private final ContainerLevelAccess access;
    public AnvilMenu(int id, Inventory inventory, ContainerLevelAccess access) { this.access = access; addSlot(new Slot(input, 0, 27, 47)); addStandardInventorySlots(inventory); }
    @Override public void removed(Player player) { access.execute((level, pos) -> player.getInventory().placeItemBackInInventory(input.removeItemNoUpdate(0))); }
}
