package net.minecraft.server.level;

import net.minecraft.GameHooks;
import net.minecraft.commands.CommandSourceStack;
import net.minecraft.server.MinecraftServer;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.BlockItem;
import net.minecraft.world.item.ItemStack;

// Stand-in: Minecraft's ServerPlayer.
public class ServerPlayer extends Player {
    public final MinecraftServer server;
    public ServerPlayer(MinecraftServer server, ServerLevel level) { super(level); this.server = server; }

    public CommandSourceStack createCommandSourceStack() { return new CommandSourceStack(this); }

    // Right-clicks a block with that slot's stack: a block item places unless cancelled.
    public void useItemOn(int slot) {
        ItemStack stack = getInventory().getItem(slot);
        if (GameHooks.RIGHT_CLICK_BLOCK.stream().noneMatch(h -> h.test(this, stack)) && stack.getItem() instanceof BlockItem) stack.shrink(1);
    }

    // Closes a menu that is no longer valid, then the player's tick moment.
    public void tick() {
        if (!containerMenu.stillValid(this)) closeContainer();
        GameHooks.PLAYER_TICK.forEach(h -> h.accept(this));
    }
}
