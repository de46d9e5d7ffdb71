package net.minecraft.world.item.crafting;

import java.util.List;
import net.minecraft.world.item.ItemStack;

// Stand-in: Minecraft's RecipeInput: the stacks a recipe looks at, row by row.
public interface RecipeInput {
    List<ItemStack> items();
    int width();
}
