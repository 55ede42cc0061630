/** Stand-in for Minecraft's CreativeModeTab. */
package net.minecraft.world.item;

import java.util.*;
import java.util.function.*;

import net.minecraft.network.chat.*;
import net.minecraft.world.level.*;

public class CreativeModeTab {
  private final Component title;
  private final Supplier<ItemStack> icon;
  private final DisplayItemsGenerator generator;
  private final List<ItemStack> displayItems = new ArrayList<>();

  private CreativeModeTab(Builder builder) {
    this.title = builder.title;
    this.icon = builder.icon;
    this.generator = builder.generator;
  }

  public static Builder builder() { return new Builder(); }
  public Component m_40786_() { return title; }
  /**
   * Calls the supplier on each call; the game keeps the first result.
   */
  public ItemStack m_40787_() { return icon.get(); }

  public void m_269498_(ItemDisplayParameters parameters) {
    displayItems.clear();
    // Duplicates are kept here, whereas the game throws on an item added twice to a tab.
    generator.m_257865_(parameters, item -> displayItems.add(new ItemStack(item)));
  }

  public Collection<ItemStack> m_260957_() { return displayItems; }

  public record ItemDisplayParameters() {
  }

  public interface Output {
    void m_246326_(ItemLike item);
  }

  public interface DisplayItemsGenerator {
    void m_257865_(ItemDisplayParameters parameters, Output output);
  }

  public static class Builder {
    private Component title;
    private Supplier<ItemStack> icon = () -> ItemStack.f_41583_;
    private DisplayItemsGenerator generator = (parameters, output) -> { };

    public Builder m_257941_(Component title) {
      this.title = title;
      return this;
    }

    public Builder m_257737_(Supplier<ItemStack> icon) {
      this.icon = icon;
      return this;
    }

    public Builder m_257501_(DisplayItemsGenerator generator) {
      this.generator = generator;
      return this;
    }

    public CreativeModeTab m_257652_() { return new CreativeModeTab(this); }
  }
}
