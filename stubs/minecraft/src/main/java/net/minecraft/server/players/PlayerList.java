package net.minecraft.server.players;

import java.util.List;
import net.minecraft.server.level.ServerPlayer;

// Stand-in: Minecraft's PlayerList: the one player.
public class PlayerList {
    private final List<ServerPlayer> players;
    /**
     * This stub fixes the list at one player, where Minecraft's list changes as players join and
     * leave.
     */
    public PlayerList(ServerPlayer player) { players = List.of(player); }
    public List<ServerPlayer> getPlayers() { return players; }
}
