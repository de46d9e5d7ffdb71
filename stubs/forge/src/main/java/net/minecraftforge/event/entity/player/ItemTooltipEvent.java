package net.minecraftforge.event.entity.player;

import java.util.List;
import net.minecraft.network.chat.Component;
import net.minecraft.world.item.ItemStack;
import net.minecraftforge.eventbus.api.Event;

// Stand-in: Forge's ItemTooltipEvent.
public class ItemTooltipEvent extends Event {
    private final ItemStack stack;
    private final List<Component> lines;
    /**
     * Forge's also gives the player and tooltip flags.
     */
    public ItemTooltipEvent(ItemStack stack, List<Component> lines) { this.stack = stack; this.lines = lines; }
    public ItemStack getItemStack() { return stack; }
    public List<Component> getToolTip() { return lines; }
}
