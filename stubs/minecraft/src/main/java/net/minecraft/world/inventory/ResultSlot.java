package net.minecraft.world.inventory;

import net.minecraft.world.Container;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;

// Stand-in: Minecraft's ResultSlot: taking the result uses up one of each ingredient.
public class ResultSlot extends Slot {
    private final CraftingContainer craftSlots;
    public ResultSlot(Player player, CraftingContainer craftSlots, Container result, int slot, int x, int y) { super(result, slot, x, y); this.craftSlots = craftSlots; }

    @Override public void onTake(Player player, ItemStack stack) {
        // Remainders such as an empty bucket are not handed back here, unlike Minecraft's
        // ResultSlot.
        for (int i = 0; i < craftSlots.getContainerSize(); i++) if (!craftSlots.getItem(i).isEmpty()) craftSlots.removeItem(i, 1);
    }
}
