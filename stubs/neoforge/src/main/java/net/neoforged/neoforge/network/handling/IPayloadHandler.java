package net.neoforged.neoforge.network.handling;

// Stand-in: NeoForge's IPayloadHandler.
@FunctionalInterface
public interface IPayloadHandler<T> {
    void handle(T payload, IPayloadContext context);
}
