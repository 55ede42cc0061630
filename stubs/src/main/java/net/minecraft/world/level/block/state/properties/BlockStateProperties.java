/** Stand-in for Minecraft's BlockStateProperties. */
package net.minecraft.world.level.block.state.properties;

public final class BlockStateProperties {
  public static final BooleanProperty f_61443_ = BooleanProperty.m_61465_("lit");
  private BlockStateProperties() {}
}
