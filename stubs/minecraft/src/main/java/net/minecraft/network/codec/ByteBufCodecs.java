package net.minecraft.network.codec;

import io.netty.buffer.ByteBuf;

// Stand-in: Minecraft's ByteBufCodecs.
public final class ByteBufCodecs {
    // Seven bits a byte, low bits first; the high bit says that more follow.
    public static final StreamCodec<ByteBuf, Integer> VAR_INT = new StreamCodec<>() {
        public Integer decode(ByteBuf buf) {
            int v = 0, shift = 0;
            byte b;
            do { b = buf.readByte(); v |= (b & 0x7F) << shift; shift += 7; } while ((b & 0x80) != 0);
            return v;
        }
        public void encode(ByteBuf buf, Integer value) {
            int v = value;
            for (; (v & ~0x7F) != 0; v >>>= 7) buf.writeByte(v & 0x7F | 0x80);
            buf.writeByte(v);
        }
    };
}
