package net.neoforged.fml;

import net.minecraft.Walkthrough;
import net.minecraft.client.Minecraft;

// Example: NeoForge loads the mod; the player crafts, smelts, then reads the furnace's tooltip.
public final class NeoForgeExample {
    public static void main(String[] args) throws Exception {
        ModLoader.load();
        Walkthrough.play();
        System.out.println("Furnace tooltip: " + Minecraft.getInstance().player.getInventory().getItem(1).getTooltipLines());
    }
}
