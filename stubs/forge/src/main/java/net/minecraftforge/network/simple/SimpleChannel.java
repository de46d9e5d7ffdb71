package net.minecraftforge.network.simple;

import java.util.*;
import java.util.function.*;
import io.netty.buffer.Unpooled;
import net.minecraft.client.Minecraft;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraftforge.network.NetworkEvent;

// Stand-in: Forge's SimpleChannel: carries a message through its encoder and decoder.
public class SimpleChannel {
    private final Map<Class<?>, Consumer<Object>> toServer = new HashMap<>();

    @SuppressWarnings("unchecked")
    public <M> void registerMessage(int index, Class<M> type, BiConsumer<M, FriendlyByteBuf> encoder, Function<FriendlyByteBuf, M> decoder, BiConsumer<M, Supplier<NetworkEvent.Context>> handler) {
        toServer.put(type, message -> {
            FriendlyByteBuf buf = new FriendlyByteBuf(Unpooled.buffer());
            encoder.accept((M) message, buf);
            NetworkEvent.Context context = new NetworkEvent.Context(Minecraft.getInstance().player);
            handler.accept(decoder.apply(buf), () -> context);
        });
    }

    /**
     * The handler runs at once within this call, with the client's player as sender. Forge instead
     * sends the message over the connection.
     */
    public void sendToServer(Object message) { toServer.get(message.getClass()).accept(message); }
}
