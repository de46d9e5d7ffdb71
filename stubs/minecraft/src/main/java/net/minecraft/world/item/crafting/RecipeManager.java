package net.minecraft.world.item.crafting;

import java.util.*;
import net.minecraft.world.Container;
import net.minecraft.world.item.*;
import net.minecraft.world.level.Level;

// Stand-in: Minecraft's RecipeManager, holding the recipes the jobs use.
public class RecipeManager {
    /**
     * A fixed list here; Minecraft loads its recipes from data packs on reload.
     */
    private final List<Recipe> recipes = List.of(
            new Recipe(RecipeType.CRAFTING, 1, new ItemStack(Items.OAK_PLANKS, 4), Items.OAK_LOG),
            new Recipe(RecipeType.CRAFTING, 1, new ItemStack(Items.STICK, 4), Items.OAK_PLANKS, Items.OAK_PLANKS),
            new SmeltingRecipe(Items.RAW_IRON, Items.IRON_INGOT),
            new SmeltingRecipe(Items.BEEF, Items.COOKED_BEEF),
            new AbstractCookingRecipe(RecipeType.BLASTING, Items.RAW_IRON, Items.IRON_INGOT) {},
            new AbstractCookingRecipe(RecipeType.SMOKING, Items.BEEF, Items.COOKED_BEEF) {});

    @SuppressWarnings("unchecked")
    public <T extends Recipe> Optional<RecipeHolder<T>> getRecipeFor(RecipeType<T> type, RecipeInput input, Level level) {
        return recipes.stream().filter(r -> r.type == type && r.matches(input)).findFirst().map(r -> new RecipeHolder<>((T) r));
    }

    // 1.20.1's form: the container's stacks in one row.
    public <T extends Recipe> Optional<T> getRecipeFor(RecipeType<T> type, Container container, Level level) {
        List<ItemStack> items = new ArrayList<>();
        for (int i = 0; i < container.getContainerSize(); i++) items.add(container.getItem(i));
        return getRecipeFor(type, CraftingInput.of(items.size(), 1, items), level).map(RecipeHolder::value);
    }
}
