/** Stand-in for Minecraft's BlockPos. */
package net.minecraft.core;

public record BlockPos(int m_123341_, int m_123342_, int m_123343_) {

  public BlockPos m_6625_(int distance) { return new BlockPos(m_123341_, m_123342_ - distance, m_123343_); }
  /**
   * Prints as x y z, unlike the game's BlockPos{x=..., y=..., z=...}.
   */
  @Override public String toString() { return m_123341_ + " " + m_123342_ + " " + m_123343_; }
}
