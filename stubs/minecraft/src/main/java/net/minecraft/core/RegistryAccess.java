package net.minecraft.core;

// Stand-in: Minecraft's RegistryAccess, handed to recipes.
public class RegistryAccess {}
