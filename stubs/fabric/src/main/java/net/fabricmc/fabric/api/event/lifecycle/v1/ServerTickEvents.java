package net.fabricmc.fabric.api.event.lifecycle.v1;

import net.fabricmc.fabric.api.event.Event;
import net.minecraft.GameHooks;
import net.minecraft.server.MinecraftServer;

// Stand-in: Fabric API's ServerTickEvents.
public final class ServerTickEvents {
    /**
     * Only END_SERVER_TICK here; Fabric also has START_SERVER_TICK.
     */
    public static final Event<EndTick> END_SERVER_TICK = new Event<>(l -> GameHooks.SERVER_TICK.add(l::onEndTick));
    public interface EndTick { void onEndTick(MinecraftServer server); }
}
