package com.mojang.brigadier;

// Stand-in: Brigadier's CommandContext.
public class CommandContext<S> {
    private final S source;
    CommandContext(S source) { this.source = source; }
    /**
     * No getArgument here.
     */
    public S getSource() { return source; }
}
