/*
 * Lets a player open a crafting table, furnace, blast furnace or smoker item straight from their
 * inventory, keeping the machine's contents and progress in that item's custom data. On the
 * client, a key press while the inventory screen is open finds the player-inventory slot under the
 * mouse and sends its index in an OpenRequest. The server checks that slot and opens a menu whose
 * containers read and write the stack's tag on every change. Each server tick, every inventory
 * stack holding any furnace slot key is smelted one step, and an open furnace screen for that same
 * stack is reloaded from the tag. The tag is the only shared state: tag returns a copy, so every
 * edit must end in putTag.
 */
package com.jaltevia.projecthovercraft;

import com.mojang.blaze3d.platform.InputConstants;

import java.lang.reflect.Field;
import java.util.Optional;

import net.fabricmc.api.ClientModInitializer;
import net.fabricmc.api.ModInitializer;
import net.fabricmc.fabric.api.client.event.lifecycle.v1.ClientTickEvents;
import net.fabricmc.fabric.api.client.networking.v1.ClientPlayNetworking;
import net.fabricmc.fabric.api.event.lifecycle.v1.ServerTickEvents;
import net.fabricmc.fabric.api.networking.v1.PayloadTypeRegistry;
import net.fabricmc.fabric.api.networking.v1.ServerPlayNetworking;
import net.minecraft.client.KeyMapping;
import net.minecraft.core.Holder;
import net.minecraft.core.component.DataComponents;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.RegistryFriendlyByteBuf;
import net.minecraft.network.chat.Component;
import net.minecraft.network.codec.ByteBufCodecs;
import net.minecraft.network.codec.StreamCodec;
import net.minecraft.network.protocol.common.custom.CustomPacketPayload;
import net.minecraft.resources.Identifier;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.Container;
import net.minecraft.world.SimpleContainer;
import net.minecraft.world.SimpleMenuProvider;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraft.world.inventory.AbstractFurnaceMenu;
import net.minecraft.world.inventory.BlastFurnaceMenu;
import net.minecraft.world.inventory.ContainerData;
import net.minecraft.world.inventory.ContainerLevelAccess;
import net.minecraft.world.inventory.CraftingContainer;
import net.minecraft.world.inventory.CraftingMenu;
import net.minecraft.world.inventory.FurnaceMenu;
import net.minecraft.world.inventory.InventoryMenu;
import net.minecraft.world.inventory.ResultContainer;
import net.minecraft.world.inventory.ResultSlot;
import net.minecraft.world.inventory.Slot;
import net.minecraft.world.inventory.SmokerMenu;
import net.minecraft.world.inventory.TransientCraftingContainer;
import net.minecraft.world.item.BlockItem;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.item.component.CustomData;
import net.minecraft.world.item.crafting.CraftingInput;
import net.minecraft.world.item.crafting.RecipeHolder;
import net.minecraft.world.item.crafting.RecipeType;
import net.minecraft.world.item.crafting.SingleRecipeInput;
import net.minecraft.world.item.crafting.SmeltingRecipe;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import org.lwjgl.glfw.GLFW;

public final class ProjectHovercraftFabric implements ModInitializer, ClientModInitializer {
    /**
     * Channel id for the open request; TYPE and CODEC below bind it to a payload carrying only the
     * slot index, written as a variable-length int.
     */
    private static final Identifier CHANNEL = Identifier.fromNamespaceAndPath("projecthovercraft", "open");
    private static final CustomPacketPayload.Type<OpenRequest> TYPE = new CustomPacketPayload.Type<>(CHANNEL);
    private static final StreamCodec<RegistryFriendlyByteBuf, OpenRequest> CODEC =
            StreamCodec.composite(ByteBufCodecs.VAR_INT, OpenRequest::slot, OpenRequest::new);
    private static KeyMapping openKey;

    @Override
    public void onInitialize() {
        // The payload type must be registered before a receiver for it can be added.
        PayloadTypeRegistry.serverboundPlay().register(TYPE, CODEC);
        // Network handlers run off the server thread, so opening the menu is queued onto the
        // server's main thread.
        ServerPlayNetworking.registerGlobalReceiver(TYPE, (payload, context) -> context.server().execute(() -> open(context.player(), payload.slot())));
        ServerTickEvents.END_SERVER_TICK.register(server -> server.getPlayerList().getPlayers().forEach(ProjectHovercraftFabric::tickPlayer));
    }

    private static void tickPlayer(ServerPlayer p) {
        // Scans every inventory index; stacks without any of the three furnace keys are skipped,
        // so plain items and crafting-table data (stored under Craft keys) are never ticked.
        for (int i = 0; i < p.getInventory().getContainerSize(); i++) {
            ItemStack s = p.getInventory().getItem(i);
            CompoundTag t = tag(s);
            if (!t.contains("Slot0") && !t.contains("Slot1") && !t.contains("Slot2")) continue;
            tickMachine(p, s);
        }
    }

    /**
     * Advances one furnace tick on a tag copy and writes it back. Example: coal sets burn to 1600
     * and each burning tick with a recipe adds 1 to cook, so one coal yields 1600 / 200 = 8
     * smelted items when the output keeps room.
     */
    private static void tickMachine(ServerPlayer p, ItemStack machine) {
        CompoundTag t = tag(machine);
        ItemStack in = read(t, "Slot0"), fuel = read(t, "Slot1"), out = read(t, "Slot2");
        // Looks up a smelting recipe for the input alone, whatever block the item places; fuel is
        // only taken when this recipe exists.
        Optional<RecipeHolder<SmeltingRecipe>> recipe = p.level().getServer().getRecipeManager().getRecipeFor(RecipeType.SMELTING, new SingleRecipeInput(in), p.level());
        int burn = t.getInt("BurnTime").orElse(0), total = 1600, cook = t.getInt("CookTime").orElse(0), cookTotal = 200;
        // Burn counts down before refuelling, so fuel is only consumed once the previous load
        // reaches exactly zero.
        if (burn > 0) --burn;
        if (burn == 0 && !fuel.isEmpty() && recipe.isPresent() && (fuel.is(Items.COAL) || fuel.is(Items.CHARCOAL))) {
            burn = total; fuel.shrink(1);
        }
        if (burn > 0 && recipe.isPresent()) {
            cook++;
            ItemStack result = recipe.get().value().assemble(new SingleRecipeInput(in)).copy();
            // Output is placed only if the slot is empty or holds the same item with room.
            // Otherwise cook stays at or above 200 and retries each tick.
            if (cook >= cookTotal && (out.isEmpty() || (out.is(result.getItem()) && out.getCount() + result.getCount() <= out.getMaxStackSize()))) {
                if (out.isEmpty()) out = result; else out.grow(result.getCount());
                in.shrink(1); cook = 0;
            }
        } else if (burn == 0) cook = 0;
        // Totals are stored so PortableData can report both values a furnace screen needs for its
        // burn and progress bars.
        t.putInt("BurnTime", burn); t.putInt("BurnTimeTotal", total); t.putInt("CookTime", cook); t.putInt("CookTimeTotal", cookTotal);
        // The read stacks are fresh copies, so the shrink and grow calls above only persist
        // through these writes.
        write(t, "Slot0", in); write(t, "Slot1", fuel); write(t, "Slot2", out); putTag(machine, t);
        // Keep an open furnace screen for this item in sync with the ticked contents
        if (p.containerMenu instanceof AbstractFurnaceMenu fm && fm.getSlot(0).container instanceof PortableContainer pc && pc.machine == machine) pc.reload();
    }

    @Override
    public void onInitializeClient() {
        // Default key is V, listed under this mod's own key category.
        openKey = new KeyMapping("key.projecthovercraft.open", InputConstants.Type.KEYSYM, GLFW.GLFW_KEY_V, KeyMapping.Category.register(Identifier.fromNamespaceAndPath("projecthovercraft", "category")));
        ClientTickEvents.END_CLIENT_TICK.register(mc -> {
            // Only acts when the key was pressed and the player's open menu is the plain
            // inventory.
            if (openKey == null || !openKey.consumeClick() || mc.player == null || !(mc.player.containerMenu instanceof InventoryMenu)) return;
            // Map the mouse position to coordinates relative to the inventory screen
            double scaleX = mc.getWindow().getGuiScaledWidth() / (double) mc.getWindow().getScreenWidth();
            double scaleY = mc.getWindow().getGuiScaledHeight() / (double) mc.getWindow().getScreenHeight();
            // The inventory screen is centred at 176 by 166 GUI units. Example: GUI width 480 on a
            // 1920 pixel window gives scale 0.25, so mouse x 960 becomes 240 − 152 = 88.
            double x = mc.mouseHandler.xpos() * scaleX - (mc.getWindow().getGuiScaledWidth() - 176) / 2.0;
            double y = mc.mouseHandler.ypos() * scaleY - (mc.getWindow().getGuiScaledHeight() - 166) / 2.0;
            // Only slots backed by the player's own inventory count; a hit is a 16 by 16 box from
            // the slot's corner, and the first hit is sent.
            for (var s : mc.player.containerMenu.slots) if (s.container == mc.player.getInventory() && x >= s.x && x < s.x + 16 && y >= s.y && y < s.y + 16) {
                ClientPlayNetworking.send(new OpenRequest(s.getContainerSlot()));
                break;
            }
        });
    }

    private static void open(ServerPlayer p, int slot) {
        // The index comes from the client, so it is range-checked before use.
        if (slot < 0 || slot >= p.getInventory().getContainerSize()) return;
        ItemStack stack = p.getInventory().getItem(slot);
        // Requires a block item stack of exactly one, since all copies in a stack share one tag.
        if (!(stack.getItem() instanceof BlockItem item) || stack.getCount() != 1) return;
        Block b = item.getBlock();
        // The menu holds the inventory's own stack object, so its edits land directly on the item
        // in that slot.
        if (b == Blocks.CRAFTING_TABLE) p.openMenu(new SimpleMenuProvider((id, inv, pl) -> new PortableCraftingMenu(id, inv, stack), Component.literal("Crafting Table")));
        else if (b == Blocks.FURNACE || b == Blocks.BLAST_FURNACE || b == Blocks.SMOKER) {
            // Container and data are built once, outside the provider, and both point at the same
            // stack.
            PortableContainer c = new PortableContainer(stack);
            PortableData d = new PortableData(stack);
            p.openMenu(new SimpleMenuProvider((id, inv, pl) -> b == Blocks.BLAST_FURNACE ? new BlastFurnaceMenu(id, inv, c, d) : b == Blocks.SMOKER ? new SmokerMenu(id, inv, c, d) : new FurnaceMenu(id, inv, c, d), Component.literal("Portable Furnace")));
        }
    }

    private static CompoundTag tag(ItemStack s) {
        // Returns a copy of the custom data, or an empty tag; changes to it do nothing until
        // putTag stores them.
        return s.getOrDefault(DataComponents.CUSTOM_DATA, CustomData.EMPTY).copyTag();
    }

    private static void putTag(ItemStack s, CompoundTag t) {
        s.set(DataComponents.CUSTOM_DATA, CustomData.of(t));
    }

    /**
     * Rebuilds a stack from an id and count entry. A missing key, a missing id or an unknown id
     * gives an empty stack, and a missing count gives count 0.
     */
    private static ItemStack read(CompoundTag t, String k) {
        if (!t.contains(k)) return ItemStack.EMPTY;
        CompoundTag v = t.getCompound(k).orElse(new CompoundTag());
        if (!v.contains("id")) return ItemStack.EMPTY;
        Optional<Holder.Reference<Item>> h = BuiltInRegistries.ITEM.get(Identifier.parse(v.getString("id").orElse("")));
        return h.isPresent() ? new ItemStack(h.get(), v.getInt("count").orElse(0)) : ItemStack.EMPTY;
    }

    private static void write(CompoundTag t, String k, ItemStack s) {
        // Empty stacks are stored as an absent key, which read turns back into an empty stack.
        if (s.isEmpty()) t.remove(k);
        else {
            CompoundTag v = new CompoundTag();
            v.putString("id", BuiltInRegistries.ITEM.getKey(s.getItem()).toString());
            v.putInt("count", s.getCount());
            t.put(k, v);
        }
    }

    public record OpenRequest(int slot) implements CustomPacketPayload {
        @Override
        public CustomPacketPayload.Type<? extends CustomPacketPayload> type() {
            return TYPE;
        }
    }

    /**
     * Three-slot furnace container mirrored to the machine's Slot0 to Slot2 tag entries; every
     * mutating call rewrites all three.
     */
    public static final class PortableContainer extends SimpleContainer {
        private final ItemStack machine;
        /**
         * True while slots are filled from the tag. setChanged and save check it, so a refill is
         * never written back half done.
         */
        private boolean loading = true;

        PortableContainer(ItemStack m) {
            super(3);
            machine = m;
            CompoundTag t = tag(m);
            for (int i = 0; i < 3; i++) super.setItem(i, read(t, "Slot" + i));
            loading = false;
        }

        @Override public void setItem(int i, ItemStack s) { super.setItem(i, s); save(); }
        @Override public ItemStack removeItem(int i, int n) { ItemStack s = super.removeItem(i, n); save(); return s; }
        @Override public ItemStack removeItemNoUpdate(int i) { ItemStack s = super.removeItemNoUpdate(i); save(); return s; }
        @Override public void setChanged() { super.setChanged(); if (!loading) save(); }
        // A stack shares its data, so the menu closes once another item joins this one.
        @Override public boolean stillValid(Player p) { return machine.getCount() == 1; }

        /**
         * Starts from the current tag, so burn and cook values written by tickMachine are kept.
         */
        private void save() {
            if (loading) return;
            CompoundTag t = tag(machine);
            for (int i = 0; i < 3; i++) write(t, "Slot" + i, getItem(i));
            putTag(machine, t);
        }

        /**
         * Called after tickMachine changes the tag, to refresh the slots without saving them back.
         */
        private void reload() {
            loading = true;
            CompoundTag t = tag(machine);
            for (int i = 0; i < 3; i++) super.setItem(i, read(t, "Slot" + i));
            loading = false;
        }
    }

    /**
     * Exposes the four furnace values straight from the tag, read fresh on each get.
     */
    public static final class PortableData implements ContainerData {
        private final ItemStack machine;
        PortableData(ItemStack m) { machine = m; }
        @Override public int get(int i) {
            CompoundTag t = tag(machine);
            // Index 0 is burn time, 1 its total, 2 cook time; any other index returns the cook
            // total.
            return i == 0 ? t.getInt("BurnTime").orElse(0) : i == 1 ? t.getInt("BurnTimeTotal").orElse(0) : i == 2 ? t.getInt("CookTime").orElse(0) : t.getInt("CookTimeTotal").orElse(0);
        }
        @Override public void set(int i, int v) {
            CompoundTag t = tag(machine);
            t.putInt(i == 0 ? "BurnTime" : i == 1 ? "BurnTimeTotal" : i == 2 ? "CookTime" : "CookTimeTotal", v);
            putTag(machine, t);
        }
        /**
         * Four values, matching the layout the furnace menus read.
         */
        @Override public int getCount() { return 4; }
    }

    public static final class PortableCraftingMenu extends CraftingMenu {
        /**
         * The crafting grid field of CraftingMenu, swapped for a PersistentGrid in each new menu.
         */
        private static final Field GRID;
        static {
            // Found by type in CraftingMenu or a parent, as remapping renames it. If it is not found,
            // the class fails to initialise and no portable crafting menu can open.
            try {
                Field f = null;
                // Walks up from CraftingMenu until a class declares a field of this type; within
                // that class the last such field wins.
                for (Class<?> c = CraftingMenu.class; f == null; c = c.getSuperclass()) for (Field x : c.getDeclaredFields()) if (x.getType() == CraftingContainer.class) f = x;
                GRID = f; GRID.setAccessible(true);
            }
            catch (Exception e) { throw new ExceptionInInitializerError(e); }
        }
        private final PersistentGrid grid;
        private final Player player;
        /**
         * Builds a normal crafting menu, then rewires its grid and first ten slots to the
         * item-backed grid.
         */
        PortableCraftingMenu(int id, Inventory inv, ItemStack machine) {
            super(id, inv, ContainerLevelAccess.NULL);
            player = inv.player;
            grid = new PersistentGrid(this, machine);
            // Replace the menu's crafting grid with one stored on the item
            try { GRID.set(this, grid); } catch (Exception e) { throw new IllegalStateException(e); }
            // Index 0 becomes a result slot over the new grid and the parent's result container,
            // and indices 1 to 9 map to grid cells 0 to 8. Each keeps the old position and menu
            // index.
            for (int i = 0; i < 10; i++) {
                Slot old = getSlot(i);
                Slot o = i == 0 ? new ResultSlot(player, grid, getSlot(0).container, 0, old.x, old.y) : new Slot(grid, i - 1, old.x, old.y);
                o.index = i;
                slots.set(i, o);
            }
            // Computes the result for items loaded from the tag.
            slotsChanged(grid);
        }
        @Override public void slotsChanged(Container ignored) {
            // If called before the grid field is set, returns without computing a result.
            if (grid == null) {
                return;
            }
            // Builds a 3 by 3 input from the grid, finds a crafting recipe and updates the result
            // slot, passing null when none matches.
            CraftingInput input = CraftingInput.of(3, 3, grid.getItems());
            slotChangedCraftingGrid(this, (ServerLevel) player.level(), player, grid, (ResultContainer) getSlot(0).container,
                    player.level().getServer().getRecipeManager().getRecipeFor(RecipeType.CRAFTING, input, (ServerLevel) player.level()).orElse(null));
        }
        /**
         * Saves first, so the tag holds the grid's contents before the parent's close handling
         * runs.
         */
        @Override public void removed(Player p) { grid.save(); super.removed(p); }
        /**
         * Like the furnace container, closes once the machine stack is no longer a single item.
         */
        @Override public boolean stillValid(Player p) { return grid.machine.getCount() == 1; }
    }

    /**
     * Nine-cell crafting grid mirrored to the item's Craft0 to Craft8 tag entries, using the same
     * loading guard as PortableContainer.
     */
    public static final class PersistentGrid extends TransientCraftingContainer {
        private final ItemStack machine;
        private boolean loading = true;

        PersistentGrid(AbstractContainerMenu m, ItemStack s) {
            super(m, 3, 3);
            machine = s;
            CompoundTag t = tag(s);
            for (int i = 0; i < 9; i++) super.setItem(i, read(t, "Craft" + i));
            loading = false;
        }

        @Override public void setItem(int i, ItemStack s) { super.setItem(i, s); save(); }
        @Override public ItemStack removeItem(int i, int n) { ItemStack s = super.removeItem(i, n); save(); return s; }
        @Override public ItemStack removeItemNoUpdate(int i) { ItemStack s = super.removeItemNoUpdate(i); save(); return s; }
        @Override public void setChanged() { super.setChanged(); if (!loading) save(); }

        /**
         * Package-visible so the menu can force a save on close; starts from the current tag so
         * other keys survive.
         */
        void save() {
            if (loading) return;
            CompoundTag t = tag(machine);
            for (int i = 0; i < 9; i++) write(t, "Craft" + i, getItem(i));
            putTag(machine, t);
        }
    }
}
