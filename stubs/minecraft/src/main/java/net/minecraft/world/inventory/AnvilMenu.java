package net.minecraft.world.inventory;

import net.minecraft.world.SimpleContainer;
import net.minecraft.world.entity.player.*;

// Stand-in: Minecraft's AnvilMenu: an input slot, then the player's; on close its access hands the input back.
public class AnvilMenu extends AbstractContainerMenu {
    private final SimpleContainer input = new SimpleContainer(1);
    private final ContainerLevelAccess access;
    public AnvilMenu(int id, Inventory inventory, ContainerLevelAccess access) { this.access = access; addSlot(new Slot(input, 0, 27, 47)); addStandardInventorySlots(inventory); }
    @Override public void removed(Player player) { access.execute((level, pos) -> player.getInventory().placeItemBackInInventory(input.removeItemNoUpdate(0))); }
}
