/** Stand-in for Minecraft's LootPool. */
package net.minecraft.world.level.storage.loot;

import com.google.gson.*;

import net.minecraft.world.level.storage.loot.entries.*;
import net.minecraft.world.level.storage.loot.predicates.*;
import net.minecraft.world.level.storage.loot.providers.number.*;

public class LootPool {

  public static Builder m_79043_() { return new Builder(); }

  public static class Builder {
    public final JsonObject json = new JsonObject();
    private final JsonArray entries = new JsonArray();
    private final JsonArray conditions = new JsonArray();

    Builder() {
      json.addProperty("rolls", 1.0f);
      json.addProperty("bonus_rolls", 0.0f);
      json.add("entries", entries);
      // An empty conditions array is written even when there are no conditions, while Minecraft's
      // serializer leaves it out.
      json.add("conditions", conditions);
    }

    public Builder m_165133_(ConstantValue rolls) {
      json.addProperty("rolls", rolls.value());
      return this;
    }

    public Builder m_79076_(LootItem.Builder entry) {
      entries.add(entry.json);
      return this;
    }

    public Builder m_79080_(ExplosionCondition condition) {
      conditions.add(condition.json);
      return this;
    }
  }
}
