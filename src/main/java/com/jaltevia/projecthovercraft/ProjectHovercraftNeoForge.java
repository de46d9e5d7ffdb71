/*
 * Lets a player open a crafting table, furnace, blast furnace or smoker carried as a single item
 * and keeps that block's contents inside the stack's custom data. On the client a key press over
 * an inventory slot sends the slot index to the server, where open checks the stack and opens a
 * crafting or furnace menu bound to that exact stack. Furnace slots and timers are stored under
 * Slot0 to Slot2, BurnTime, CookTime and their totals, and the crafting grid under Craft0 to
 * Craft8. A server-side player tick advances every stack holding furnace slots, and tooltips
 * summarize what is stored. Changes are made on a copied tag and written back with putTag.
 */
package com.jaltevia.projecthovercraft;

import com.mojang.blaze3d.platform.InputConstants;

import java.lang.reflect.Field;

import net.minecraft.client.KeyMapping;
import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.screens.inventory.InventoryScreen;
import net.minecraft.core.component.DataComponents;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.RegistryFriendlyByteBuf;
import net.minecraft.network.chat.Component;
import net.minecraft.network.codec.ByteBufCodecs;
import net.minecraft.network.codec.StreamCodec;
import net.minecraft.network.protocol.common.custom.CustomPacketPayload;
import net.minecraft.resources.ResourceLocation;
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
import net.minecraft.world.inventory.CraftingMenu;
import net.minecraft.world.inventory.FurnaceMenu;
import net.minecraft.world.inventory.ResultContainer;
import net.minecraft.world.inventory.ResultSlot;
import net.minecraft.world.inventory.Slot;
import net.minecraft.world.inventory.SmokerMenu;
import net.minecraft.world.inventory.TransientCraftingContainer;
import net.minecraft.world.item.BlockItem;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.item.component.CustomData;
import net.minecraft.world.item.crafting.AbstractCookingRecipe;
import net.minecraft.world.item.crafting.RecipeType;
import net.minecraft.world.item.crafting.SingleRecipeInput;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.neoforged.bus.api.IEventBus;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.common.Mod;
import net.neoforged.neoforge.client.event.ClientTickEvent;
import net.neoforged.neoforge.client.event.RegisterKeyMappingsEvent;
import net.neoforged.neoforge.common.NeoForge;
import net.neoforged.neoforge.event.entity.player.ItemTooltipEvent;
import net.neoforged.neoforge.event.tick.PlayerTickEvent;
import net.neoforged.neoforge.network.PacketDistributor;
import net.neoforged.neoforge.network.event.RegisterPayloadHandlersEvent;
import org.lwjgl.glfw.GLFW;

/**
 * Mod entry point; the same instance handles payload and key registration on the mod bus and tick
 * and tooltip events on the game bus.
 */
@Mod("projecthovercraft")
public final class ProjectHovercraftNeoForge {
    /**
     * Channel id for the only payload, sent from client to server to request opening a slot.
     */
    private static final ResourceLocation CHANNEL = ResourceLocation.fromNamespaceAndPath("projecthovercraft", "open");
    private static final CustomPacketPayload.Type<OpenRequest> TYPE = new CustomPacketPayload.Type<>(CHANNEL);
    /**
     * Encodes the payload as a single VarInt holding the inventory slot index.
     */
    private static final StreamCodec<RegistryFriendlyByteBuf, OpenRequest> CODEC = StreamCodec.composite(ByteBufCodecs.VAR_INT, OpenRequest::slot, OpenRequest::new);
    /**
     * Null until registerKeyMappings runs, which is why clientTick checks it before use.
     */
    private KeyMapping openKey;
    public ProjectHovercraftNeoForge(IEventBus modBus) { modBus.addListener(this::registerPayloads); modBus.addListener(this::registerKeyMappings); NeoForge.EVENT_BUS.register(this); }
    /**
     * The handler is queued onto the server thread with enqueueWork before touching the inventory,
     * and non-server players are ignored; open itself checks that the slot index is in range.
     */
    private void registerPayloads(RegisterPayloadHandlersEvent e) { e.registrar("1").playToServer(TYPE, CODEC, (msg, ctx) -> ctx.enqueueWork(() -> { if (ctx.player() instanceof ServerPlayer sp) open(sp, msg.slot()); })); }
    /**
     * Defaults to the V key; clientTick consumes its clicks.
     */
    private void registerKeyMappings(RegisterKeyMappingsEvent e) { openKey = new KeyMapping("key.projecthovercraft.open", InputConstants.Type.KEYSYM, GLFW.GLFW_KEY_V, "key.categories.projecthovercraft"); e.register(openKey); }
    // Maps the mouse position to the inventory slot under the cursor and asks the server to open it.
    @SubscribeEvent public void clientTick(ClientTickEvent.Post e) { if (openKey == null || !openKey.consumeClick()) return; Minecraft mc = Minecraft.getInstance(); if (!(mc.screen instanceof InventoryScreen screen) || mc.player == null) return; double sx = (double) mc.getWindow().getGuiScaledWidth() / mc.getWindow().getScreenWidth(); double sy = (double) mc.getWindow().getGuiScaledHeight() / mc.getWindow().getScreenHeight(); double x = mc.mouseHandler.xpos() * sx - (mc.getWindow().getGuiScaledWidth() - 176) / 2.0; double y = mc.mouseHandler.ypos() * sy - (mc.getWindow().getGuiScaledHeight() - 166) / 2.0; for (Slot s : screen.getMenu().slots) if (s.container == mc.player.getInventory() && x >= s.x && x < s.x + 16 && y >= s.y && y < s.y + 16) { PacketDistributor.sendToServer(new OpenRequest(s.getContainerSlot())); return; } }
    /**
     * Acts only on a stack of exactly one block item, so a stack of two furnaces opens nothing.
     * For furnace-like blocks it first stores Type (0 furnace, 1 blast furnace, 2 smoker) so
     * tickMachine later picks the matching recipe type and cook time. The container and data
     * objects are built before openMenu so the menu reads from and writes to this same stack.
     */
    private static void open(ServerPlayer p, int slot) { if (slot < 0 || slot >= p.getInventory().getContainerSize()) return; ItemStack s = p.getInventory().getItem(slot); if (!(s.getItem() instanceof BlockItem i) || s.getCount() != 1) return; Block b = i.getBlock(); if (b == Blocks.CRAFTING_TABLE) p.openMenu(new SimpleMenuProvider((id, inv, pl) -> new PortableCraftingMenu(id, inv, s), Component.literal("Crafting Table"))); else if (b == Blocks.FURNACE || b == Blocks.BLAST_FURNACE || b == Blocks.SMOKER) { CompoundTag t = tag(s); t.putInt("Type", b == Blocks.BLAST_FURNACE ? 1 : b == Blocks.SMOKER ? 2 : 0); putTag(s, t); PortableContainer c = new PortableContainer(s); PortableData d = new PortableData(s); p.openMenu(new SimpleMenuProvider((id, inv, pl) -> b == Blocks.BLAST_FURNACE ? new BlastFurnaceMenu(id, inv, c, d) : b == Blocks.SMOKER ? new SmokerMenu(id, inv, c, d) : new FurnaceMenu(id, inv, c, d), Component.literal("Portable Furnace"))); } }
    /**
     * Runs on the server only and scans every inventory slot each tick. A stack is ticked only
     * while at least one of Slot0 to Slot2 is stored; once all three are empty, write removes the
     * keys and its BurnTime stays frozen at the stored value.
     */
    @SubscribeEvent public void playerTick(PlayerTickEvent.Post e) { if (e.getEntity().level().isClientSide) return; if (!(e.getEntity() instanceof ServerPlayer p)) return; for (int i = 0; i < p.getInventory().getContainerSize(); i++) { ItemStack s = p.getInventory().getItem(i); CompoundTag t = tag(s); if (t.contains("Slot0") || t.contains("Slot1") || t.contains("Slot2")) tickMachine(p, s); } }
    /**
     * One tick: BurnTime drops by one, and at zero one coal or charcoal is consumed for 1600
     * ticks, but only if the input has a recipe. CookTime rises while burning and resets only when
     * burn hits zero. Furnaces need 200 ticks, blast furnaces and smokers 100, so one coal smelts
     * 8 or 16 items. If the output holds a different item or would overflow its stack, CookTime
     * keeps counting and no input is used. An open furnace menu bound to this same stack reloads
     * so it shows the new contents.
     */
    private static void tickMachine(ServerPlayer p, ItemStack machine) { CompoundTag t = tag(machine); int type = t.getInt("Type"); ItemStack in = read(t, "Slot0"), fuel = read(t, "Slot1"), out = read(t, "Slot2"); RecipeType<? extends AbstractCookingRecipe> recipeType = type == 1 ? RecipeType.BLASTING : type == 2 ? RecipeType.SMOKING : RecipeType.SMELTING; var recipe = p.level().getRecipeManager().getRecipeFor(recipeType, new SingleRecipeInput(in), p.level()); int burn = t.getInt("BurnTime"); if (burn > 0) burn--; if (burn == 0 && !fuel.isEmpty() && recipe.isPresent() && (fuel.is(Items.COAL) || fuel.is(Items.CHARCOAL))) { burn = 1600; fuel.shrink(1); } int cook = t.getInt("CookTime"), max = type == 0 ? 200 : 100; if (burn > 0 && recipe.isPresent()) { cook++; ItemStack result = recipe.get().value().getResultItem(p.registryAccess()).copy(); if (cook >= max && (out.isEmpty() || out.is(result.getItem()) && out.getCount() + result.getCount() <= out.getMaxStackSize())) { if (out.isEmpty()) out = result; else out.grow(result.getCount()); in.shrink(1); cook = 0; } } else if (burn == 0) cook = 0; t.putInt("BurnTime", burn); t.putInt("BurnTimeTotal", 1600); t.putInt("CookTime", cook); t.putInt("CookTimeTotal", max); write(t, "Slot0", in); write(t, "Slot1", fuel); write(t, "Slot2", out); putTag(machine, t); if (p.containerMenu instanceof AbstractFurnaceMenu fm && fm.getSlot(0).container instanceof PortableContainer pc && pc.machine == machine) pc.reload(); }
    /**
     * Lists slots in the order input, fuel, output; for example 4 Raw Iron in and 2 Iron Ingot out
     * gives "Portable contents: Raw Iron x4, Iron Ingot x2". The progress line appears only while
     * BurnTime is above zero.
     */
    @SubscribeEvent public void tooltip(ItemTooltipEvent e) { CompoundTag t = tag(e.getItemStack()); if (!t.contains("Slot0") && !t.contains("Slot1") && !t.contains("Slot2")) return; StringBuilder s = new StringBuilder("Portable contents: "); boolean any = false; for (int i = 0; i < 3; i++) { ItemStack x = read(t, "Slot" + i); if (!x.isEmpty()) { if (any) s.append(", "); s.append(x.getHoverName().getString()).append(" x").append(x.getCount()); any = true; } } if (!any) s.append("Empty"); e.getToolTip().add(Component.literal(s.toString())); if (t.getInt("BurnTime") > 0) e.getToolTip().add(Component.literal("Processing: " + t.getInt("CookTime") + "/" + t.getInt("CookTimeTotal"))); }
    /**
     * Returns a copy of the stack's custom data, or an empty tag when none is set, so callers must
     * call putTag to keep any change.
     */
    private static CompoundTag tag(ItemStack s) { return s.getOrDefault(DataComponents.CUSTOM_DATA, CustomData.EMPTY).copyTag(); }
    private static void putTag(ItemStack s, CompoundTag t) { s.set(DataComponents.CUSTOM_DATA, CustomData.of(t)); }
    /**
     * Rebuilds a stack from only its item id and count, so any other components of the stored item
     * are not kept; a missing key or missing id yields an empty stack.
     */
    private static ItemStack read(CompoundTag t, String k) { if (!t.contains(k)) return ItemStack.EMPTY; CompoundTag v = t.getCompound(k); if (!v.contains("id")) return ItemStack.EMPTY; return new ItemStack(BuiltInRegistries.ITEM.get(ResourceLocation.parse(v.getString("id"))), v.getInt("count")); }
    /**
     * Empty stacks remove the key instead of storing a zero count, which is what lets playerTick
     * and tooltip skip empty machines.
     */
    private static void write(CompoundTag t, String k, ItemStack s) { if (s.isEmpty()) t.remove(k); else { CompoundTag v = new CompoundTag(); v.putString("id", BuiltInRegistries.ITEM.getKey(s.getItem()).toString()); v.putInt("count", s.getCount()); t.put(k, v); } }
    /**
     * Compares by reference, so the menu stays valid only while this exact stack object is still
     * in the inventory and still has a count of one; a split or replaced stack closes it.
     */
    private static boolean holds(Player p, ItemStack machine) { Inventory inv = p.getInventory(); for (int i = 0; i < inv.getContainerSize(); i++) if (inv.getItem(i) == machine) return machine.getCount() == 1; return false; }
    /**
     * Payload carrying the inventory slot picked on the client.
     */
    public record OpenRequest(int slot) implements CustomPacketPayload { public Type<? extends CustomPacketPayload> type() { return TYPE; } }
    /**
     * Three-slot furnace container backed by the stack's tag: every change rewrites all three
     * slots through save. The loading flag stops saves while slots are being filled from the tag;
     * otherwise setChanged during the first setItem would save slots 1 and 2 while still empty and
     * erase them. reload refreshes the slots after tickMachine has changed the tag.
     */
    public static final class PortableContainer extends SimpleContainer { private final ItemStack machine; private boolean loading = true; PortableContainer(ItemStack m) { super(3); machine = m; CompoundTag t = tag(m); for (int i = 0; i < 3; i++) super.setItem(i, read(t, "Slot" + i)); loading = false; } public boolean stillValid(Player p) { return holds(p, machine); } public void setItem(int i, ItemStack s) { super.setItem(i, s); save(); } public ItemStack removeItem(int i, int n) { ItemStack s = super.removeItem(i, n); save(); return s; } public ItemStack removeItemNoUpdate(int i) { ItemStack s = super.removeItemNoUpdate(i); save(); return s; } public void setChanged() { super.setChanged(); if (!loading) save(); } private void save() { if (loading) return; CompoundTag t = tag(machine); for (int i = 0; i < 3; i++) write(t, "Slot" + i, getItem(i)); putTag(machine, t); } private void reload() { loading = true; CompoundTag t = tag(machine); for (int i = 0; i < 3; i++) super.setItem(i, read(t, "Slot" + i)); loading = false; } }
    /**
     * Reads the tag on every get, so the furnace menu's progress follows tickMachine without
     * caching. Index 0 is BurnTime, 1 BurnTimeTotal, 2 CookTime, and 3 or any other index is
     * CookTimeTotal; set writes to the same keys.
     */
    public static final class PortableData implements ContainerData { private final ItemStack machine; PortableData(ItemStack m) { machine = m; } public int get(int i) { CompoundTag t = tag(machine); return i == 0 ? t.getInt("BurnTime") : i == 1 ? t.getInt("BurnTimeTotal") : i == 2 ? t.getInt("CookTime") : t.getInt("CookTimeTotal"); } public void set(int i, int v) { CompoundTag t = tag(machine); t.putInt(i == 0 ? "BurnTime" : i == 1 ? "BurnTimeTotal" : i == 2 ? "CookTime" : "CookTimeTotal", v); putTag(machine, t); } public int getCount() { return 4; } }
    // Crafting menu whose grid is swapped by reflection for one stored in the item's custom data.
    public static final class PortableCraftingMenu extends CraftingMenu { private static final Field GRID; private final PersistentGrid grid; private final Player player; PortableCraftingMenu(int id, Inventory inv, ItemStack machine) { super(id, inv, ContainerLevelAccess.NULL); player = inv.player; grid = new PersistentGrid(this, machine); try { GRID.set(this, grid); } catch (Exception e) { throw new IllegalStateException(e); } for (int i = 0; i < 10; i++) { Slot old = getSlot(i); Slot s = i == 0 ? new ResultSlot(player, grid, getSlot(0).container, 0, old.x, old.y) : new Slot(grid, i - 1, old.x, old.y); s.index = i; slots.set(i, s); } slotsChanged(grid); } public boolean stillValid(Player p) { return grid != null && holds(p, grid.machine); } public void slotsChanged(Container container) { if (grid != null) slotChangedCraftingGrid(this, player.level(), player, grid, (ResultContainer) getSlot(0).container, null); } public void removed(Player p) { grid.save(); super.removed(p); } static { try { GRID = CraftingMenu.class.getDeclaredField("craftSlots"); GRID.setAccessible(true); } catch (Exception e) { throw new ExceptionInInitializerError(e); } } }
    /**
     * Crafting grid backed by the stack's tag under Craft0 to Craft8, saving all nine slots after
     * each change. It uses the same loading guard as PortableContainer so filling the grid from
     * the tag does not overwrite slots that have not been read yet. save is also called by
     * PortableCraftingMenu when the menu is closed.
     */
    public static final class PersistentGrid extends TransientCraftingContainer { private final ItemStack machine; private boolean loading = true; PersistentGrid(AbstractContainerMenu m, ItemStack s) { super(m, 3, 3); machine = s; CompoundTag t = tag(s); for (int i = 0; i < 9; i++) super.setItem(i, read(t, "Craft" + i)); loading = false; } public void setItem(int i, ItemStack s) { super.setItem(i, s); save(); } public ItemStack removeItem(int i, int n) { ItemStack s = super.removeItem(i, n); save(); return s; } public ItemStack removeItemNoUpdate(int i) { ItemStack s = super.removeItemNoUpdate(i); save(); return s; } public void setChanged() { super.setChanged(); if (!loading) save(); } void save() { if (loading) return; CompoundTag t = tag(machine); for (int i = 0; i < 9; i++) write(t, "Craft" + i, getItem(i)); putTag(machine, t); } }
}
