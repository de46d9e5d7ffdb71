package net.minecraft.world.item.crafting;

import java.util.List;
import net.minecraft.world.item.ItemStack;

// Stand-in: Minecraft's CraftingInput.
public record CraftingInput(int width, List<ItemStack> items) implements RecipeInput {
    /**
     * Height is ignored here; Minecraft also keeps it and trims empty rows and columns.
     */
    public static CraftingInput of(int width, int height, List<ItemStack> items) { return new CraftingInput(width, items); }
}
