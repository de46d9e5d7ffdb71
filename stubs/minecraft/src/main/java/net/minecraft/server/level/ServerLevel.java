package net.minecraft.server.level;

import net.minecraft.server.MinecraftServer;
import net.minecraft.world.level.Level;

// Stand-in: Minecraft's ServerLevel.
public class ServerLevel extends Level {
    public ServerLevel(MinecraftServer server) { super(server, false); }
}
