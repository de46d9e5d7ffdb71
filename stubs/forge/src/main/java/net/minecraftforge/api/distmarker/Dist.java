package net.minecraftforge.api.distmarker;

// Stand-in: Forge's Dist.
public enum Dist { CLIENT, DEDICATED_SERVER }
