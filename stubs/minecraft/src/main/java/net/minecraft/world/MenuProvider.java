package net.minecraft.world;

import net.minecraft.network.chat.Component;
import net.minecraft.world.inventory.MenuConstructor;

// Stand-in: Minecraft's MenuProvider.
public interface MenuProvider extends MenuConstructor {
    Component getDisplayName();
}
