package net.minecraft.world.item;

import net.minecraft.world.level.block.*;

// Stand-in: Minecraft's Items: those the jobs use.
public final class Items {
    public static final Item AIR = item("air"), COAL = item("coal"), CHARCOAL = item("charcoal"), RAW_IRON = item("raw_iron"),
            IRON_INGOT = item("iron_ingot"), BEEF = item("beef"), COOKED_BEEF = item("cooked_beef"), OAK_LOG = item("oak_log"),
            OAK_PLANKS = item("oak_planks"), STICK = item("stick"), BUCKET = new Item("bucket", 16, null), LAVA_BUCKET = new Item("lava_bucket", 1, BUCKET),
            CRAFTING_TABLE = block("crafting_table", Blocks.CRAFTING_TABLE), FURNACE = block("furnace", Blocks.FURNACE),
            BLAST_FURNACE = block("blast_furnace", Blocks.BLAST_FURNACE), SMOKER = block("smoker", Blocks.SMOKER),
            ANVIL = block("anvil", Blocks.ANVIL), CHIPPED_ANVIL = block("chipped_anvil", Blocks.CHIPPED_ANVIL),
            DAMAGED_ANVIL = block("damaged_anvil", Blocks.DAMAGED_ANVIL), GRINDSTONE = block("grindstone", Blocks.GRINDSTONE),
            STONECUTTER = block("stonecutter", Blocks.STONECUTTER), SMITHING_TABLE = block("smithing_table", Blocks.SMITHING_TABLE),
            LOOM = block("loom", Blocks.LOOM), CARTOGRAPHY_TABLE = block("cartography_table", Blocks.CARTOGRAPHY_TABLE);

    private static Item item(String id) { return new Item(id, 64, null); }
    private static Item block(String id, Block block) { return new BlockItem(id, block); }
}
