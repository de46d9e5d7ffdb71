package net.minecraft.client.gui.screens.inventory;

import com.mojang.blaze3d.platform.Window;
import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.network.chat.Component;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.inventory.*;

// Stand-in: Minecraft's InventoryScreen: 176x166, centred, over the player's inventory menu.
public class InventoryScreen extends Screen {
    private final InventoryMenu menu;
    public InventoryScreen(Player player) { super(Component.literal("Inventory")); menu = player.inventoryMenu; }
    public InventoryMenu getMenu() { return menu; }

    // The inventory slot whose 16 px box holds the mouse, or null.
    public Slot getSlotUnderMouse() {
        Minecraft mc = Minecraft.getInstance();
        Window w = mc.getWindow();
        double x = mc.mouseHandler.xpos() * w.getGuiScaledWidth() / w.getScreenWidth() - (w.getGuiScaledWidth() - 176) / 2.0;
        double y = mc.mouseHandler.ypos() * w.getGuiScaledHeight() / w.getScreenHeight() - (w.getGuiScaledHeight() - 166) / 2.0;
        for (Slot s : menu.slots) if (x >= s.x && x < s.x + 16 && y >= s.y && y < s.y + 16) return s;
        return null;
    }

    // The mouse to that inventory slot's middle, or to the corner when none has it.
    public void hover(int slot) {
        Window w = Minecraft.getInstance().getWindow();
        double x = 0, y = 0;
        for (Slot s : menu.slots) if (s.getContainerSlot() == slot) {
            x = ((w.getGuiScaledWidth() - 176) / 2.0 + s.x + 8) * w.getScreenWidth() / w.getGuiScaledWidth();
            y = ((w.getGuiScaledHeight() - 166) / 2.0 + s.y + 8) * w.getScreenHeight() / w.getGuiScaledHeight();
        }
        Minecraft.getInstance().mouseHandler.onMove(x, y);
    }
}
