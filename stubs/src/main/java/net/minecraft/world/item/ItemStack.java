/** Stand-in for Minecraft's ItemStack: an item and a count (no NBT tag). */
package net.minecraft.world.item;

import net.minecraft.core.registries.*;
import net.minecraft.nbt.*;
import net.minecraft.resources.*;
import net.minecraft.world.level.*;

public final class ItemStack {
  public static final ItemStack f_41583_ = new ItemStack(null, 0);
  private final Item item;
  private int count;
  public ItemStack(ItemLike item) { this(item, 1); }

  public ItemStack(ItemLike item, int count) {
    this.item = item == null ? null : item.m_5456_();
    this.count = count;
  }

  public boolean m_41619_() { return this == f_41583_ || item == null || count <= 0; }
  /**
   * Can return null or the item of a zero-count stack, where the game returns air for any empty
   * stack.
   */
  public Item m_41720_() { return item; }
  public int m_41613_() { return m_41619_() ? 0 : count; }
  public void m_41764_(int count) { this.count = count; }
  public void m_41769_(int amount) { m_41764_(count + amount); }
  public void m_41774_(int amount) { m_41764_(count - amount); }
  public ItemStack m_41777_() { return m_41619_() ? f_41583_ : new ItemStack(item, count); }
  public ItemStack m_255036_(int count) { return m_41619_() ? f_41583_ : new ItemStack(item, count); }
  public int m_41741_() { return item == null ? 64 : item.maxStackSize; }

  /** Same item, whatever the counts (the stand-in's stacks have no tags to compare). */
  public static boolean m_150942_(ItemStack a, ItemStack b) { return a.m_41720_() == b.m_41720_(); }

  public CompoundTag m_41739_(CompoundTag tag) {
    tag.m_128359_("id", String.valueOf(BuiltInRegistries.f_257033_.m_7981_(item)));
    tag.m_128344_("Count", (byte) count);
    return tag;
  }

  public static ItemStack m_41712_(CompoundTag tag) {
    Item item = BuiltInRegistries.f_257033_.m_7745_(new ResourceLocation(tag.m_128461_("id")));
    return item == null ? f_41583_ : new ItemStack(item, tag.m_128445_("Count"));
  }

  @Override public String toString() { return m_41619_() ? "empty" : count + " " + item; }
}
