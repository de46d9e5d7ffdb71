package net.minecraft.world.inventory;

import net.minecraft.world.Container;
import net.minecraft.world.entity.player.*;

// Stand-in: Minecraft's AbstractFurnaceMenu: slots 0 input, 1 fuel, 2 output, then the inventory.
public abstract class AbstractFurnaceMenu extends AbstractContainerMenu {
    private final Container container;
    private final ContainerData data;

    protected AbstractFurnaceMenu(Inventory inventory, Container container, ContainerData data) {
        this.container = container;
        this.data = data;
        // Plain slots here; Minecraft uses a fuel slot and an output slot that refuses placed
        // items.
        addSlot(new Slot(container, 0, 56, 17));
        addSlot(new Slot(container, 1, 56, 53));
        addSlot(new Slot(container, 2, 116, 35));
        addStandardInventorySlots(inventory);
    }

    @Override public boolean stillValid(Player player) { return container.stillValid(player); }
    public boolean isLit() { return data.get(0) > 0; }
}
