package net.minecraft.world;

import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;

// Stand-in: Minecraft's Container.
public interface Container {
    int getContainerSize();
    ItemStack getItem(int slot);
    void setItem(int slot, ItemStack stack);
    ItemStack removeItem(int slot, int amount);
    ItemStack removeItemNoUpdate(int slot);
    void setChanged();
    /**
     * This stub returns true by default. Minecraft's Container leaves the check to each
     * implementation.
     */
    default boolean stillValid(Player player) { return true; }
}
