package com.mojang.brigadier;

// Stand-in: Brigadier's Command.
@FunctionalInterface
public interface Command<S> {
    /**
     * No SINGLE_SUCCESS here.
     */
    int run(CommandContext<S> context) throws CommandSyntaxException;
}
