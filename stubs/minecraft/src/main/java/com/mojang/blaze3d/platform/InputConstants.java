package com.mojang.blaze3d.platform;

// Stand-in: Minecraft's InputConstants: the kinds of input a key mapping reads.
public final class InputConstants {
    public enum Type { KEYSYM }
}
