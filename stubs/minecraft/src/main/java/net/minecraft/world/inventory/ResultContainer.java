package net.minecraft.world.inventory;

import net.minecraft.world.SimpleContainer;

// Stand-in: Minecraft's ResultContainer: one slot.
public class ResultContainer extends SimpleContainer {
    public ResultContainer() { super(1); }
}
