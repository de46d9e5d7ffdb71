package net.minecraft.world.item.crafting;

// Stand-in: Minecraft's RecipeType.
public final class RecipeType<T extends Recipe> {
    public static final RecipeType<Recipe> CRAFTING = new RecipeType<>();
    public static final RecipeType<SmeltingRecipe> SMELTING = new RecipeType<>();
    /**
     * Both are typed as AbstractCookingRecipe here, unlike the game, which types them as
     * BlastingRecipe and SmokingRecipe.
     */
    public static final RecipeType<AbstractCookingRecipe> BLASTING = new RecipeType<>(), SMOKING = new RecipeType<>();
}
