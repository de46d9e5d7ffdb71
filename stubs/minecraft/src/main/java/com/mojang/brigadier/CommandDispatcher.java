package com.mojang.brigadier;

// Stand-in: Brigadier's CommandDispatcher over literal trees.
public class CommandDispatcher<S> {
    private final LiteralArgumentBuilder<S> root = LiteralArgumentBuilder.literal("");

    public void register(LiteralArgumentBuilder<S> command) { root.then(command); }

    // Follows the words down the tree and runs the command where they end.
    public int execute(String input, S source) throws CommandSyntaxException {
        LiteralArgumentBuilder<S> node = root;
        for (String word : input.trim().split(" +"))
            if ((node = node.children.get(word)) == null) throw new CommandSyntaxException("Unknown command: " + input);
        if (node.command == null) throw new CommandSyntaxException("Incomplete command: " + input);
        return node.command.run(new CommandContext<>(source));
    }
}
