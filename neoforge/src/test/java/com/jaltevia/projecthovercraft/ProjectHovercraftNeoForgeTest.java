/*
 * Runs the NeoForge build's portable workstations, storing grids, furnace slots, the furnace type
 * and progress in each stack's custom-data component. Each test loads the mod through ModLoader
 * and builds a new server. It then opens or fills a machine in an inventory slot through
 * Walkthrough and sends open requests through PacketDistributor. Separate tests check that the
 * stored type picks both recipes and speed, and that the tooltip switches to a progress line while
 * burning.
 */
package com.jaltevia.projecthovercraft;

import static org.junit.jupiter.api.Assertions.*;

import net.minecraft.Walkthrough;
import net.minecraft.client.Minecraft;
import net.minecraft.core.component.DataComponents;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.inventory.*;
import net.minecraft.world.item.*;
import net.minecraft.world.item.component.CustomData;
import net.neoforged.fml.ModLoader;
import net.neoforged.neoforge.network.PacketDistributor;
import org.junit.jupiter.api.*;

class ProjectHovercraftNeoForgeTest {
    MinecraftServer server;
    ServerPlayer player;

    @BeforeEach void start() throws Exception {
        ModLoader.load();
        server = new MinecraftServer();
        player = Minecraft.getInstance().player;
    }

    AbstractContainerMenu open(int slot, Item item, int count) {
        player.getInventory().setItem(slot, new ItemStack(item, count));
        return Walkthrough.open(server, slot);
    }

    static CompoundTag data(ItemStack machine) { return machine.getOrDefault(DataComponents.CUSTOM_DATA, CustomData.EMPTY).copyTag(); }
    /**
     * The contains check turns a missing key into "-"; otherwise the nested id and count are
     * joined, as "minecraft:coal x2".
     */
    static String stored(ItemStack machine, String key) {
        CompoundTag t = data(machine);
        return t.contains(key) ? t.getCompound(key).getString("id") + " x" + t.getCompound(key).getInt("count") : "-";
    }

    void tick(int n) { for (int i = 0; i < n; i++) server.tickServer(); }

    /**
     * Putting a copy with the same contents back into slot 3 still closes the menu on the next
     * tick, so the menu follows the very stack it opened over, not just equal contents.
     */
    @Test void craftingTableCraftsKeepsItsGridAndClosesWithoutItsItem() {
        AbstractContainerMenu m = open(3, Items.CRAFTING_TABLE, 1);
        m.getSlot(5).set(new ItemStack(Items.OAK_LOG, 2));
        assertEquals("4 Oak Planks", m.getSlot(0).safeTake(64, player).toString());
        assertEquals("minecraft:oak_log x1", stored(player.getInventory().getItem(3), "Craft4"));
        player.closeContainer();
        m = Walkthrough.open(server, 3);
        assertEquals("4 Oak Planks", m.getSlot(0).getItem().toString());
        player.getInventory().setItem(3, player.getInventory().getItem(3).copy());
        tick(1);
        assertSame(player.inventoryMenu, player.containerMenu);
    }

    /**
     * Type is asserted as 0, 1 and 2 in the order of kinds. Growing the stack to 2 closes the menu
     * within one tick.
     */
    @Test void furnacesOpenOverTheItemStoringTheirType() {
        Item[] kinds = {Items.FURNACE, Items.BLAST_FURNACE, Items.SMOKER};
        Class<?>[] menus = {FurnaceMenu.class, BlastFurnaceMenu.class, SmokerMenu.class};
        for (int i = 0; i < 3; i++) {
            AbstractFurnaceMenu m = (AbstractFurnaceMenu) open(i, kinds[i], 1);
            assertEquals(menus[i], m.getClass());
            assertEquals("Portable Furnace", Minecraft.getInstance().screen.getTitle().getString());
            assertEquals(i, data(player.getInventory().getItem(i)).getInt("Type"));
            m.getSlot(1).set(new ItemStack(Items.COAL, 2));
            assertEquals("minecraft:coal x2", stored(player.getInventory().getItem(i), "Slot1"));
            player.getInventory().getItem(i).grow(1);
            tick(1);
            assertSame(player.inventoryMenu, player.containerMenu);
        }
    }

    /**
     * After 100 ticks the blast furnace and smoker are done but the 200-tick furnace is not. The
     * smoker holding raw iron never lights, so its coal stays, and the lava bucket is not taken as
     * fuel. The furnace finishes by tick 200.
     */
    @Test void typePicksTheRecipesAndTheSpeed() {
        ItemStack furnace = Walkthrough.load(server, 0, Items.FURNACE, new ItemStack(Items.RAW_IRON, 1), new ItemStack(Items.COAL, 1));
        ItemStack blast = Walkthrough.load(server, 1, Items.BLAST_FURNACE, new ItemStack(Items.RAW_IRON, 1), new ItemStack(Items.COAL, 1));
        ItemStack smoker = Walkthrough.load(server, 2, Items.SMOKER, new ItemStack(Items.BEEF, 1), new ItemStack(Items.CHARCOAL, 1));
        ItemStack wrong = Walkthrough.load(server, 3, Items.SMOKER, new ItemStack(Items.RAW_IRON, 1), new ItemStack(Items.COAL, 1));
        ItemStack lava = Walkthrough.load(server, 4, Items.FURNACE, new ItemStack(Items.RAW_IRON, 1), new ItemStack(Items.LAVA_BUCKET, 1));
        tick(100);
        assertEquals("-", stored(furnace, "Slot2"));
        assertEquals("minecraft:iron_ingot x1", stored(blast, "Slot2"));
        assertEquals("minecraft:cooked_beef x1", stored(smoker, "Slot2"));
        assertEquals("minecraft:coal x1", stored(wrong, "Slot1"));
        assertEquals("minecraft:lava_bucket x1", stored(lava, "Slot1"));
        tick(100);
        assertEquals("minecraft:iron_ingot x1", stored(furnace, "Slot2"));
    }

    /**
     * After one tick the coal line leaves the tooltip and a "Processing: 1/200" line appears in
     * its place.
     */
    @Test void tooltipListsContentsAndProgressWhileBurning() {
        ItemStack machine = Walkthrough.load(server, 0, Items.FURNACE, new ItemStack(Items.RAW_IRON, 3), new ItemStack(Items.COAL, 1));
        assertEquals("[Furnace, Portable contents: Raw Iron x3, Coal x1]", machine.getTooltipLines().toString());
        tick(1);
        assertEquals("[Furnace, Portable contents: Raw Iron x3, Processing: 1/200]", machine.getTooltipLines().toString());
    }

    @Test void refusesStacksOtherItemsAndSlotsOutOfRange() {
        open(0, Items.FURNACE, 2);
        open(1, Items.STICK, 1);
        PacketDistributor.sendToServer(new ProjectHovercraftNeoForge.OpenRequest(36));
        PacketDistributor.sendToServer(new ProjectHovercraftNeoForge.OpenRequest(-1));
        tick(1);
        assertSame(player.inventoryMenu, player.containerMenu);
    }
}
