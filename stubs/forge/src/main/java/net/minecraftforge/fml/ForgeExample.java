package net.minecraftforge.fml;

import net.minecraft.Walkthrough;
import net.minecraft.client.Minecraft;
import net.minecraft.server.MinecraftServer;
import net.minecraft.world.item.*;

// Example: Forge loads the mod; the player crafts, smelts, opens an anvil and runs /projecthovercraft deactivate.
public final class ForgeExample {
    public static void main(String[] args) throws Exception {
        ModLoader.load();
        MinecraftServer server = Walkthrough.play();
        var player = Minecraft.getInstance().player;
        player.getInventory().setItem(2, new ItemStack(Items.ANVIL, 1));
        Walkthrough.open(server, 2);
        player.closeContainer();
        System.out.println("/projecthovercraft deactivate answers " + server.getCommands().getDispatcher().execute("projecthovercraft deactivate", player.createCommandSourceStack()));
    }
}
