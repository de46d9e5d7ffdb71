package net.minecraftforge.client.event;

import net.minecraft.client.KeyMapping;
import net.minecraftforge.eventbus.api.Event;

// Stand-in: Forge's RegisterKeyMappingsEvent.
public class RegisterKeyMappingsEvent extends Event {
    /**
     * Empty here, so the mapping is dropped; Forge adds it to the game's key options.
     */
    public void register(KeyMapping mapping) {}
}
