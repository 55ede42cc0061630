/** Stand-in for Minecraft's Items: the vanilla items the mod needs. */
package net.minecraft.world.item;

import net.minecraft.core.*;
import net.minecraft.core.registries.*;
import net.minecraft.resources.*;

/**
 * Registers only six of Minecraft's many vanilla items.
 */
public final class Items {
  public static final Item f_42415_ = register("diamond");

  static {
    for (String id : new String[] {"copper_ingot", "iron_ingot", "gold_ingot", "netherite_ingot", "stick"}) {
      register(id);
    }
  }

  private Items() {}

  private static Item register(String id) {
    return Registry.m_122965_(BuiltInRegistries.f_257033_, new ResourceLocation(id), new Item(new Item.Properties()));
  }
}
