/** Stand-in for Minecraft's GsonHelper. */
package net.minecraft.util;

import com.google.gson.*;

public final class GsonHelper {
  private GsonHelper() {}

  public static int m_13824_(JsonObject json, String key, int fallback) {
    return json.has(key) ? json.get(key).getAsInt() : fallback;
  }

  public static JsonObject m_13930_(JsonObject json, String key) {
    return required(json, key, "JsonObject").getAsJsonObject();
  }

  public static JsonArray m_13933_(JsonObject json, String key) {
    return required(json, key, "JsonArray").getAsJsonArray();
  }

  private static JsonElement required(JsonObject json, String key, String type) {
    JsonElement element = json.get(key);
    // A wrong-kind value also reports Missing, where the game reports Expected ... to be a ....
    boolean fits = element != null && (type.equals("JsonArray") ? element.isJsonArray() : element.isJsonObject());
    if (!fits) { throw new JsonSyntaxException("Missing " + key + ", expected to find a " + type); }
    return element;
  }
}
