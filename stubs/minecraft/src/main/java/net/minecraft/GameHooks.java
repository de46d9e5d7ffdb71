package net.minecraft;

import java.util.*;
import java.net.URI;
import java.nio.file.*;

import java.util.function.*;
import java.util.stream.Stream;
import net.minecraft.network.chat.Component;
import net.minecraft.world.item.ItemStack;
import net.minecraft.client.Minecraft;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerPlayer;

/** Stand-in: the game's moments, filled by a loader stand-in as a real loader patches the game. */
public final class GameHooks {
    public static final List<Consumer<MinecraftServer>> SERVER_TICK = new ArrayList<>();
    public static final List<Consumer<ServerPlayer>> PLAYER_TICK = new ArrayList<>();
    public static final List<Consumer<Minecraft>> CLIENT_TICK = new ArrayList<>();
    public static final List<BiConsumer<ItemStack, List<Component>>> TOOLTIP = new ArrayList<>();

    /** The top-level classes beside that metadata file, in the folder or jar that holds it. */
    public static List<Class<?>> modClasses(String metadata) throws Exception {
        URI uri = GameHooks.class.getClassLoader().getResource(metadata).toURI();
        if (uri.getScheme().equals("jar")) FileSystems.newFileSystem(uri, Map.of());
        Path root = Path.of(uri).getParent().getParent();
        List<Class<?>> classes = new ArrayList<>();
        try (Stream<Path> files = Files.walk(root)) {
            for (Path f : (Iterable<Path>) files::iterator) {
                String name = root.relativize(f).toString();
                if (name.endsWith(".class") && !name.contains("$")) classes.add(Class.forName(name.replace(".class", "").replace('/', '.')));
            }
        }
        return classes;
    }
}
