package com.mojang.brigadier;

// Stand-in: Brigadier's CommandSyntaxException.
public class CommandSyntaxException extends Exception {
    public CommandSyntaxException(String message) { super(message); }
}
