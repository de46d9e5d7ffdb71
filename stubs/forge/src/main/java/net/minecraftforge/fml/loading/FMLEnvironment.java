package net.minecraftforge.fml.loading;

import net.minecraftforge.api.distmarker.Dist;

// Stand-in: FML's FMLEnvironment; the integrated game is a client.
public final class FMLEnvironment {
    public static final Dist dist = Dist.CLIENT;
}
