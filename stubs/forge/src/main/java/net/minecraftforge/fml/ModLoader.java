package net.minecraftforge.fml;

import net.minecraft.GameHooks;
import net.minecraftforge.client.event.*;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.*;
import net.minecraftforge.event.entity.player.*;
import net.minecraftforge.eventbus.EventBus;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;
import org.lwjgl.glfw.GLFW;

// Stand-in: Forge's loader: builds the @Mod class in its loading context, posts its registration and game events; once.
public final class ModLoader {
    private static boolean loaded;

    public static synchronized void load() throws Exception {
        if (loaded) return;
        loaded = true;
        for (Class<?> c : GameHooks.modClasses("META-INF/mods.toml")) if (c.isAnnotationPresent(Mod.class)) c.getConstructor().newInstance();
        FMLJavaModLoadingContext.get().getModEventBus().post(new RegisterKeyMappingsEvent());
        EventBus bus = MinecraftForge.EVENT_BUS;
        // Only END tick events and key presses are posted here; Forge also posts START ticks and
        // key releases and repeats.
        GameHooks.PLAYER_TICK.add(p -> bus.post(new TickEvent.PlayerTickEvent(TickEvent.Phase.END, p)));
        GameHooks.CLIENT_TICK.add(mc -> bus.post(new TickEvent.ClientTickEvent(TickEvent.Phase.END)));
        GameHooks.KEY_PRESS.add(key -> bus.post(new InputEvent.Key(key, GLFW.GLFW_PRESS)));
        GameHooks.TOOLTIP.add((stack, lines) -> bus.post(new ItemTooltipEvent(stack, lines)));
        GameHooks.RIGHT_CLICK_BLOCK.add((player, stack) -> bus.post(new PlayerInteractEvent.RightClickBlock(player, stack)));
        GameHooks.COMMANDS.add(dispatcher -> bus.post(new RegisterCommandsEvent(dispatcher)));
    }
}
