package net.minecraft.client.gui.screens;

import net.minecraft.network.chat.Component;

// Stand-in: Minecraft's Screen: what the client shows, by its title.
public class Screen {
    private final Component title;
    public Screen(Component title) { this.title = title; }
    public Component getTitle() { return title; }
}
