package net.minecraft.world.item.crafting;

import java.util.List;
import net.minecraft.world.item.ItemStack;

// Stand-in: Minecraft's SingleRecipeInput.
public record SingleRecipeInput(ItemStack item) implements RecipeInput {
    public List<ItemStack> items() { return List.of(item); }
    public int width() { return 1; }
}
