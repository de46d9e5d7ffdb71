package net.minecraft.world.level.block;

// Stand-in: Minecraft's Blocks: the workstations.
public final class Blocks {
    public static final Block CRAFTING_TABLE = new Block(), FURNACE = new Block(), BLAST_FURNACE = new Block(), SMOKER = new Block(),
            ANVIL = new Block(), CHIPPED_ANVIL = new Block(), DAMAGED_ANVIL = new Block(), GRINDSTONE = new Block(),
            STONECUTTER = new Block(), SMITHING_TABLE = new Block(), LOOM = new Block(), CARTOGRAPHY_TABLE = new Block();
}
