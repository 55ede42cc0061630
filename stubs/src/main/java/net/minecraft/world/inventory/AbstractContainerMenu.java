/** Stand-in for Minecraft's AbstractContainerMenu. */
package net.minecraft.world.inventory;

import net.minecraft.core.*;
import net.minecraft.world.entity.player.*;
import net.minecraft.world.item.*;

public abstract class AbstractContainerMenu {
  public final NonNullList<Slot> f_38839_ = NonNullList.m_122779_();
  public final int f_38840_;
  private final MenuType<?> menuType;

  protected AbstractContainerMenu(MenuType<?> menuType, int containerId) {
    this.menuType = menuType;
    this.f_38840_ = containerId;
  }

  /**
   * A menu built with a null type returns null here, whereas Minecraft's menu throws
   * UnsupportedOperationException.
   */
  public MenuType<?> m_6772_() { return menuType; }

  protected Slot m_38897_(Slot slot) {
    slot.f_40219_ = f_38839_.size();
    f_38839_.add(slot);
    return slot;
  }

  /** Nothing to sync: the stand-in's client menu reads the same block entity. */
  protected void m_38884_(ContainerData data) {
  }

  public Slot m_38853_(int index) { return f_38839_.get(index); }
  public abstract ItemStack m_7648_(Player player, int index);
  public abstract boolean m_6875_(Player player);

  /** Onto stacks of the same item first, then into the first empty slot that takes it. */
  protected boolean m_38903_(ItemStack stack, int start, int end, boolean reverse) {
    boolean moved = false;
    for (int pass = 0; pass < 2; pass++) {
      for (int i = 0; i < end - start && !stack.m_41619_(); i++) {
        Slot slot = f_38839_.get(reverse ? end - 1 - i : start + i);
        ItemStack there = slot.m_7993_();
        boolean fits = pass == 0 ? !there.m_41619_() && ItemStack.m_150942_(there, stack)
            : there.m_41619_() && slot.m_5857_(stack);
        int count = fits ? Math.min(stack.m_41613_(), slot.m_5866_(stack) - there.m_41613_()) : 0;
        if (count <= 0) { continue; }
        if (pass == 0) {
          there.m_41769_(count);
          slot.m_6654_();
        } else {
          slot.m_5852_(stack.m_255036_(count));
        }
        stack.m_41774_(count);
        moved = true;
        if (pass == 1) { break; }
      }
    }
    return moved;
  }
}
