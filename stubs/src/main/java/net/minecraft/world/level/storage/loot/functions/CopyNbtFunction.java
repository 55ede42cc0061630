/** Stand-in for Minecraft's CopyNbtFunction. */
package net.minecraft.world.level.storage.loot.functions;

import com.google.gson.*;

import net.minecraft.world.level.storage.loot.providers.nbt.*;

public class CopyNbtFunction {

  public static Builder m_165180_(ContextNbtProvider source) { return new Builder(source); }

  public static class Builder {
    public final JsonObject json = new JsonObject();
    private final JsonArray ops = new JsonArray();

    Builder(ContextNbtProvider source) {
      json.addProperty("function", "minecraft:copy_nbt");
      json.addProperty("source", source.name());
      json.add("ops", ops);
    }

    public Builder m_80279_(String source, String target) {
      JsonObject op = new JsonObject();
      op.addProperty("source", source);
      op.addProperty("target", target);
      op.addProperty("op", "replace");
      ops.add(op);
      return this;
    }
  }
}
