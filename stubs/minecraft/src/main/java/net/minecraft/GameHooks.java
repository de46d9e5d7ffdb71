package net.minecraft;

import java.net.URI;
import java.nio.file.*;
import java.util.*;
import java.util.function.*;
import java.util.stream.Stream;
import com.mojang.brigadier.CommandDispatcher;
import net.minecraft.client.Minecraft;
import net.minecraft.commands.CommandSourceStack;
import net.minecraft.network.chat.Component;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;

// Stand-in: the game's moments, filled by a loader stand-in as a real loader patches the game.
public final class GameHooks {
    public static final List<Consumer<MinecraftServer>> SERVER_TICK = new ArrayList<>();
    public static final List<Consumer<ServerPlayer>> PLAYER_TICK = new ArrayList<>();
    public static final List<Consumer<Minecraft>> CLIENT_TICK = new ArrayList<>();
    public static final List<BiConsumer<ItemStack, List<Component>>> TOOLTIP = new ArrayList<>();
    public static final List<IntConsumer> KEY_PRESS = new ArrayList<>();
    // A right click on a block with a stack in hand; true cancels it.
    public static final List<BiPredicate<Player, ItemStack>> RIGHT_CLICK_BLOCK = new ArrayList<>();
    public static final List<Consumer<CommandDispatcher<CommandSourceStack>>> COMMANDS = new ArrayList<>();

    // The top-level classes in the folder or jar that holds that metadata file.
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
