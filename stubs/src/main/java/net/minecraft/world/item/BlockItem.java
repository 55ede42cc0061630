/** Stand-in for Minecraft's BlockItem: registered under its block's id, which is how the block finds it. */
package net.minecraft.world.item;

import net.minecraft.world.level.block.*;

public class BlockItem extends Item {
  public BlockItem(Block block, Properties properties) { super(properties); }
}
