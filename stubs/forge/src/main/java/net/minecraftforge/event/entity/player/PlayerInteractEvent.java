package net.minecraftforge.event.entity.player;

import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraftforge.eventbus.api.Event;

// Stand-in: Forge's PlayerInteractEvent.
public class PlayerInteractEvent extends Event {
    private final Player player;
    private final ItemStack stack;
    PlayerInteractEvent(Player player, ItemStack stack) { this.player = player; this.stack = stack; }
    public Player getEntity() { return player; }
    public ItemStack getItemStack() { return stack; }

    public static class RightClickBlock extends PlayerInteractEvent {
        /**
         * Forge's RightClickBlock also carries hand, position, face and hit.
         */
        public RightClickBlock(Player player, ItemStack stack) { super(player, stack); }
    }
}
