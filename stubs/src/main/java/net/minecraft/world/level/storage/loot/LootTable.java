/** Stand-in for Minecraft's LootTable. */
package net.minecraft.world.level.storage.loot;

import com.google.gson.*;

public class LootTable {

  public static Builder m_79147_() { return new Builder(); }

  public static class Builder {
    public final JsonObject json = new JsonObject();
    private final JsonArray pools = new JsonArray();

    Builder() { json.add("pools", pools); }

    public Builder m_79161_(LootPool.Builder pool) {
      pools.add(pool.json);
      return this;
    }
  }
}
