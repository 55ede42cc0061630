/** Stand-in for Minecraft's Item. */
package net.minecraft.world.item;

import net.minecraft.core.registries.*;
import net.minecraft.world.level.*;

public class Item implements ItemLike {
  final int maxStackSize;
  public Item(Properties properties) { this.maxStackSize = properties.maxStackSize; }
  @Override public Item m_5456_() { return this; }
  @Override public String toString() { return String.valueOf(BuiltInRegistries.f_257033_.m_7981_(this)); }

  public static class Properties {
    private int maxStackSize = 64;

    /** A damageable item does not stack (wear is not tracked). */
    public Properties m_41503_(int durability) {
      this.maxStackSize = 1;
      return this;
    }
  }
}
