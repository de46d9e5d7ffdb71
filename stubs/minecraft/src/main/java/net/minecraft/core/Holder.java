package net.minecraft.core;

// Stand-in: Minecraft's Holder: a reference to a registered value.
public interface Holder<T> {
    T value();
    interface Reference<T> extends Holder<T> {}
}
