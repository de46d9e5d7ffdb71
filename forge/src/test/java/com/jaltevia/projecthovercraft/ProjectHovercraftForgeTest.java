/*
 * Runs the Forge build through the same kinds of scenarios, reading state from the
 * "ProjectHovercraftMachine" compound nested in each stack's data. Before each test, ModLoader
 * builds the @Mod class once and posts the game hooks onto the Forge bus; Walkthrough then opens
 * or fills machines in inventory slots. Beyond crafting and smelting, the tests cover per-kind
 * furnace titles, the other workstation menus, tooltips, the deactivate command, refusing to place
 * a non-empty machine, and the messages shown when an open is refused.
 */
package com.jaltevia.projecthovercraft;

import static org.junit.jupiter.api.Assertions.*;

import net.minecraft.Walkthrough;
import net.minecraft.client.Minecraft;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.inventory.*;
import net.minecraft.world.item.*;
import net.minecraftforge.fml.ModLoader;
import org.junit.jupiter.api.*;

/** Game members here carry the production names the Forge mod is built against. */
class ProjectHovercraftForgeTest {
    MinecraftServer server;
    ServerPlayer player;

    /**
     * ModLoader.load does its work only on its first call, so listeners are not registered twice
     * across tests.
     */
    @BeforeEach void start() throws Exception {
        ModLoader.load();
        server = new MinecraftServer();
        player = Minecraft.m_91087_().f_91074_;
    }

    AbstractContainerMenu open(int slot, Item item, int count) {
        player.m_150109_().m_6836_(slot, new ItemStack(item, count));
        return Walkthrough.open(server, slot);
    }

    static CompoundTag machine(ItemStack s) { return s.m_41783_().m_128469_("ProjectHovercraftMachine"); }
    /**
     * Gives "-" when the key is absent; otherwise it passes the nested compound to
     * ItemStack.m_41712_ and prints the result, which the assertions expect in forms such as "1
     * Oak Log".
     */
    static String stored(ItemStack s, String key) { return machine(s).m_128441_(key) ? ItemStack.m_41712_(machine(s).m_128469_(key)).toString() : "-"; }
    String title() { return Minecraft.m_91087_().f_91080_.getTitle().getString(); }
    void tick(int n) { for (int i = 0; i < n; i++) server.tickServer(); }
    /**
     * Runs the command as the player and returns the dispatcher's result, which the deactivate
     * test expects as 1 and then 0.
     */
    int deactivate() throws Exception { return server.getCommands().getDispatcher().execute("projecthovercraft deactivate", player.createCommandSourceStack()); }

    /**
     * Opening gives the item a "MachineUUID" key. After one of the two logs is crafted, the
     * remaining log in Craft4 makes the reopened result slot show 4 planks again.
     */
    @Test void craftingTableCraftsAndKeepsItsGridUnderItsTags() {
        AbstractContainerMenu m = open(3, Items.CRAFTING_TABLE, 1);
        assertEquals("Crafting Table", title());
        assertTrue(player.m_150109_().m_8020_(3).m_41783_().m_128441_("MachineUUID"));
        m.m_38853_(5).set(new ItemStack(Items.OAK_LOG, 2));
        assertEquals("4 Oak Planks", m.m_38853_(0).safeTake(64, player).toString());
        assertEquals("1 Oak Log", stored(player.m_150109_().m_8020_(3), "Craft4"));
        player.closeContainer();
        m = Walkthrough.open(server, 3);
        assertEquals("4 Oak Planks", m.m_38853_(0).getItem().toString());
    }

    /**
     * Unlike the other builds, each furnace kind keeps its own title here; Type stores 0, 1 or 2
     * in the same order as the arrays.
     */
    @Test void furnacesOpenTheirOwnMenuOverTheItemsTag() {
        Item[] kinds = {Items.FURNACE, Items.BLAST_FURNACE, Items.SMOKER};
        String[] titles = {"Furnace", "Blast Furnace", "Smoker"};
        Class<?>[] menus = {FurnaceMenu.class, BlastFurnaceMenu.class, SmokerMenu.class};
        for (int i = 0; i < 3; i++) {
            AbstractContainerMenu m = open(i, kinds[i], 1);
            assertEquals(menus[i], m.getClass());
            assertEquals(titles[i], title());
            assertEquals(i, machine(player.m_150109_().m_8020_(i)).m_128451_("Type"));
            m.m_38853_(0).set(new ItemStack(Items.RAW_IRON, 3));
            assertEquals("3 Raw Iron", stored(player.m_150109_().m_8020_(i), "Slot0"));
            player.closeContainer();
        }
    }

    /**
     * The blast furnace cooks on lava within 100 ticks and keeps the empty bucket in the fuel
     * slot. The plain furnace needs 200 ticks for its first ingot. ForgeHooks gives oak planks 300
     * ticks, so at 310 the fuel has run out and the second item's progress is asserted at 90.
     */
    @Test void cooksByTypeWithAnyFuelAndFallsBackWithout() {
        ItemStack blast = Walkthrough.load(server, 0, Items.BLAST_FURNACE, new ItemStack(Items.RAW_IRON, 1), new ItemStack(Items.LAVA_BUCKET, 1));
        ItemStack furnace = Walkthrough.load(server, 1, Items.FURNACE, new ItemStack(Items.RAW_IRON, 2), new ItemStack(Items.OAK_PLANKS, 1));
        tick(100);
        assertEquals("1 Iron Ingot", stored(blast, "Slot2"));
        assertEquals("1 Bucket", stored(blast, "Slot1"));
        assertEquals("-", stored(furnace, "Slot2"));
        tick(210);
        assertEquals("1 Iron Ingot", stored(furnace, "Slot2"));
        assertEquals(90, machine(furnace).m_128451_("CookTime"));
    }

    /**
     * Damaged anvils are expected to carry the plain "Anvil" title, which is why the prefixes are
     * stripped. Slots 0 to 7 still hold the looped items, so the stick left in the anvil comes
     * back in slot 8, the first free one.
     */
    @Test void otherWorkstationsOpenTheirOwnMenus() {
        Item[] items = {Items.ANVIL, Items.CHIPPED_ANVIL, Items.DAMAGED_ANVIL, Items.GRINDSTONE, Items.STONECUTTER, Items.SMITHING_TABLE, Items.LOOM, Items.CARTOGRAPHY_TABLE};
        Class<?>[] menus = {AnvilMenu.class, AnvilMenu.class, AnvilMenu.class, GrindstoneMenu.class, StonecutterMenu.class, SmithingMenu.class, LoomMenu.class, CartographyTableMenu.class};
        for (int i = 0; i < items.length; i++) {
            assertEquals(menus[i], open(i, items[i], 1).getClass());
            assertEquals(items[i].getName().getString().replace("Chipped ", "").replace("Damaged ", ""), title());
            player.closeContainer();
        }
        open(0, Items.ANVIL, 1).m_38853_(0).set(new ItemStack(Items.STICK, 1));
        player.closeContainer();
        assertEquals("1 Stick", player.m_150109_().m_8020_(8).toString());
    }

    @Test void tooltipListsTheFurnaceSlots() {
        ItemStack table = Walkthrough.load(server, 1, Items.CRAFTING_TABLE);
        ItemStack furnace = Walkthrough.load(server, 0, Items.FURNACE, new ItemStack(Items.RAW_IRON, 3), new ItemStack(Items.COAL, 1));
        assertEquals("[Furnace, Portable contents: Raw Iron x3, Coal x1]", furnace.getTooltipLines().toString());
        assertEquals("[Crafting Table, Portable contents: Empty]", table.getTooltipLines().toString());
    }

    /**
     * Only the empty table in slot 2 is stripped. The furnace with raw iron and the grid holding a
     * log keep their data, so a second run finds nothing and answers 0.
     */
    @Test void deactivateStripsTheFirstEmptyMachineOnly() throws Exception {
        ItemStack furnace = Walkthrough.load(server, 0, Items.FURNACE, new ItemStack(Items.RAW_IRON, 1));
        ItemStack grid = Walkthrough.load(server, 1, Items.CRAFTING_TABLE, ItemStack.f_41583_, new ItemStack(Items.OAK_LOG, 1));
        ItemStack table = Walkthrough.load(server, 2, Items.CRAFTING_TABLE);
        assertEquals(1, deactivate());
        assertFalse(table.m_41783_().m_128441_("ProjectHovercraftMachine"));
        assertEquals("1 Raw Iron", stored(furnace, "Slot0"));
        assertEquals("1 Oak Log", stored(grid, "Craft0"));
        assertEquals(0, deactivate());
    }

    /**
     * Slots 0 and 2 hold contents, so using them must show the refusal message. The empty smoker
     * in slot 1 is placed and loses its MachineUUID key.
     */
    @Test void placingIsRefusedWhileTheMachineHoldsSomething() {
        ItemStack full = Walkthrough.load(server, 0, Items.SMOKER, new ItemStack(Items.BEEF, 1));
        ItemStack empty = Walkthrough.load(server, 1, Items.SMOKER);
        ItemStack grid = Walkthrough.load(server, 2, Items.CRAFTING_TABLE, ItemStack.f_41583_, new ItemStack(Items.OAK_LOG, 1));
        player.useItemOn(0);
        player.useItemOn(2);
        assertEquals("Empty this portable workstation before placing it.", player.lastMessage.getString());
        assertEquals(1, full.m_41613_());
        assertEquals(1, grid.m_41613_());
        player.useItemOn(1);
        assertFalse(empty.m_41783_().m_128441_("MachineUUID"));
        assertTrue(empty.m_41619_());
    }

    /**
     * A stack of two tables, a non-workstation item and a key press over no slot each show a
     * message. An out-of-range request is dropped without any message.
     */
    @Test void refusalsAreShownOrDropped() {
        open(0, Items.CRAFTING_TABLE, 2);
        assertEquals("No supported workstation in that slot.", player.lastMessage.getString());
        player.lastMessage = null;
        open(1, Items.STICK, 1);
        assertEquals("No supported workstation in that slot.", player.lastMessage.getString());
        Minecraft.m_91087_().pressOver(-1, org.lwjgl.glfw.GLFW.GLFW_KEY_V);
        assertEquals("Project Hovercraft: no inventory slot hovered.", player.lastMessage.getString());
        player.lastMessage = null;
        ProjectHovercraftForge.CHANNEL.sendToServer(new ProjectHovercraftForge.OpenRequest(36));
        tick(1);
        assertNull(player.lastMessage);
        assertSame(player.inventoryMenu, player.f_36096_);
    }
}
