package net.minecraft.server;

import java.util.*;
import net.minecraft.GameHooks;
import net.minecraft.client.Minecraft;
import net.minecraft.commands.Commands;
import net.minecraft.server.level.*;
import net.minecraft.server.players.PlayerList;
import net.minecraft.world.item.crafting.RecipeManager;

// Stand-in: the integrated server: one level, the client's player, a task queue and ticks.
public class MinecraftServer {
    private final Queue<Runnable> tasks = new ArrayDeque<>();
    private final RecipeManager recipes = new RecipeManager();
    private final PlayerList players;
    private final Commands commands = new Commands();

    /**
     * This stub builds its own level and player. Minecraft's server loads levels and takes players
     * as they join.
     */
    public MinecraftServer() {
        ServerPlayer player = new ServerPlayer(this, new ServerLevel(this));
        players = new PlayerList(player);
        Minecraft.getInstance().player = player;
        Minecraft.getInstance().screen = null;
        GameHooks.COMMANDS.forEach(h -> h.accept(commands.getDispatcher()));
    }

    public PlayerList getPlayerList() { return players; }
    public Commands getCommands() { return commands; }
    public RecipeManager getRecipeManager() { return recipes; }
    public void execute(Runnable task) { tasks.add(task); }

    // One tick: the queued work, the players, then the end of the tick.
    public void tickServer() {
        for (Runnable t; (t = tasks.poll()) != null; ) t.run();
        players.getPlayers().forEach(ServerPlayer::tick);
        GameHooks.SERVER_TICK.forEach(h -> h.accept(this));
    }
}
