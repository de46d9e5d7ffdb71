package net.fabricmc.fabric.api.event;

import java.util.function.Consumer;

// Stand-in: Fabric API's Event: hooks a listener into the game's moment.
public final class Event<T> {
    private final Consumer<T> hook;
    public Event(Consumer<T> hook) { this.hook = hook; }
    public void register(T listener) { hook.accept(listener); }
}
