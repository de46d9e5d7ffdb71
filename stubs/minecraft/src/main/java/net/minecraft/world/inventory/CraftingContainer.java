package net.minecraft.world.inventory;

import java.util.List;
import net.minecraft.world.Container;
import net.minecraft.world.item.ItemStack;

// Stand-in: Minecraft's CraftingContainer.
public interface CraftingContainer extends Container {
    int getWidth();
    int getHeight();
    List<ItemStack> getItems();
}
