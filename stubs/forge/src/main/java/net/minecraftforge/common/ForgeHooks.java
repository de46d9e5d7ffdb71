package net.minecraftforge.common;

import net.minecraft.world.item.*;
import net.minecraft.world.item.crafting.RecipeType;

// Stand-in: Forge's ForgeHooks: the game's fuel burn times.
public final class ForgeHooks {
    /**
     * Fixed list, type ignored: other fuels give 0 here, unlike Forge.
     */
    public static int getBurnTime(ItemStack stack, RecipeType<?> type) {
        return stack.is(Items.COAL) || stack.is(Items.CHARCOAL) ? 1600 : stack.is(Items.LAVA_BUCKET) ? 20000 : stack.is(Items.OAK_PLANKS) ? 300 : 0;
    }
}
