/** Stand-in for Minecraft's SimpleContainer. */
package net.minecraft.world;

import java.util.*;

import net.minecraft.world.item.*;

public class SimpleContainer implements Container {
  private final ItemStack[] items;

  public SimpleContainer(int size) {
    this.items = new ItemStack[size];
    Arrays.fill(items, ItemStack.f_41583_);
  }

  public SimpleContainer(ItemStack... items) { this.items = items.clone(); }
  @Override public int m_6643_() { return items.length; }
  @Override public ItemStack m_8020_(int slot) {
    return slot >= 0 && slot < items.length ? items[slot] : ItemStack.f_41583_;
  }

  /**
   * No clamping here; the game cuts the stack to the container's max stack size.
   */
  @Override public void m_6836_(int slot, ItemStack stack) {
    items[slot] = stack;
    m_6596_();
  }

  /** Nothing listens for changes here. */
  @Override public void m_6596_() {
  }
}
