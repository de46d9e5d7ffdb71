package net.minecraft.core.component;

// Stand-in: Minecraft's DataComponentType: a key of an item stack's data.
public final class DataComponentType<T> {}
