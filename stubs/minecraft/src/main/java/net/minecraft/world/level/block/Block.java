package net.minecraft.world.level.block;

// Stand-in: Minecraft's Block.
public class Block {}
