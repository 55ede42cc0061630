/** Stand-in for Minecraft's ExplosionCondition. */
package net.minecraft.world.level.storage.loot.predicates;

import com.google.gson.*;

public class ExplosionCondition {
  public final JsonObject json = new JsonObject();
  private ExplosionCondition() { json.addProperty("condition", "minecraft:survives_explosion"); }
  public static ExplosionCondition m_81661_() { return new ExplosionCondition(); }
}
