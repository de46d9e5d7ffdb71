/*
 * Runs the Fabric build's portable workstations against the test game. Before each test, Loader
 * loads the mod, a new server is built and the client's player is taken. Each test then puts a
 * machine item in an inventory slot and either opens it through Walkthrough or fills it with
 * Walkthrough.load and advances the server with tick. Grid and furnace contents are read back from
 * the item's custom-data component, so the assertions show that menu edits and smelting progress
 * are written onto the stack itself.
 */
package com.jaltevia.projecthovercraft;

import static org.junit.jupiter.api.Assertions.*;

import net.fabricmc.fabric.api.client.networking.v1.ClientPlayNetworking;
import net.fabricmc.loader.Loader;
import net.minecraft.Walkthrough;
import net.minecraft.client.Minecraft;
import net.minecraft.core.component.DataComponents;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.inventory.*;
import net.minecraft.world.item.*;
import net.minecraft.world.item.component.CustomData;
import org.junit.jupiter.api.*;

class ProjectHovercraftFabricTest {
    MinecraftServer server;
    ServerPlayer player;

    /**
     * Loader.load returns at once after its first call, so the entrypoints register a single time
     * per JVM while every test gets a new server.
     */
    @BeforeEach void start() throws Exception {
        Loader.load();
        server = new MinecraftServer();
        player = Minecraft.getInstance().player;
    }

    /**
     * Replaces whatever the slot held with a new stack of count items, so a count of 2 or a
     * non-workstation item can be used to test refusals.
     */
    AbstractContainerMenu open(int slot, Item item, int count) {
        player.getInventory().setItem(slot, new ItemStack(item, count));
        return Walkthrough.open(server, slot);
    }

    /**
     * A stack with no custom data reads as CustomData.EMPTY, so the lookups below find nothing
     * instead of failing.
     */
    static CompoundTag data(ItemStack machine) { return machine.getOrDefault(DataComponents.CUSTOM_DATA, CustomData.EMPTY).copyTag(); }
    /**
     * Gives "-" when the key is missing or is not a compound; a compound without id or count fails
     * the test through orElseThrow. For example {id:"minecraft:oak_log",count:1} becomes
     * "minecraft:oak_log x1".
     */
    static String stored(ItemStack machine, String key) {
        return data(machine).getCompound(key).map(t -> t.getString("id").orElseThrow() + " x" + t.getInt("count").orElseThrow()).orElse("-");
    }

    void tick(int n) { for (int i = 0; i < n; i++) server.tickServer(); }

    /**
     * Menu slot 5 is grid cell 4, stored as Craft4: two logs in, taking the 4 planks uses one,
     * leaving one log. Planks in slots 5 and 8 sit one above the other, so the reopened result is
     * 4 sticks; growing the item to 2 then closes the menu within a tick.
     */
    @Test void craftingTableCraftsAndKeepsItsGrid() {
        AbstractContainerMenu m = open(3, Items.CRAFTING_TABLE, 1);
        assertEquals("Crafting Table", Minecraft.getInstance().screen.getTitle().getString());
        m.getSlot(5).set(new ItemStack(Items.OAK_LOG, 2));
        assertEquals("4 Oak Planks", m.getSlot(0).safeTake(64, player).toString());
        assertEquals("minecraft:oak_log x1", stored(player.getInventory().getItem(3), "Craft4"));
        m.getSlot(5).set(new ItemStack(Items.OAK_PLANKS, 1));
        m.getSlot(8).set(new ItemStack(Items.OAK_PLANKS, 1));
        player.closeContainer();
        m = Walkthrough.open(server, 3);
        assertEquals("1 Oak Planks", m.getSlot(8).getItem().toString());
        assertEquals("4 Stick", m.getSlot(0).getItem().toString());
        player.getInventory().getItem(3).grow(1);
        tick(1);
        assertSame(player.inventoryMenu, player.containerMenu);
    }

    /**
     * Slots 0 to 2 take the three kinds in the order of both arrays. After one tick the furnace is
     * lit and has used one of the two charcoal.
     */
    @Test void furnacesOpenOverTheItemsSlotsAndProgress() {
        Item[] kinds = {Items.FURNACE, Items.BLAST_FURNACE, Items.SMOKER};
        Class<?>[] menus = {FurnaceMenu.class, BlastFurnaceMenu.class, SmokerMenu.class};
        for (int i = 0; i < 3; i++) {
            AbstractFurnaceMenu m = (AbstractFurnaceMenu) open(i, kinds[i], 1);
            assertEquals(menus[i], m.getClass());
            assertEquals("Portable Furnace", Minecraft.getInstance().screen.getTitle().getString());
            m.getSlot(0).set(new ItemStack(Items.RAW_IRON, 3));
            m.getSlot(1).set(new ItemStack(Items.CHARCOAL, 2));
            assertEquals("minecraft:charcoal x2", stored(player.getInventory().getItem(i), "Slot1"));
            tick(1);
            assertTrue(m.isLit());
            assertEquals("1 Charcoal", m.getSlot(1).getItem().toString());
            player.getInventory().getItem(i).grow(1);
            tick(1);
            assertSame(player.inventoryMenu, player.containerMenu);
        }
    }

    /**
     * The furnace is filled without a menu, so the 200 ticks show that smelting runs from the
     * inventory. Coal burns for 1600 ticks in the game, and 1401 = 1600 − 199. Reopening and
     * ticking 199 more yields the second ingot while the menu is open.
     */
    @Test void smeltsInTheInventoryWithOrWithoutTheMenu() {
        ItemStack machine = Walkthrough.load(server, 4, Items.FURNACE, new ItemStack(Items.RAW_IRON, 2), new ItemStack(Items.COAL, 1));
        tick(200);
        assertEquals("minecraft:iron_ingot x1", stored(machine, "Slot2"));
        assertEquals("minecraft:raw_iron x1", stored(machine, "Slot0"));
        assertEquals("-", stored(machine, "Slot1"));
        assertEquals(1401, data(machine).getInt("BurnTime").orElseThrow());
        AbstractContainerMenu m = Walkthrough.open(server, 4);
        tick(199);
        assertEquals("2 Iron Ingot", m.getSlot(2).getItem().toString());
    }

    /**
     * The requests for 36 and -1 fall on each side of the 36 main-inventory slots 0 to 35.
     */
    @Test void refusesStacksOtherItemsAndSlotsOutOfRange() {
        open(0, Items.CRAFTING_TABLE, 2);
        open(1, Items.STICK, 1);
        player.getInventory().setItem(2, new ItemStack(Items.FURNACE, 1));
        ClientPlayNetworking.send(new ProjectHovercraftFabric.OpenRequest(36));
        ClientPlayNetworking.send(new ProjectHovercraftFabric.OpenRequest(-1));
        tick(1);
        assertSame(player.inventoryMenu, player.containerMenu);
    }

    /**
     * With 64 ingots already in the output, the raw iron waits and the stored ingots stay at 64.
     * The lava bucket is never taken as fuel, so BurnTime stays 0.
     */
    @Test void outputWithoutRoomWaitsAndOtherFuelsNeverBurn() {
        ItemStack full = Walkthrough.load(server, 0, Items.FURNACE, new ItemStack(Items.RAW_IRON, 1), new ItemStack(Items.COAL, 1), new ItemStack(Items.IRON_INGOT, 64));
        ItemStack lava = Walkthrough.load(server, 1, Items.FURNACE, new ItemStack(Items.RAW_IRON, 1), new ItemStack(Items.LAVA_BUCKET, 1));
        tick(250);
        assertEquals("minecraft:iron_ingot x64", stored(full, "Slot2"));
        assertEquals(251, data(full).getInt("CookTime").orElseThrow());
        assertEquals("minecraft:lava_bucket x1", stored(lava, "Slot1"));
        assertEquals(0, data(lava).getInt("BurnTime").orElseThrow());
    }
}
