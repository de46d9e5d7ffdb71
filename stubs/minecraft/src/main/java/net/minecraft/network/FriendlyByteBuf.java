package net.minecraft.network;

import io.netty.buffer.*;

// Stand-in: Minecraft's FriendlyByteBuf: a view of a netty buffer.
@SuppressWarnings("deprecation")
public class FriendlyByteBuf extends DuplicatedByteBuf {
    public FriendlyByteBuf(ByteBuf source) { super(source); }
}
