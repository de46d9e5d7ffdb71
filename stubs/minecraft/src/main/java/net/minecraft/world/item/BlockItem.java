package net.minecraft.world.item;

import net.minecraft.world.level.block.Block;

// Stand-in: Minecraft's BlockItem.
public class BlockItem extends Item {
    private final Block block;
    /**
     * Stack size is fixed at 64 here; the game's BlockItem takes it from its Item.Properties.
     */
    public BlockItem(String id, Block block) { super(id, 64, null); this.block = block; }
    public Block getBlock() { return block; }
}
