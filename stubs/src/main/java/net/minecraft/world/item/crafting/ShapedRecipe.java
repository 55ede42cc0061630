/** Stand-in for Minecraft's ShapedRecipe. */
package net.minecraft.world.item.crafting;

import com.google.gson.*;

import net.minecraft.util.*;
import net.minecraft.world.item.*;

public final class ShapedRecipe {
  private ShapedRecipe() {}

  public static ItemStack m_151274_(JsonObject json) {
    // Nothing checks that count is at least 1, while Minecraft rejects smaller output counts.
    return new ItemStack(Ingredient.item(json), GsonHelper.m_13824_(json, "count", 1));
  }
}
