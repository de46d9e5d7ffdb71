package net.minecraft.world.inventory;

import net.minecraft.world.SimpleContainer;
import net.minecraft.world.item.ItemStack;

// Stand-in: Minecraft's TransientCraftingContainer: tells its menu of each change.
public class TransientCraftingContainer extends SimpleContainer implements CraftingContainer {
    private final AbstractContainerMenu menu;
    private final int width, height;
    public TransientCraftingContainer(AbstractContainerMenu menu, int width, int height) { super(width * height); this.menu = menu; this.width = width; this.height = height; }

    public int getWidth() { return width; }
    public int getHeight() { return height; }
    @Override public void setItem(int slot, ItemStack stack) { super.setItem(slot, stack); menu.slotsChanged(this); }
    @Override public ItemStack removeItem(int slot, int amount) {
        ItemStack s = super.removeItem(slot, amount);
        if (!s.isEmpty()) menu.slotsChanged(this);
        return s;
    }
}
