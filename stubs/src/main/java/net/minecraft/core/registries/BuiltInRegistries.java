/** Stand-in for Minecraft's BuiltInRegistries. */
package net.minecraft.core.registries;

import net.minecraft.core.*;
import net.minecraft.world.inventory.*;
import net.minecraft.world.item.*;
import net.minecraft.world.item.crafting.*;
import net.minecraft.world.level.block.*;
import net.minecraft.world.level.block.entity.*;

public final class BuiltInRegistries {
  /**
   * These start empty, unlike the game's, which already hold all vanilla content.
   */
  public static final Registry<Block> f_256975_ = new Registry<>();
  public static final Registry<Item> f_257033_ = new Registry<>();
  public static final Registry<BlockEntityType<?>> f_257049_ = new Registry<>();
  public static final Registry<MenuType<?>> f_256818_ = new Registry<>();
  public static final Registry<RecipeType<?>> f_256990_ = new Registry<>();
  public static final Registry<RecipeSerializer<?>> f_256769_ = new Registry<>();
  public static final Registry<CreativeModeTab> f_279662_ = new Registry<>();
  private BuiltInRegistries() {}
}
