package net.minecraft.client;

import com.mojang.blaze3d.platform.Window;
import net.minecraft.GameHooks;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.client.gui.screens.inventory.InventoryScreen;
import net.minecraft.server.level.ServerPlayer;

// Stand-in: the game client: its window, mouse and screen.
public class Minecraft {
    private static final Minecraft INSTANCE = new Minecraft();
    private final Window window = new Window();
    public final MouseHandler mouseHandler = new MouseHandler();
    public Screen screen;
    public ServerPlayer player;

    public static Minecraft getInstance() { return INSTANCE; }
    public Window getWindow() { return window; }
    // The end of a client tick.
    public void tick() { GameHooks.CLIENT_TICK.forEach(h -> h.accept(this)); }
    public void keyPress(int key) { KeyMapping.click(key); GameHooks.KEY_PRESS.forEach(h -> h.accept(key)); }

    // The player points at that inventory slot (or nothing) and presses the key; a client tick follows.
    public void pressOver(int slot, int key) {
        InventoryScreen s = new InventoryScreen(player);
        screen = s;
        s.hover(slot);
        keyPress(key);
        tick();
    }
}
