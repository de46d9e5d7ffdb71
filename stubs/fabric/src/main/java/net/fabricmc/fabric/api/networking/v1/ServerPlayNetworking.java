package net.fabricmc.fabric.api.networking.v1;

import java.util.*;
import net.minecraft.network.protocol.common.custom.CustomPacketPayload;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerPlayer;

// Stand-in: Fabric API's ServerPlayNetworking: each payload type's receiver.
public final class ServerPlayNetworking {
    public static final Map<CustomPacketPayload.Type<?>, PlayPayloadHandler<?>> RECEIVERS = new HashMap<>();

    /**
     * A second handler replaces the first here and the call returns false; Fabric API keeps the
     * first.
     */
    public static <T extends CustomPacketPayload> boolean registerGlobalReceiver(CustomPacketPayload.Type<T> type, PlayPayloadHandler<T> handler) { return RECEIVERS.put(type, handler) == null; }

    public interface PlayPayloadHandler<T extends CustomPacketPayload> { void receive(T payload, Context context); }
    public record Context(MinecraftServer server, ServerPlayer player) {}
}
