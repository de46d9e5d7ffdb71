package net.minecraft.world.item.crafting;

import java.util.List;
import net.minecraft.core.RegistryAccess;
import net.minecraft.world.item.*;

// Stand-in: Minecraft's recipes: a shaped pattern of items, matched anywhere, and its result.
public class Recipe {
    final RecipeType<?> type;
    private final int width;
    private final Item[] pattern;
    private final ItemStack result;

    Recipe(RecipeType<?> type, int width, ItemStack result, Item... pattern) { this.type = type; this.width = width; this.result = result; this.pattern = pattern; }

    // The filled cells' bounding box must have the pattern's shape and items.
    boolean matches(RecipeInput input) {
        // Only the exact pattern counts here; Minecraft's shaped recipes also match it mirrored
        // left to right.
        List<ItemStack> items = input.items();
        int w = input.width(), left = w, top = items.size(), right = -1, bottom = -1;
        for (int i = 0; i < items.size(); i++) if (!items.get(i).isEmpty()) {
            left = Math.min(left, i % w); right = Math.max(right, i % w); top = Math.min(top, i / w); bottom = Math.max(bottom, i / w);
        }
        if (right - left + 1 != width || (bottom - top + 1) * width != pattern.length) return false;
        for (int i = 0; i < pattern.length; i++) if (!items.get((top + i / width) * w + left + i % width).is(pattern[i])) return false;
        return true;
    }

    public ItemStack getResultItem(RegistryAccess registries) { return result; }
    public ItemStack assemble(RecipeInput input) { return result.copy(); }
}
