package net.minecraft.core.component;

import net.minecraft.world.item.component.CustomData;

// Stand-in: Minecraft's DataComponents.
public final class DataComponents {
    /**
     * Only CUSTOM_DATA defined here.
     */
    public static final DataComponentType<CustomData> CUSTOM_DATA = new DataComponentType<>();
}
