package net.minecraft.world.inventory;

import net.minecraft.world.Container;
import net.minecraft.world.entity.player.Inventory;

// Stand-in: Minecraft's SmokerMenu.
public class SmokerMenu extends AbstractFurnaceMenu {
    /**
     * The id is ignored here; Minecraft keeps it as the menu's container id.
     */
    public SmokerMenu(int id, Inventory inventory, Container container, ContainerData data) { super(inventory, container, data); }
}
