/** Stand-in for Minecraft's AbstractCauldronBlock. */
package net.minecraft.world.level.block;

import net.minecraft.world.level.block.state.*;

public abstract class AbstractCauldronBlock extends Block {
  /**
   * Minecraft's constructor also takes a map of cauldron interactions.
   */
  protected AbstractCauldronBlock(BlockBehaviour.Properties properties) { super(properties); }
}
