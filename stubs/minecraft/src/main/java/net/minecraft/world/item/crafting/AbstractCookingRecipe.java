package net.minecraft.world.item.crafting;

import net.minecraft.world.item.*;

// Stand-in: Minecraft's AbstractCookingRecipe: one item in, one out.
public abstract class AbstractCookingRecipe extends Recipe {
    AbstractCookingRecipe(RecipeType<?> type, Item input, Item output) { super(type, 1, new ItemStack(output, 1), input); }
}
