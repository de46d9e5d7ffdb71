package net.neoforged.neoforge.client.event;

import net.minecraft.client.KeyMapping;
import net.neoforged.bus.api.Event;

// Stand-in: NeoForge's RegisterKeyMappingsEvent.
public class RegisterKeyMappingsEvent extends Event {
    /**
     * Drops the mapping here; NeoForge adds it to the game's key options.
     */
    public void register(KeyMapping mapping) {}
}
