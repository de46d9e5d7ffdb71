package net.fabricmc.fabric.api.client.networking.v1;

import io.netty.buffer.Unpooled;
import net.fabricmc.fabric.api.networking.v1.*;
import net.minecraft.client.Minecraft;
import net.minecraft.network.RegistryFriendlyByteBuf;
import net.minecraft.network.codec.StreamCodec;
import net.minecraft.network.protocol.common.custom.CustomPacketPayload;
import net.minecraft.server.level.ServerPlayer;

// Stand-in: Fabric API's ClientPlayNetworking: sends a payload through its codec.
public final class ClientPlayNetworking {
    /**
     * Unlike Fabric API, which sends the payload over the connection for later handling, this stub
     * decodes it and runs the server receiver at once, with the client player as sender.
     */
    @SuppressWarnings({"unchecked", "rawtypes"})
    public static void send(CustomPacketPayload payload) {
        StreamCodec codec = PayloadTypeRegistry.serverboundPlay().codecs.get(payload.type());
        RegistryFriendlyByteBuf buf = new RegistryFriendlyByteBuf(Unpooled.buffer());
        codec.encode(buf, payload);
        ServerPlayer player = Minecraft.getInstance().player;
        ((ServerPlayNetworking.PlayPayloadHandler) ServerPlayNetworking.RECEIVERS.get(payload.type())).receive((CustomPacketPayload) codec.decode(buf), new ServerPlayNetworking.Context(player.server, player));
    }
}
