package net.minecraft.world.item.crafting;

import net.minecraft.world.item.Item;

// Stand-in: Minecraft's SmeltingRecipe.
public class SmeltingRecipe extends AbstractCookingRecipe {
    /**
     * Unlike the game's recipe, this one carries no experience or cooking time.
     */
    SmeltingRecipe(Item input, Item output) { super(RecipeType.SMELTING, input, output); }
}
