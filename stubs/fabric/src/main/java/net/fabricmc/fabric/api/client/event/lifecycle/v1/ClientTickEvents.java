package net.fabricmc.fabric.api.client.event.lifecycle.v1;

import net.fabricmc.fabric.api.event.Event;
import net.minecraft.GameHooks;
import net.minecraft.client.Minecraft;

// Stand-in: Fabric API's ClientTickEvents.
public final class ClientTickEvents {
    /**
     * Only END_CLIENT_TICK here; Fabric also has START_CLIENT_TICK.
     */
    public static final Event<EndTick> END_CLIENT_TICK = new Event<>(l -> GameHooks.CLIENT_TICK.add(l::onEndTick));
    public interface EndTick { void onEndTick(Minecraft client); }
}
