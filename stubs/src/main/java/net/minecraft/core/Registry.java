/** Stand-in for Minecraft's Registry. */
package net.minecraft.core;

import java.util.*;

import net.minecraft.resources.*;

public class Registry<T> implements Iterable<T> {
  private final Map<ResourceLocation, T> byId = new LinkedHashMap<>();
  private final Map<T, ResourceLocation> byValue = new IdentityHashMap<>();

  /**
   * Never frozen here, unlike the game's registries, which refuse late registrations.
   */
  public static <V, T extends V> T m_122965_(Registry<V> registry, ResourceLocation id, T value) {
    if (registry.byId.putIfAbsent(id, value) != null) {
      throw new IllegalStateException("Duplicate registration " + id);
    }
    registry.byValue.put(value, id);
    return value;
  }

  public T m_7745_(ResourceLocation id) { return byId.get(id); }
  public ResourceLocation m_7981_(T value) { return byValue.get(value); }
  @Override public Iterator<T> iterator() { return byId.values().iterator(); }
}
