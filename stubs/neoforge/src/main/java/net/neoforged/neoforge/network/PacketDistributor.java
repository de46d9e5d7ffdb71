package net.neoforged.neoforge.network;

import net.minecraft.network.protocol.common.custom.CustomPacketPayload;
import net.neoforged.neoforge.network.registration.PayloadRegistrar;

// Stand-in: NeoForge's PacketDistributor.
public final class PacketDistributor {
    /**
     * Hands the payload straight to the registered handler here instead of sending it over the
     * connection.
     */
    public static void sendToServer(CustomPacketPayload payload) { PayloadRegistrar.TO_SERVER.get(payload.type()).accept(payload); }
}
