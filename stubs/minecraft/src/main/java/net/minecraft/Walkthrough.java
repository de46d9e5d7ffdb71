package net.minecraft;

import net.minecraft.client.Minecraft;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraft.world.item.*;
import org.lwjgl.glfw.GLFW;

// Stand-in helper: the player's part, printing what the player sees.
public final class Walkthrough {
    // Crafts planks in the crafting table in slot 0, then smelts raw iron in the furnace in slot 1.
    public static MinecraftServer play() {
        MinecraftServer server = new MinecraftServer();
        ServerPlayer p = Minecraft.getInstance().player;
        p.getInventory().setItem(0, new ItemStack(Items.CRAFTING_TABLE, 1));
        p.getInventory().setItem(1, new ItemStack(Items.FURNACE, 1));
        AbstractContainerMenu m = open(server, 0);
        m.getSlot(1).set(new ItemStack(Items.OAK_LOG, 1));
        System.out.println("Put an oak log in the grid; the result slot shows " + m.getSlot(0).getItem());
        System.out.println("Took " + m.getSlot(0).safeTake(64, p) + "; the grid now holds " + m.getSlot(1).getItem());
        p.closeContainer();
        m = open(server, 1);
        m.getSlot(0).set(new ItemStack(Items.RAW_IRON, 2));
        m.getSlot(1).set(new ItemStack(Items.COAL, 1));
        for (int t = 0; t < 400; t++) server.tickServer();
        System.out.println("After 400 ticks: input " + m.getSlot(0).getItem() + ", fuel " + m.getSlot(1).getItem() + ", output " + m.getSlot(2).getItem());
        p.closeContainer();
        return server;
    }

    // The player opens the machine in that slot, puts these stacks in its slots and closes it.
    public static ItemStack load(MinecraftServer server, int slot, Item kind, ItemStack... contents) {
        ServerPlayer p = Minecraft.getInstance().player;
        p.getInventory().setItem(slot, new ItemStack(kind, 1));
        AbstractContainerMenu m = open(server, slot);
        for (int i = 0; i < contents.length; i++) m.getSlot(i).set(contents[i]);
        p.closeContainer();
        return p.getInventory().getItem(slot);
    }

    // Presses V over that inventory slot and lets the server tick.
    public static AbstractContainerMenu open(MinecraftServer server, int slot) {
        Minecraft mc = Minecraft.getInstance();
        mc.pressOver(slot, GLFW.GLFW_KEY_V);
        server.tickServer();
        System.out.println("Pressed V over inventory slot " + slot + ": " + (mc.screen == null ? "nothing opened" : "opened " + mc.screen.getTitle()));
        return mc.player.containerMenu;
    }
}
