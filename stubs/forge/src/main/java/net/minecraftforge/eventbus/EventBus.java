package net.minecraftforge.eventbus;

import java.lang.reflect.*;
import java.util.*;
import java.util.function.Consumer;
import net.jodah.typetools.TypeResolver;
import net.minecraftforge.eventbus.api.*;

// Stand-in: Forge's event bus: listeners by event type, from @SubscribeEvent methods or Consumers.
public class EventBus {
    private final List<Map.Entry<Class<?>, Consumer<Event>>> listeners = new ArrayList<>();

    // An object's @SubscribeEvent instance methods, or a class's static ones.
    public void register(Object target) {
        boolean isClass = target instanceof Class<?>;
        for (Method m : (isClass ? (Class<?>) target : target.getClass()).getMethods())
            if (m.isAnnotationPresent(SubscribeEvent.class) && Modifier.isStatic(m.getModifiers()) == isClass)
                listeners.add(Map.entry(m.getParameterTypes()[0], e -> {
                    try { m.invoke(isClass ? null : target, e); } catch (ReflectiveOperationException x) { throw new IllegalStateException(x); }
                }));
    }

    @SuppressWarnings("unchecked")
    public <T extends Event> void addListener(Consumer<T> listener) { listeners.add(Map.entry(TypeResolver.resolveRawArgument(Consumer.class, listener.getClass()), (Consumer<Event>) listener)); }

    // True when a listener cancelled the event.
    public boolean post(Event event) {
        for (var l : listeners) if (l.getKey().isInstance(event)) l.getValue().accept(event);
        return event.isCanceled();
    }
}
