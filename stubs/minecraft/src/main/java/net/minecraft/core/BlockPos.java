package net.minecraft.core;

// Stand-in: Minecraft's BlockPos.
public record BlockPos(int x, int y, int z) {}
