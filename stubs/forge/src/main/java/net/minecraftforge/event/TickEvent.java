package net.minecraftforge.event;

import net.minecraft.world.entity.player.Player;
import net.minecraftforge.eventbus.api.Event;

// Stand-in: Forge's TickEvent.
public abstract class TickEvent extends Event {
    public enum Phase { START, END }
    /**
     * No type or side fields, unlike Forge's TickEvent.
     */
    public final Phase phase;
    TickEvent(Phase phase) { this.phase = phase; }

    public static class PlayerTickEvent extends TickEvent {
        public final Player player;
        public PlayerTickEvent(Phase phase, Player player) { super(phase); this.player = player; }
    }

    public static class ClientTickEvent extends TickEvent {
        public ClientTickEvent(Phase phase) { super(phase); }
    }
}
