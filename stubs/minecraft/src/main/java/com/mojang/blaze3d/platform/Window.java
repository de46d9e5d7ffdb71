package com.mojang.blaze3d.platform;

// Stand-in: Minecraft's Window: 854x480 pixels at GUI scale 2.
public class Window {
    public int getScreenWidth() { return 854; }
    public int getScreenHeight() { return 480; }
    public int getGuiScaledWidth() { return 427; }
    public int getGuiScaledHeight() { return 240; }
}
