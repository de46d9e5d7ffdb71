package net.minecraftforge.fml.javafmlmod;

import net.minecraftforge.eventbus.EventBus;

// Stand-in: FML's loading context of the one mod, with its mod bus.
public final class FMLJavaModLoadingContext {
    private static final FMLJavaModLoadingContext CONTEXT = new FMLJavaModLoadingContext();
    private final EventBus modEventBus = new EventBus();
    public static FMLJavaModLoadingContext get() { return CONTEXT; }
    public EventBus getModEventBus() { return modEventBus; }
}
