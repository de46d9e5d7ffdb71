package net.minecraft.commands;

import net.minecraft.server.level.ServerPlayer;

// Stand-in: Minecraft's CommandSourceStack: who runs a command.
public class CommandSourceStack {
    private final ServerPlayer player;
    public CommandSourceStack(ServerPlayer player) { this.player = player; }
    public ServerPlayer getPlayerOrException() { return player; }
}
