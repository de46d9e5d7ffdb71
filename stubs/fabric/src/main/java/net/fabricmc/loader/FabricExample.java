package net.fabricmc.loader;

import net.minecraft.Walkthrough;

// Example: Fabric loads the mod; the player crafts planks and smelts raw iron.
public final class FabricExample {
    public static void main(String[] args) throws Exception {
        Loader.load();
        Walkthrough.play();
    }
}
