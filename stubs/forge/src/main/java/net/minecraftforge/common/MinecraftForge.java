package net.minecraftforge.common;

import net.minecraftforge.eventbus.EventBus;

// Stand-in: Forge's game event bus.
public final class MinecraftForge {
    public static final EventBus EVENT_BUS = new EventBus();
}
