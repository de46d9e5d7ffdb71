package net.minecraft.world.item.crafting;

// Stand-in: Minecraft's RecipeHolder.
public record RecipeHolder<T extends Recipe>(T value) {}
