package net.minecraft.world.inventory;

import net.minecraft.world.Container;
import net.minecraft.world.entity.player.Inventory;

// Stand-in: Minecraft's FurnaceMenu.
public class FurnaceMenu extends AbstractFurnaceMenu {
    /**
     * The id is ignored here; Minecraft keeps it as the menu's container id.
     */
    public FurnaceMenu(int id, Inventory inventory, Container container, ContainerData data) { super(inventory, container, data); }
}
