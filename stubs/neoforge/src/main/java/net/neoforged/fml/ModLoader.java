package net.neoforged.fml;

import net.minecraft.GameHooks;
import net.neoforged.bus.api.*;
import net.neoforged.fml.common.Mod;
import net.neoforged.neoforge.client.event.*;
import net.neoforged.neoforge.common.NeoForge;
import net.neoforged.neoforge.event.entity.player.ItemTooltipEvent;
import net.neoforged.neoforge.event.tick.PlayerTickEvent;
import net.neoforged.neoforge.network.event.RegisterPayloadHandlersEvent;

// Stand-in: NeoForge's loader: builds the @Mod class with the mod bus, posts its registration and game events; once.
public final class ModLoader {
    private static boolean loaded;

    public static synchronized void load() throws Exception {
        if (loaded) return;
        loaded = true;
        IEventBus modBus = BusBuilder.builder().build();
        // Only a constructor taking just an IEventBus works here; FML also accepts a ModContainer
        // and Dist among its parameters.
        for (Class<?> c : GameHooks.modClasses("META-INF/neoforge.mods.toml")) if (c.isAnnotationPresent(Mod.class)) c.getConstructor(IEventBus.class).newInstance(modBus);
        modBus.post(new RegisterPayloadHandlersEvent());
        modBus.post(new RegisterKeyMappingsEvent());
        GameHooks.PLAYER_TICK.add(p -> NeoForge.EVENT_BUS.post(new PlayerTickEvent.Post(p)));
        GameHooks.CLIENT_TICK.add(mc -> NeoForge.EVENT_BUS.post(new ClientTickEvent.Post()));
        GameHooks.TOOLTIP.add((stack, lines) -> NeoForge.EVENT_BUS.post(new ItemTooltipEvent(stack, lines)));
    }
}
