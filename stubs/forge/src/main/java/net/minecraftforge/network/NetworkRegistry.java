package net.minecraftforge.network;

import java.util.function.*;
import net.minecraft.resources.ResourceLocation;
import net.minecraftforge.network.simple.SimpleChannel;

// Stand-in: Forge's NetworkRegistry.
public final class NetworkRegistry {
    /**
     * This stub ignores the name, the version and both version checks and returns a bare channel.
     * Forge builds the channel from them.
     */
    public static SimpleChannel newSimpleChannel(ResourceLocation name, Supplier<String> version, Predicate<String> clientAccepts, Predicate<String> serverAccepts) { return new SimpleChannel(); }
}
