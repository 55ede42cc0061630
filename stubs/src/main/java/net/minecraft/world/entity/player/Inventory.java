/** Stand-in for Minecraft's Inventory. */
package net.minecraft.world.entity.player;

import net.minecraft.core.*;
import net.minecraft.world.*;
import net.minecraft.world.item.*;

public class Inventory implements Container {
  public final NonNullList<ItemStack> f_35974_ = NonNullList.m_122779_();
  public int f_35977_;
  public final Player f_35978_;

  public Inventory(Player player) {
    this.f_35978_ = player;
    // Main slots only; the game also has four armor and one offhand slot.
    for (int i = 0; i < 36; i++) { f_35974_.add(ItemStack.f_41583_); }
  }

  public ItemStack m_36056_() { return f_35974_.get(f_35977_); }
  @Override public int m_6643_() { return f_35974_.size(); }
  @Override public ItemStack m_8020_(int slot) { return f_35974_.get(slot); }
  @Override public void m_6836_(int slot, ItemStack stack) { f_35974_.set(slot, stack); }

  /** The stand-in writes no save files to mark. */
  @Override public void m_6596_() {
  }

  public void m_150079_(ItemStack stack) {
    for (int pass = 0; pass < 2 && !stack.m_41619_(); pass++) {
      for (int i = 0; i < f_35974_.size() && !stack.m_41619_(); i++) {
        ItemStack there = f_35974_.get(i);
        if (pass == 0 && !there.m_41619_() && ItemStack.m_150942_(there, stack)) {
          int moved = Math.min(stack.m_41613_(), there.m_41741_() - there.m_41613_());
          there.m_41769_(moved);
          stack.m_41774_(moved);
        } else if (pass == 1 && there.m_41619_()) {
          f_35974_.set(i, stack.m_41777_());
          stack.m_41764_(0);
        }
      }
    }
    // Only printed; the game drops the remainder into the world.
    if (!stack.m_41619_()) { System.out.println("dropped " + stack); }
  }
}
