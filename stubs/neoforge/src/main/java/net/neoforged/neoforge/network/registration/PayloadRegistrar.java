package net.neoforged.neoforge.network.registration;

import java.util.*;
import java.util.function.Consumer;
import io.netty.buffer.Unpooled;
import net.minecraft.client.Minecraft;
import net.minecraft.network.RegistryFriendlyByteBuf;
import net.minecraft.network.codec.StreamCodec;
import net.minecraft.network.protocol.common.custom.CustomPacketPayload;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.player.Player;
import net.neoforged.neoforge.network.handling.*;

// Stand-in: NeoForge's PayloadRegistrar: carries each payload to its handler.
public class PayloadRegistrar {
    public static final Map<CustomPacketPayload.Type<?>, Consumer<CustomPacketPayload>> TO_SERVER = new HashMap<>();
    @SuppressWarnings("unchecked")
    public <T extends CustomPacketPayload> void playToServer(CustomPacketPayload.Type<T> type, StreamCodec<? super RegistryFriendlyByteBuf, T> codec, IPayloadHandler<T> handler) {
        TO_SERVER.put(type, payload -> {
            RegistryFriendlyByteBuf buf = new RegistryFriendlyByteBuf(Unpooled.buffer());
            codec.encode(buf, (T) payload);
            ServerPlayer sender = Minecraft.getInstance().player;
            // The payload is encoded and decoded at once and handled with the local player as
            // sender; NeoForge sends the bytes over the connection.
            handler.handle(codec.decode(buf), new IPayloadContext() {
                public void enqueueWork(Runnable task) { sender.server.execute(task); }
                public Player player() { return sender; }
            });
        });
    }
}
