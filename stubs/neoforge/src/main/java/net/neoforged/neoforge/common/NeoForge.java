package net.neoforged.neoforge.common;

import net.neoforged.bus.api.*;

// Stand-in: NeoForge's game event bus, the real bus.
public final class NeoForge {
    public static final IEventBus EVENT_BUS = BusBuilder.builder().build();
}
