package net.minecraft.world.level;

import net.minecraft.core.RegistryAccess;
import net.minecraft.server.MinecraftServer;
import net.minecraft.world.item.crafting.RecipeManager;

// Stand-in: Minecraft's Level.
public abstract class Level {
    public final boolean isClientSide;
    private final MinecraftServer server;
    private final RegistryAccess registries = new RegistryAccess();
    protected Level(MinecraftServer server, boolean clientSide) { this.server = server; isClientSide = clientSide; }
    public MinecraftServer getServer() { return server; }
    /**
     * Taken from the server here on either side; Minecraft's client level takes it from its
     * connection instead.
     */
    public RecipeManager getRecipeManager() { return server.getRecipeManager(); }
    public RegistryAccess registryAccess() { return registries; }
}
