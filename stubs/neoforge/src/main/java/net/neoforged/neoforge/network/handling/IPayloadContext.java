package net.neoforged.neoforge.network.handling;

import net.minecraft.world.entity.player.Player;

// Stand-in: NeoForge's IPayloadContext.
public interface IPayloadContext {
    /**
     * Returns nothing here, unlike NeoForge, which returns a CompletableFuture.
     */
    void enqueueWork(Runnable task);
    Player player();
}
