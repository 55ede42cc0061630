/** Stand-in for Forge's ItemStackHandler. */
package net.minecraftforge.items;

import java.util.*;

import net.minecraft.nbt.*;
import net.minecraft.world.item.*;

public class ItemStackHandler implements IItemHandlerModifiable {
  protected List<ItemStack> stacks;
  /**
   * This ArrayList accepts null stacks, while Forge's NonNullList rejects them.
   */
  public ItemStackHandler(int size) { this.stacks = new ArrayList<>(Collections.nCopies(size, ItemStack.f_41583_)); }
  @Override public int getSlots() { return stacks.size(); }
  /**
   * An out-of-range slot throws the list's IndexOutOfBoundsException here; Forge checks first and
   * throws a RuntimeException naming the valid range.
   */
  @Override public ItemStack getStackInSlot(int slot) { return stacks.get(slot); }
  @Override public void setStackInSlot(int slot, ItemStack stack) {
    stacks.set(slot, stack);
    onContentsChanged(slot);
  }

  @Override public ItemStack insertItem(int slot, ItemStack stack, boolean simulate) {
    if (stack.m_41619_()) { return ItemStack.f_41583_; }
    ItemStack there = stacks.get(slot);
    if (!isItemValid(slot, stack) || !there.m_41619_() && !ItemStack.m_150942_(there, stack)) { return stack; }
    int room = Math.min(getSlotLimit(slot), stack.m_41741_()) - there.m_41613_();
    int moved = Math.min(room, stack.m_41613_());
    if (moved <= 0) { return stack; }
    if (!simulate) {
      stacks.set(slot, stack.m_255036_(there.m_41613_() + moved));
      onContentsChanged(slot);
    }
    return moved == stack.m_41613_() ? ItemStack.f_41583_ : stack.m_255036_(stack.m_41613_() - moved);
  }

  @Override public ItemStack extractItem(int slot, int amount, boolean simulate) {
    ItemStack there = stacks.get(slot);
    int taken = Math.min(amount, Math.min(there.m_41613_(), there.m_41741_()));
    if (taken <= 0) { return ItemStack.f_41583_; }
    if (!simulate) {
      stacks.set(slot, taken == there.m_41613_() ? ItemStack.f_41583_ : there.m_255036_(there.m_41613_() - taken));
      onContentsChanged(slot);
    }
    return there.m_255036_(taken);
  }

  @Override public int getSlotLimit(int slot) { return 64; }
  @Override public boolean isItemValid(int slot, ItemStack stack) { return true; }

  protected void onContentsChanged(int slot) {
  }

  public CompoundTag serializeNBT() {
    ListTag items = new ListTag();
    for (int slot = 0; slot < stacks.size(); slot++) {
      if (!stacks.get(slot).m_41619_()) {
        CompoundTag item = new CompoundTag();
        item.m_128405_("Slot", slot);
        items.add(stacks.get(slot).m_41739_(item));
      }
    }
    CompoundTag tag = new CompoundTag();
    tag.m_128365_("Items", items);
    tag.m_128405_("Size", stacks.size());
    return tag;
  }

  /**
   * Unlike Forge, no onLoad hook is called after reading.
   */
  public void deserializeNBT(CompoundTag tag) {
    int size = tag.m_128441_("Size") ? tag.m_128451_("Size") : stacks.size();
    stacks = new ArrayList<>(Collections.nCopies(size, ItemStack.f_41583_));
    ListTag items = tag.m_128437_("Items", 10);
    for (int i = 0; i < items.size(); i++) {
      CompoundTag item = items.m_128728_(i);
      int slot = item.m_128451_("Slot");
      if (slot >= 0 && slot < size) { stacks.set(slot, ItemStack.m_41712_(item)); }
    }
  }
}
