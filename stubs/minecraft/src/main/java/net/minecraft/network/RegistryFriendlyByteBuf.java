package net.minecraft.network;

import io.netty.buffer.ByteBuf;

// Stand-in: Minecraft's RegistryFriendlyByteBuf.
public class RegistryFriendlyByteBuf extends FriendlyByteBuf {
    /**
     * This stub takes no RegistryAccess. Minecraft's constructor pairs the buffer with one.
     */
    public RegistryFriendlyByteBuf(ByteBuf source) { super(source); }
}
