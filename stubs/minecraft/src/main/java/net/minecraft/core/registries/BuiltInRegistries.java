package net.minecraft.core.registries;

import java.util.Objects;
import net.minecraft.core.DefaultedRegistry;
import net.minecraft.world.item.Items;

// Stand-in: Minecraft's BuiltInRegistries.
public final class BuiltInRegistries {
    public static final DefaultedRegistry ITEM = new DefaultedRegistry();
    static { Objects.hash(Items.AIR); } // registers the game's items
}
