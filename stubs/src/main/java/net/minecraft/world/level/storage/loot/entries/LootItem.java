/** Stand-in for Minecraft's LootItem. */
package net.minecraft.world.level.storage.loot.entries;

import com.google.gson.*;

import net.minecraft.core.registries.*;
import net.minecraft.world.level.*;
import net.minecraft.world.level.storage.loot.functions.*;

public class LootItem {

  public static Builder m_79579_(ItemLike item) { return new Builder(item); }

  public static class Builder {
    public final JsonObject json = new JsonObject();
    private final JsonArray functions = new JsonArray();

    Builder(ItemLike item) {
      json.addProperty("type", "minecraft:item");
      json.addProperty("name", String.valueOf(BuiltInRegistries.f_257033_.m_7981_(item.m_5456_())));
      // An empty functions array is written too, while Minecraft leaves it out when there are no
      // functions.
      json.add("functions", functions);
    }

    public Builder m_79078_(CopyNbtFunction.Builder function) {
      functions.add(function.json);
      return this;
    }
  }
}
