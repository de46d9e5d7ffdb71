/*
 * Lets a player open workstations from a hovered inventory slot and keeps furnace and
 * crafting-grid state inside the item stack's own tag. The client sends an OpenRequest with the
 * hovered slot index. The server checks it, opens a menu for the block item, and writes UUID_TAG
 * and MACHINE onto furnace-type and crafting stacks. From then on, PortableContainer,
 * PortableFurnaceData and PersistentCraftingContainer read and write the MACHINE compound
 * directly. A per-player tick advances furnace progress in that compound whether or not a menu is
 * open. Placement, the tooltip and the deactivate command all read the same Slot, Craft and
 * BurnTime keys.
 */
package com.jaltevia.projecthovercraft;

import com.mojang.logging.LogUtils;

import java.lang.reflect.Field;
import java.util.Optional;
import java.util.UUID;
import java.util.function.BiConsumer;
import java.util.function.BiFunction;
import java.util.function.Supplier;

import net.minecraft.client.KeyMapping;
import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.screens.inventory.InventoryScreen;
import net.minecraft.commands.Commands;
import net.minecraft.core.BlockPos;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.Container;
import net.minecraft.world.MenuProvider;
import net.minecraft.world.SimpleContainer;
import net.minecraft.world.SimpleMenuProvider;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraft.world.inventory.AbstractFurnaceMenu;
import net.minecraft.world.inventory.AnvilMenu;
import net.minecraft.world.inventory.BlastFurnaceMenu;
import net.minecraft.world.inventory.CartographyTableMenu;
import net.minecraft.world.inventory.ContainerData;
import net.minecraft.world.inventory.ContainerLevelAccess;
import net.minecraft.world.inventory.CraftingContainer;
import net.minecraft.world.inventory.CraftingMenu;
import net.minecraft.world.inventory.FurnaceMenu;
import net.minecraft.world.inventory.GrindstoneMenu;
import net.minecraft.world.inventory.LoomMenu;
import net.minecraft.world.inventory.ResultContainer;
import net.minecraft.world.inventory.ResultSlot;
import net.minecraft.world.inventory.Slot;
import net.minecraft.world.inventory.SmithingMenu;
import net.minecraft.world.inventory.SmokerMenu;
import net.minecraft.world.inventory.StonecutterMenu;
import net.minecraft.world.inventory.TransientCraftingContainer;
import net.minecraft.world.item.BlockItem;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.crafting.RecipeType;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Blocks;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.client.event.InputEvent;
import net.minecraftforge.client.event.RegisterKeyMappingsEvent;
import net.minecraftforge.common.ForgeHooks;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.RegisterCommandsEvent;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.event.entity.player.ItemTooltipEvent;
import net.minecraftforge.event.entity.player.PlayerInteractEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;
import net.minecraftforge.fml.loading.FMLEnvironment;
import net.minecraftforge.network.NetworkEvent;
import net.minecraftforge.network.NetworkRegistry;
import net.minecraftforge.network.simple.SimpleChannel;

import org.lwjgl.glfw.GLFW;
import org.slf4j.Logger;

/**
 * Lets players open workstations straight from their inventory. Furnaces and
 * the crafting table keep their contents and progress in the item's own tag.
 */
@Mod(ProjectHovercraftForge.ID)
public final class ProjectHovercraftForge {
    public static final String ID = "projecthovercraft";
    private static final Logger LOGGER = LogUtils.getLogger();
    private static final String PROTOCOL = "1";
    /**
     * Key of the compound tag that holds stored slots ("Slot0".."Slot2", "Craft0".."Craft8"), the
     * furnace counters and "Type". The absence of a Slot or Craft key means that slot is empty.
     */
    public static final String MACHINE = "ProjectHovercraftMachine";
    /**
     * Holds a random UUID string. Together with MACHINE it marks a stack as a portable machine for
     * ticking, placement and deactivation.
     */
    public static final String UUID_TAG = "MachineUUID";
    /**
     * Both sides send PROTOCOL and accept only an equal string, so a client and server with
     * different values refuse each other's channel.
     */
    public static final SimpleChannel CHANNEL = NetworkRegistry.newSimpleChannel(
            new ResourceLocation(ID, "main"),
            () -> PROTOCOL, PROTOCOL::equals, PROTOCOL::equals);

    /**
     * Same shape as the lambda SimpleMenuProvider takes, so provider() can adapt it with a method
     * reference.
     */
    @FunctionalInterface private interface MenuFactory { AbstractContainerMenu create(int id, Inventory inv, Player player); }

    public ProjectHovercraftForge() {
        // Registers OpenRequest as message id 0. This runs on both sides so that client encoding
        // and server decoding use the same id.
        CHANNEL.registerMessage(0, OpenRequest.class, OpenRequest::encode, OpenRequest::decode, ProjectHovercraftForge::handle);
        MinecraftForge.EVENT_BUS.register(this);
        // Key mapping and client tick handlers are registered only on the client distribution,
        // since they touch client-only classes.
        if (FMLEnvironment.dist == Dist.CLIENT) {
            MinecraftForge.EVENT_BUS.register(Client.class);
            FMLJavaModLoadingContext.get().getModEventBus().addListener(Client::setup);
        }
    }

    /**
     * Handles "/projecthovercraft deactivate": scans the sender's inventory in slot order and
     * strips the tags from the first marked stack that is empty. It returns 1 after that single
     * stack, or 0 if none qualified. Note the precedence in the test: && binds tighter than ||, so
     * any Slot or Craft key counts as contents, but BurnTime only when it is positive. A stack
     * with CookTime still set but no items can therefore be deactivated.
     */
    @SubscribeEvent public void commands(RegisterCommandsEvent e) {
        e.getDispatcher().register(Commands.m_82127_(ID).then(Commands.m_82127_("deactivate").executes(c -> {
            ServerPlayer p = c.getSource().m_81375_();
            for (int i = 0; i < p.m_150109_().m_6643_(); i++) {
                ItemStack s = p.m_150109_().m_8020_(i); var t = s.m_41783_();
                if (t != null && t.m_128441_(UUID_TAG) && t.m_128441_(MACHINE) && t.m_128469_(MACHINE).m_128431_().stream().noneMatch(k -> k.startsWith("Slot") || k.startsWith("Craft") || k.equals("BurnTime") && t.m_128469_(MACHINE).m_128451_(k) > 0)) {
                    s.m_41749_(UUID_TAG); s.m_41749_(MACHINE); p.m_150109_().m_6596_(); return 1;
                }
            } return 0;
        })));
    }

    /**
     * Runs for any right-click on a block with a stack carrying both tags, before the item's own
     * placement logic.
     */
    @SubscribeEvent public void placement(PlayerInteractEvent.RightClickBlock e) {
        ItemStack s = e.getItemStack(); var t = s.m_41783_();
        if (t == null || !t.m_128441_(UUID_TAG) || !t.m_128441_(MACHINE)) return;
        var m = t.m_128469_(MACHINE);
        // Any Slot or Craft entry or a positive BurnTime blocks placement. Otherwise both tags are
        // stripped, so the item no longer counts as a portable machine.
        boolean occupied = m.m_128431_().stream().anyMatch(k -> k.startsWith("Slot") || k.startsWith("Craft") || k.equals("BurnTime") && m.m_128451_(k) > 0);
        // Cancelling stops the placement. The status message is sent only when the level's flag is
        // false, so it is not shown twice.
        if (occupied) { e.setCanceled(true); if (!e.getEntity().m_9236_().f_46443_) e.getEntity().m_5661_(Component.m_237113_("Empty this portable workstation before placing it."), true); }
        else { s.m_41749_(UUID_TAG); s.m_41749_(MACHINE); }
    }

    /**
     * Network-thread entry for OpenRequest. Everything that touches the player and inventory is
     * queued onto the main thread, and the packet is marked handled straight away.
     */
    private static void handle(OpenRequest msg, Supplier<NetworkEvent.Context> ctxSupplier) {
        NetworkEvent.Context ctx = ctxSupplier.get();
        LOGGER.info("[debug] received open request for inventory slot {}", msg.slot);
        ctx.enqueueWork(() -> {
            ServerPlayer p = ctx.getSender(); if (p == null) { LOGGER.warn("[debug] request has no server player"); return; }
            // The slot index comes from the client, so it is bounds-checked against this inventory
            // before any access. For example, -1 or a value equal to the container size is dropped
            // with only a log line.
            if (msg.slot < 0 || msg.slot >= p.m_150109_().m_6643_()) { LOGGER.warn("[debug] rejected invalid inventory slot {}", msg.slot); return; }
            ItemStack stack = p.m_150109_().m_8020_(msg.slot);
            LOGGER.info("[debug] server slot {} contains {} x{}", msg.slot, stack.m_41720_(), stack.m_41613_());
            if (stack.m_41619_() || !openSupported(p, stack, msg.slot)) { LOGGER.info("[debug] slot {} is not a supported workstation", msg.slot); p.m_5661_(Component.m_237113_("No supported workstation in that slot."), true); return; }
            LOGGER.info("[debug] opened workstation from slot {}", msg.slot);
            // openSupported may have added or changed tags on the stack, so the inventory is
            // marked changed to get that written and synced.
            p.m_150109_().m_6596_();
        }); ctx.setPacketHandled(true);
    }

    /**
     * Chooses a menu from the BlockItem's block and returns whether a menu was opened. Non-block
     * items and unlisted blocks give false, and the caller then reports an unsupported slot. Only
     * the crafting and furnace-type branches write tags. The other workstations get a provider
     * that reads nothing from the stack.
     */
    private static boolean openSupported(ServerPlayer p, ItemStack stack, int slot) {
        if (!(stack.m_41720_() instanceof BlockItem item)) return false; var block = item.m_40614_();
        MenuProvider provider = null;
        if (block == Blocks.f_50091_) {
            // Count must be exactly 1 because the grid lives in this stack's tag. A stack of 2 is
            // refused rather than sharing one grid between both items.
            if (stack.m_41613_() != 1) return false; CompoundTag tag = stack.m_41784_();
            if (!tag.m_128441_(UUID_TAG)) tag.m_128359_(UUID_TAG, UUID.randomUUID().toString());
            if (!tag.m_128441_(MACHINE)) tag.m_128365_(MACHINE, new CompoundTag());
            // The menu captures this exact ItemStack object, so grid edits write into the
            // inventory's stack and not a copy.
            provider = provider((id, inv, pl) -> new PortableCraftingMenu(id, inv, stack), "Crafting Table");
        } else if (block == Blocks.f_50094_ || block == Blocks.f_50620_ || block == Blocks.f_50619_) {
            // Both tags are created together only when the UUID is missing. A stack that already
            // has a UUID keeps its existing MACHINE compound.
            if (stack.m_41613_() != 1) return false; if (!stack.m_41784_().m_128441_(UUID_TAG)) { var tag = stack.m_41784_(); tag.m_128359_(UUID_TAG, UUID.randomUUID().toString()); tag.m_128365_(MACHINE, new CompoundTag()); }
            // Type is rewritten on every open and uses the same 0/1/2 codes as openMachine and
            // tickMachine. For example, the second block yields 1, which opens BlastFurnaceMenu
            // and ticks with the second recipe type at 100 ticks per item.
            stack.m_41784_().m_128469_(MACHINE).m_128405_("Type", block == Blocks.f_50094_ ? 0 : block == Blocks.f_50620_ ? 1 : 2);
            openMachine(p, stack, block == Blocks.f_50094_ ? 0 : block == Blocks.f_50620_ ? 1 : 2);
            return true;
        } else if (block == Blocks.f_50322_ || block == Blocks.f_50323_ || block == Blocks.f_50324_) provider = provider((id, inv, pl) -> new AnvilMenu(id, inv, at(pl)), "Anvil");
        else if (block == Blocks.f_50623_) provider = provider((id, inv, pl) -> new GrindstoneMenu(id, inv, at(pl)), "Grindstone");
        else if (block == Blocks.f_50679_) provider = provider((id, inv, pl) -> new StonecutterMenu(id, inv, at(pl)), "Stonecutter");
        else if (block == Blocks.f_50625_) provider = provider((id, inv, pl) -> new SmithingMenu(id, inv, at(pl)), "Smithing Table");
        else if (block == Blocks.f_50617_) provider = provider((id, inv, pl) -> new LoomMenu(id, inv, at(pl)), "Loom");
        else if (block == Blocks.f_50621_) provider = provider((id, inv, pl) -> new CartographyTableMenu(id, inv, at(pl)), "Cartography Table");
        // A null provider here means the block matched no branch.
        if (provider == null) return false; p.m_5893_(provider); return true;
    }

    /**
     * Wraps a MenuFactory and a literal title into a vanilla SimpleMenuProvider.
     */
    private static MenuProvider provider(MenuFactory f, String name) { return new SimpleMenuProvider(f::create, Component.m_237113_(name)); }
    // Runs a menu's work, such as handing back its inputs on close, at the player; evaluate gives nothing, so the menu stays valid as with NULL.
    private static ContainerLevelAccess at(Player p) { return new ContainerLevelAccess() { public <T> Optional<T> m_39298_(BiFunction<Level, BlockPos, T> f) { return Optional.empty(); } public void m_39292_(BiConsumer<Level, BlockPos> f) { f.accept(p.m_9236_(), p.m_20183_()); } }; }

    // UUID/MACHINE remain on the item stack itself, so the inventory tooltip and placement protection read the same persistent data.
    private static void openMachine(ServerPlayer p, ItemStack stack, int type) {
        // Both objects hold the same stack and go through its tag on every access, so the menu,
        // the tooltip and tickMachine all share one state. The menu's slots and progress bar come
        // from them.
        PortableContainer c = new PortableContainer(stack); ContainerData data = new PortableFurnaceData(stack);
        // An unknown type falls to the default case and opens a plain FurnaceMenu titled
        // "Furnace".
        p.m_5893_(new SimpleMenuProvider((id, inv, pl) -> switch (type) { case 1 -> new BlastFurnaceMenu(id, inv, c, data); case 2 -> new SmokerMenu(id, inv, c, data); default -> new FurnaceMenu(id, inv, c, data); }, Component.m_237113_(type == 1 ? "Blast Furnace" : type == 2 ? "Smoker" : "Furnace")));
    }

    /**
     * Acts only at END phase and only when the level's flag is false. This runs once per player
     * per tick for every slot, so each marked stack in the inventory advances even while no menu
     * is open.
     */
    @SubscribeEvent public void tick(TickEvent.PlayerTickEvent e) {
        if (e.phase != TickEvent.Phase.END || e.player.m_9236_().f_46443_) return;
        for (int i = 0; i < e.player.m_150109_().m_6643_(); i++) { ItemStack s = e.player.m_150109_().m_8020_(i); if (s.m_41783_() != null && s.m_41783_().m_128441_(UUID_TAG) && s.m_41783_().m_128441_(MACHINE)) tickMachine(e.player, s); }
    }

    /**
     * Lists only Slot0 to Slot2 of any stack with a MACHINE compound, giving a line such as
     * "Portable contents: <name> x3, <name> x1". Craft entries are not listed. If no stored stack
     * is non-empty the line reads "Portable contents: Empty".
     */
    @SubscribeEvent public void tooltip(ItemTooltipEvent e) {
        var tag = e.getItemStack().m_41783_(); if (tag == null || !tag.m_128441_(MACHINE)) return; var m = tag.m_128469_(MACHINE);
        StringBuilder contents = new StringBuilder("Portable contents: "); boolean any = false;
        for (int i = 0; i < 3; i++) if (m.m_128441_("Slot" + i)) { ItemStack stored = ItemStack.m_41712_(m.m_128469_("Slot" + i)); if (stored.m_41619_()) continue; if (any) contents.append(", "); contents.append(stored.m_41786_().getString()).append(" x").append(stored.m_41613_()); any = true; }
        if (!any) contents.append("Empty"); e.getToolTip().add(Component.m_237113_(contents.toString()));
    }

    /**
     * Three-slot container backed by the stack's MACHINE compound. Every mutating call writes all
     * three slots back at once.
     */
    public static final class PortableContainer extends SimpleContainer {
        private final ItemStack machine; private boolean loading;
        /**
         * The constructor fills slots through super so the overriding setters do not save. The
         * loading flag also covers the case where the parent setter reports a change. Without it,
         * loading slot 0 would run save() and remove Slot1 and Slot2, since they are still empty
         * here, before they are read.
         */
        PortableContainer(ItemStack machine) { super(3); this.machine = machine; loading = true; var t = machine.m_41784_().m_128469_(MACHINE); for (int i = 0; i < 3; i++) if (t.m_128441_("Slot" + i)) super.m_6836_(i, ItemStack.m_41712_(t.m_128469_("Slot" + i))); loading = false; }
        @Override public void m_6836_(int slot, ItemStack stack) { super.m_6836_(slot, stack); save(); }
        @Override public ItemStack m_7407_(int slot, int amount) { var r = super.m_7407_(slot, amount); save(); return r; }
        @Override public ItemStack m_8016_(int slot) { var r = super.m_8016_(slot); save(); return r; }
        /**
         * Skipped while loading for the reason given at the constructor.
         */
        @Override public void m_6596_() { super.m_6596_(); if (!loading) save(); }
        /**
         * Writes all three slots. An empty slot's key is removed rather than stored, which keeps
         * "key present" equal to "not empty" for placement, the tooltip and deactivate.
         */
        private void save() { var t = machine.m_41784_().m_128469_(MACHINE); for (int i = 0; i < 3; i++) { ItemStack s = m_8020_(i); if (s.m_41619_()) t.m_128473_("Slot" + i); else t.m_128365_("Slot" + i, s.m_41739_(new CompoundTag())); } machine.m_41784_().m_128365_(MACHINE, t); }
        /**
         * Called after tickMachine rewrites the tag, so an open menu shows the new slots. It goes
         * through super with loading set, so nothing is saved back during the refresh.
         */
        private void reloadFromStack() { loading = true; var t = machine.m_41784_().m_128469_(MACHINE); for (int i = 0; i < 3; i++) super.m_6836_(i, t.m_128441_("Slot" + i) ? ItemStack.m_41712_(t.m_128469_("Slot" + i)) : ItemStack.f_41583_); loading = false; }
    }

    /**
     * Four furnace values for the menu's progress arrows, indexed 0 BurnTime, 1 BurnTimeTotal, 2
     * CookTime, 3 CookTimeTotal. Each get and set goes straight to the tag. Other indexes read 0
     * and their writes are ignored.
     */
    public static final class PortableFurnaceData implements ContainerData {
        private final ItemStack machine;
        PortableFurnaceData(ItemStack machine) { this.machine = machine; }
        public int m_6413_(int id) { var t = machine.m_41784_().m_128469_(MACHINE); return switch (id) { case 0 -> t.m_128451_("BurnTime"); case 1 -> t.m_128451_("BurnTimeTotal"); case 2 -> t.m_128451_("CookTime"); case 3 -> t.m_128451_("CookTimeTotal"); default -> 0; }; }
        public void m_8050_(int id, int value) { var t = machine.m_41784_().m_128469_(MACHINE); switch (id) { case 0 -> t.m_128405_("BurnTime", value); case 1 -> t.m_128405_("BurnTimeTotal", value); case 2 -> t.m_128405_("CookTime", value); case 3 -> t.m_128405_("CookTimeTotal", value); } machine.m_41784_().m_128365_(MACHINE, t); }
        public int m_6499_() { return 4; }
    }

    /**
     * One smelting step on the tag alone. It rebuilds the three slots from Slot0 (input), Slot1
     * (fuel) and Slot2 (output) and matches a recipe for the input. Then it updates burn and cook
     * time and writes everything back. It uses no block entity, so it works on any tagged stack.
     */
    private static void tickMachine(Player player, ItemStack machine) {
        var root = machine.m_41784_().m_128469_(MACHINE); ItemStack input = root.m_128441_("Slot0") ? ItemStack.m_41712_(root.m_128469_("Slot0")) : ItemStack.f_41583_; ItemStack fuel = root.m_128441_("Slot1") ? ItemStack.m_41712_(root.m_128469_("Slot1")) : ItemStack.f_41583_; ItemStack output = root.m_128441_("Slot2") ? ItemStack.m_41712_(root.m_128469_("Slot2")) : ItemStack.f_41583_;
        var recipeType = switch (root.m_128451_("Type")) { case 1 -> RecipeType.f_44109_; case 2 -> RecipeType.f_44110_; default -> RecipeType.f_44108_; };
        var recipe = player.m_9236_().m_7465_().m_44015_(recipeType, new SimpleContainer(input), player.m_9236_());
        // Burn time drops first, so a value of 1 reaches 0 here and can refuel in the same tick
        // without an idle tick.
        int burn = root.m_128451_("BurnTime"); if (burn > 0) burn--;
        // Refuels only when burn is 0, fuel is present and the input has a recipe. Fuel is not
        // spent with nothing to smelt. If the last fuel item leaves a container item, that item
        // takes the fuel slot. A non-fuel item gives 0 and is left untouched.
        if (burn == 0 && !fuel.m_41619_() && recipe.isPresent()) { burn = ForgeHooks.getBurnTime(fuel, recipeType); if (burn > 0) { root.m_128405_("BurnTimeTotal", burn); ItemStack container = fuel.m_41720_().m_41469_() == null ? ItemStack.f_41583_ : new ItemStack(fuel.m_41720_().m_41469_()); fuel.m_41774_(1); if (!container.m_41619_() && fuel.m_41619_()) fuel = container; } }
        // Ticks per item: 200 for the default type, 100 for types 1 and 2. The value is also saved
        // as CookTimeTotal for the progress arrow.
        int cook = root.m_128451_("CookTime"); int max = recipeType == RecipeType.f_44108_ ? 200 : 100;
        // Progress rises by one per burning tick. When it reaches max and the output slot is empty
        // or holds a matching stack with room, one input is used and the result is added. If there
        // is no room, cook keeps rising past max, and the item is produced on the first tick with
        // room. Without fuel or a recipe, progress falls by one per tick down to 0.
        if (burn > 0 && recipe.isPresent()) { cook++; ItemStack result = recipe.get().m_8043_(player.m_9236_().m_9598_()).m_41777_(); if (cook >= max && (output.m_41619_() || ItemStack.m_150942_(output, result) && output.m_41613_() + result.m_41613_() <= output.m_41741_())) { if (output.m_41619_()) output = result; else output.m_41769_(result.m_41613_()); input.m_41774_(1); cook = 0; } } else if (cook > 0) cook--;
        // The open-menu refresh is done only when the player's menu is a furnace menu whose slot 0
        // is a PortableContainer on this very stack object. Identity, not equality, picks the
        // right machine.
        root.m_128405_("BurnTime", burn); root.m_128405_("CookTime", cook); root.m_128405_("CookTimeTotal", max); saveSlot(root, "Slot0", input); saveSlot(root, "Slot1", fuel); saveSlot(root, "Slot2", output); machine.m_41784_().m_128365_(MACHINE, root); if (player.f_36096_ instanceof AbstractFurnaceMenu furnace && furnace.m_38853_(0).f_40218_ instanceof PortableContainer portable && portable.machine == machine) portable.reloadFromStack();
    }
    /**
     * Same empty-means-absent rule as PortableContainer.save.
     */
    private static void saveSlot(CompoundTag root, String key, ItemStack stack) { if (stack.m_41619_()) root.m_128473_(key); else root.m_128365_(key, stack.m_41739_(new CompoundTag())); }

    /**
     * Client-only input handling. It sends an OpenRequest for the inventory slot under the cursor
     * when V is pressed.
     */
    public static final class Client {
        private static KeyMapping openKey;

        /**
         * Listener on the mod event bus, added in the constructor on the client only. It registers
         * the mapping with default key V.
         */
        public static void setup(RegisterKeyMappingsEvent e) {
            openKey = new KeyMapping("key.projecthovercraft.open", GLFW.GLFW_KEY_V, "key.categories.projecthovercraft");
            e.register(openKey); LOGGER.info("[debug] registered Project Hovercraft keybind V");
        }

        /**
         * Checks the registered mapping at END of each client tick and fires when its check
         * returns true.
         */
        @SubscribeEvent public static void tick(TickEvent.ClientTickEvent e) {
            if (e.phase != TickEvent.Phase.END || openKey == null || !openKey.m_90859_()) return;
            tryOpenFromHover("mapping");
        }

        /**
         * Reacts to a raw V press from GLFW regardless of how the mapping is bound, and only on
         * press, not repeat or release.
         */
        @SubscribeEvent public static void rawKey(InputEvent.Key e) {
            if (e.getKey() != GLFW.GLFW_KEY_V || e.getAction() != GLFW.GLFW_PRESS) return;
            LOGGER.info("[debug] raw GLFW V press received");
            tryOpenFromHover("raw");
        }

        /**
         * Works only in the player's own InventoryScreen. The hovered slot must belong to the
         * player's inventory with an in-range index. Otherwise the player gets an action-bar
         * message and nothing is sent. The index sent is the container slot index that the server
         * looks up and checks again.
         */
        private static void tryOpenFromHover(String source) {
            Minecraft mc = Minecraft.m_91087_();
            LOGGER.info("[debug] V trigger ({}) current screen={}", source, mc.f_91080_ == null ? "<none>" : mc.f_91080_.getClass().getName());
            if (!(mc.f_91080_ instanceof InventoryScreen screen)) { LOGGER.info("[debug] ignored V because inventory screen is not open"); return; }
            Slot hovered = screen.getSlotUnderMouse(); LOGGER.info("[debug] hovered slot={} containerSlot={}", hovered, hovered == null ? -1 : hovered.m_150661_());
            if (hovered == null || hovered.f_40218_ != mc.f_91074_.m_150109_() || hovered.m_150661_() < 0 || hovered.m_150661_() >= mc.f_91074_.m_150109_().m_6643_()) { LOGGER.info("[debug] no player-inventory slot under cursor"); mc.f_91074_.m_5661_(Component.m_237113_("Project Hovercraft: no inventory slot hovered."), true); return; }
            LOGGER.info("[debug] sending open request for slot {}", hovered.m_150661_());
            CHANNEL.sendToServer(new OpenRequest(hovered.m_150661_()));
        }
    }
    /**
     * Wire format is a single int written and read in the same order, so encode and decode must
     * change together.
     */
    public record OpenRequest(int slot) { static void encode(OpenRequest m, FriendlyByteBuf b) { b.writeInt(m.slot); } static OpenRequest decode(FriendlyByteBuf b) { return new OpenRequest(b.readInt()); } }

    /**
     * CraftingMenu whose grid is swapped, through reflection, for one stored on
     * the item. The result and grid slots are rebuilt to point at that grid, and
     * slot changes run vanilla's recipe update with it.
     */
    public static final class PortableCraftingMenu extends CraftingMenu {
        /**
         * Looked up once, by type, as the game runs with production names; if the field is not found
         * the class fails to initialise.
         */
        private static final Field GRID; static { try { Field f = null; for (Field x : CraftingMenu.class.getDeclaredFields()) if (x.getType() == CraftingContainer.class) f = x; GRID = f; GRID.setAccessible(true); } catch (Exception ex) { throw new ExceptionInInitializerError(ex); } }
        /**
         * Set after the super constructor returns. m_6199_ checks it for null, because the parent
         * may call that method while this field is still unset.
         */
        private final PersistentCraftingContainer persistentGrid;
        private final Player player;
        /**
         * Order matters. super builds vanilla slots with a throwaway grid and NULL access. The
         * grid field is then swapped for the stored grid, and the slots are re-pointed at it.
         * Finally the recipe update runs once so a stored grid shows its result on open.
         */
        PortableCraftingMenu(int id, Inventory inventory, ItemStack machine) { super(id, inventory, ContainerLevelAccess.f_39287_); player = inventory.f_35978_; persistentGrid = new PersistentCraftingContainer(this, machine); try { GRID.set(this, persistentGrid); } catch (IllegalAccessException ex) { throw new IllegalStateException("Unable to attach portable crafting grid", ex); } replaceSlots(inventory); m_6199_(persistentGrid); }
        /**
         * Slot 0 stays the result slot, reusing the old result container and screen position but
         * crafting from the stored grid. Menu slots 1 to 9 map to grid indexes 0 to 8, so menu
         * slot 5 shows grid index 4. Each replacement's index is set to its list position so
         * shift-clicks and sync still line up.
         */
        private void replaceSlots(Inventory inventory) { Container result = m_38853_(0).f_40218_; Slot oldResult = m_38853_(0); ResultSlot slot = new ResultSlot(inventory.f_35978_, persistentGrid, result, 0, oldResult.f_40220_, oldResult.f_40221_); slot.f_40219_ = 0; this.f_38839_.set(0, slot); for (int i = 1; i <= 9; i++) { Slot old = m_38853_(i); Slot replacement = new Slot(persistentGrid, i - 1, old.f_40220_, old.f_40221_); replacement.f_40219_ = i; this.f_38839_.set(i, replacement); } }
        /**
         * Until persistentGrid exists the parent's handling runs. After that the parent's static
         * recipe update is called with the stored grid and the existing result container, using
         * the player's level.
         */
        @Override public void m_6199_(Container container) { if (persistentGrid == null) { super.m_6199_(container); return; } ResultContainer result = (ResultContainer) m_38853_(0).f_40218_; m_150546_(this, this.player.m_9236_(), this.player, persistentGrid, result); }
        /**
         * Saves after the parent's close handling, so the tag records the grid exactly as the
         * parent leaves it.
         */
        @Override public void m_6877_(Player player) { super.m_6877_(player); persistentGrid.save(); }
    }
    /** 3x3 crafting grid that mirrors its contents into the item's tag. */
    public static final class PersistentCraftingContainer extends TransientCraftingContainer { private final ItemStack machine; private boolean loading; PersistentCraftingContainer(AbstractContainerMenu menu, ItemStack machine) { super(menu, 3, 3); this.machine = machine; loading = true; var t = machine.m_41784_().m_128469_(MACHINE); for (int i = 0; i < 9; i++) if (t.m_128441_("Craft" + i)) super.m_6836_(i, ItemStack.m_41712_(t.m_128469_("Craft" + i))); loading = false; } @Override public void m_6836_(int slot, ItemStack stack) { super.m_6836_(slot, stack); save(); } @Override public ItemStack m_7407_(int slot, int amount) { var r = super.m_7407_(slot, amount); save(); return r; } @Override public ItemStack m_8016_(int slot) { var r = super.m_8016_(slot); save(); return r; } @Override public void m_6596_() { super.m_6596_(); if (!loading) save(); } void save() { var t = machine.m_41784_().m_128469_(MACHINE); for (int i = 0; i < 9; i++) { ItemStack s = m_8020_(i); if (s.m_41619_()) t.m_128473_("Craft" + i); else t.m_128365_("Craft" + i, s.m_41739_(new CompoundTag())); } machine.m_41784_().m_128365_(MACHINE, t); } }
}
