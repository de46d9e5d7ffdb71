package net.minecraft.world.inventory;

import net.minecraft.world.Container;
import net.minecraft.world.entity.player.*;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.crafting.*;
import net.minecraft.world.level.Level;

// Stand-in: Minecraft's CraftingMenu: slot 0 the result, 1-9 the grid, then the inventory.
public class CraftingMenu extends AbstractContainerMenu {
    private final CraftingContainer craftSlots = new TransientCraftingContainer(this, 3, 3);
    private final ResultContainer resultSlots = new ResultContainer();
    private final ContainerLevelAccess access;
    private final Player player;

    public CraftingMenu(int id, Inventory inventory, ContainerLevelAccess access) {
        this.access = access;
        player = inventory.player;
        addSlot(new ResultSlot(player, craftSlots, resultSlots, 0, 124, 35));
        for (int i = 0; i < 9; i++) addSlot(new Slot(craftSlots, i, 30 + i % 3 * 18, 17 + i / 3 * 18));
        addStandardInventorySlots(inventory);
    }

    /**
     * Uses the player's level here, not the level the access passes in as Minecraft does.
     */
    @Override public void slotsChanged(Container container) { access.execute((level, pos) -> slotChangedCraftingGrid(this, player.level(), player, craftSlots, resultSlots, null)); }

    protected static void slotChangedCraftingGrid(AbstractContainerMenu menu, Level level, Player player, CraftingContainer grid, ResultContainer result) { slotChangedCraftingGrid(menu, level, player, grid, result, null); }

    // The result of the recipe handed in, or found, or nothing.
    protected static void slotChangedCraftingGrid(AbstractContainerMenu menu, Level level, Player player, CraftingContainer grid, ResultContainer result, RecipeHolder<Recipe> recipe) {
        // Unlike Minecraft, nothing here skips the client side or checks that the player may use
        // the recipe.
        CraftingInput input = CraftingInput.of(grid.getWidth(), grid.getHeight(), grid.getItems());
        if (recipe == null) recipe = level.getRecipeManager().getRecipeFor(RecipeType.CRAFTING, input, level).orElse(null);
        result.setItem(0, recipe == null ? ItemStack.EMPTY : recipe.value().assemble(input));
    }
}
