package net.minecraft.commands;

import com.mojang.brigadier.*;

// Stand-in: Minecraft's Commands, the server's command dispatcher.
public class Commands {
    /**
     * This dispatcher starts empty. Minecraft's Commands registers the game's own commands into
     * it.
     */
    private final CommandDispatcher<CommandSourceStack> dispatcher = new CommandDispatcher<>();
    public static LiteralArgumentBuilder<CommandSourceStack> literal(String name) { return LiteralArgumentBuilder.literal(name); }
    public CommandDispatcher<CommandSourceStack> getDispatcher() { return dispatcher; }
}
