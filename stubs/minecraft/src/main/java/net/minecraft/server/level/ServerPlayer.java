package net.minecraft.server.level;

import net.minecraft.GameHooks;
import net.minecraft.server.MinecraftServer;
import net.minecraft.world.entity.player.Player;

/** Stand-in: Minecraft's ServerPlayer. */
public class ServerPlayer extends Player {
    public final MinecraftServer server;
    public ServerPlayer(MinecraftServer server, ServerLevel level) { super(level); this.server = server; }

    /** Closes a menu that is no longer valid, then the player's tick moment. */
    public void tick() {
        if (!containerMenu.stillValid(this)) closeContainer();
        GameHooks.PLAYER_TICK.forEach(h -> h.accept(this));
    }
}
