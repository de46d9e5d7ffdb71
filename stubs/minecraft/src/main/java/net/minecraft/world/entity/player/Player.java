package net.minecraft.world.entity.player;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.core.BlockPos;
import net.minecraft.core.RegistryAccess;
import net.minecraft.network.chat.Component;
import net.minecraft.world.MenuProvider;
import net.minecraft.world.inventory.*;
import net.minecraft.world.level.Level;

// Stand-in: Minecraft's Player: inventory and menus, which the client's screen follows.
public abstract class Player {
    private final Level level;
    private final Inventory inventory = new Inventory(this);
    // What the player was last shown.
    public Component lastMessage;
    public final InventoryMenu inventoryMenu = new InventoryMenu(inventory);
    public AbstractContainerMenu containerMenu = inventoryMenu;
    private int menuId;

    protected Player(Level level) { this.level = level; }
    public Level level() { return level; }
    /**
     * This stub always gives the same spot, where Minecraft gives the block at the player's
     * position.
     */
    public BlockPos blockPosition() { return new BlockPos(0, 64, 0); }
    public Inventory getInventory() { return inventory; }
    public RegistryAccess registryAccess() { return level.registryAccess(); }

    public void displayClientMessage(Component message, boolean actionBar) { lastMessage = message; }

    public void openMenu(MenuProvider provider) {
        if (containerMenu != inventoryMenu) closeContainer();
        containerMenu = provider.createMenu(++menuId, inventory, this);
        // This stub sets the client's screen within the same call. Minecraft sends the menu to the
        // client instead.
        Minecraft.getInstance().screen = new Screen(provider.getDisplayName());
    }

    public void closeContainer() {
        containerMenu.removed(this);
        containerMenu = inventoryMenu;
        Minecraft.getInstance().screen = null;
    }
}
