package net.minecraftforge.network;

import net.minecraft.server.level.ServerPlayer;

// Stand-in: Forge's NetworkEvent.
public class NetworkEvent {
    public static class Context {
        private final ServerPlayer sender;
        public Context(ServerPlayer sender) { this.sender = sender; }
        public void enqueueWork(Runnable task) { sender.server.execute(task); }
        public ServerPlayer getSender() { return sender; }
        /**
         * This stub ignores the flag. In Forge, the flag records whether the packet was handled.
         */
        public void setPacketHandled(boolean handled) {}
    }
}
