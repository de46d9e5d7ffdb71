package net.minecraft.world.inventory;

import net.minecraft.world.entity.player.*;

// Stand-in: Minecraft's MenuConstructor.
@FunctionalInterface
public interface MenuConstructor {
    AbstractContainerMenu createMenu(int id, Inventory inventory, Player player);
}
