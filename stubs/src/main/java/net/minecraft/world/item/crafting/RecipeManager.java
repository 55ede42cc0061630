/** Stand-in for Minecraft's RecipeManager. */
package net.minecraft.world.item.crafting;

import java.util.*;

import net.minecraft.resources.*;
import net.minecraft.world.*;
import net.minecraft.world.level.*;

public class RecipeManager {
  private final Map<ResourceLocation, Recipe<?>> byId = new LinkedHashMap<>();

  public void m_44024_(Iterable<Recipe<?>> recipes) {
    byId.clear();
    // A repeated id quietly replaces the earlier recipe here, while Minecraft throws
    // IllegalStateException on duplicate ids.
    recipes.forEach(recipe -> byId.put(recipe.m_6423_(), recipe));
  }

  public Optional<? extends Recipe<?>> m_44043_(ResourceLocation id) { return Optional.ofNullable(byId.get(id)); }
  @SuppressWarnings("unchecked")
  public <C extends Container, T extends Recipe<C>> Optional<T> m_44015_(RecipeType<T> type, C container, Level level) {
    return byId.values().stream().filter(recipe -> recipe.m_6671_() == type).map(recipe -> (T) recipe)
        .filter(recipe -> recipe.m_5818_(container, level)).findFirst();
  }
}
