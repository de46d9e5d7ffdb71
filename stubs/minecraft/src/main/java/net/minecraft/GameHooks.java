package net.minecraft;

import java.util.*;
import java.util.function.Consumer;
import net.minecraft.client.Minecraft;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerPlayer;

/** Stand-in: the game's moments, filled by a loader stand-in as a real loader patches the game. */
public final class GameHooks {
    public static final List<Consumer<MinecraftServer>> SERVER_TICK = new ArrayList<>();
    public static final List<Consumer<ServerPlayer>> PLAYER_TICK = new ArrayList<>();
    public static final List<Consumer<Minecraft>> CLIENT_TICK = new ArrayList<>();
}
