/** Stand-in for Minecraft's Ingredient: item entries, no tags. */
package net.minecraft.world.item.crafting;

import com.google.gson.*;

import java.util.*;
import java.util.function.*;

import net.minecraft.core.registries.*;
import net.minecraft.network.*;
import net.minecraft.resources.*;
import net.minecraft.world.item.*;
import net.minecraft.world.level.*;

public class Ingredient implements Predicate<ItemStack> {
  private final List<Item> items;
  private Ingredient(List<Item> items) { this.items = items; }

  public static Ingredient m_43929_(ItemLike... items) {
    return new Ingredient(Arrays.stream(items).map(ItemLike::m_5456_).toList());
  }

  /**
   * Accepts only a single object with an item key, while Minecraft also takes arrays and tag
   * entries.
   */
  public static Ingredient m_43917_(JsonElement json) { return new Ingredient(List.of(item(json.getAsJsonObject()))); }

  static Item item(JsonObject json) {
    if (!json.has("item")) { throw new JsonSyntaxException("Expected item to be an item id"); }
    String id = json.get("item").getAsString();
    Item item = BuiltInRegistries.f_257033_.m_7745_(new ResourceLocation(id));
    if (item == null) { throw new JsonSyntaxException("Unknown item '" + id + "'"); }
    return item;
  }

  @Override public boolean test(ItemStack stack) {
    // An empty ingredient never matches here, while Minecraft's empty ingredient matches an empty
    // stack.
    return stack != null && !stack.m_41619_() && items.contains(stack.m_41720_());
  }

  public void m_43923_(FriendlyByteBuf buf) {
    buf.m_130130_(items.size());
    items.forEach(item -> buf.m_130055_(new ItemStack(item)));
  }

  public static Ingredient m_43940_(FriendlyByteBuf buf) {
    List<Item> items = new ArrayList<>();
    for (int i = buf.m_130242_(); i > 0; i--) { items.add(buf.m_130267_().m_41720_()); }
    return new Ingredient(items);
  }
}
