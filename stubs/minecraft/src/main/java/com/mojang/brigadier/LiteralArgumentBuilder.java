package com.mojang.brigadier;

import java.util.*;

// Stand-in: Brigadier's LiteralArgumentBuilder: a word, the words after it and its command.
public class LiteralArgumentBuilder<S> {
    final String literal;
    final Map<String, LiteralArgumentBuilder<S>> children = new HashMap<>();
    Command<S> command;

    private LiteralArgumentBuilder(String literal) { this.literal = literal; }
    public static <S> LiteralArgumentBuilder<S> literal(String name) { return new LiteralArgumentBuilder<>(name); }
    /**
     * In this stub, a second child with the same word replaces the first. Brigadier merges the
     * two.
     */
    public LiteralArgumentBuilder<S> then(LiteralArgumentBuilder<S> child) { children.put(child.literal, child); return this; }
    public LiteralArgumentBuilder<S> executes(Command<S> command) { this.command = command; return this; }
}
