/** Stand-in for Minecraft's CompoundTag. */
package net.minecraft.nbt;

import java.util.*;
import java.util.stream.*;

public class CompoundTag implements Tag {
  private final Map<String, Object> values = new LinkedHashMap<>();

  /**
   * Returns the new tag, not the previous one as in the game.
   */
  public Tag m_128365_(String key, Tag value) {
    values.put(key, value);
    return value;
  }

  public void m_128405_(String key, int value) { values.put(key, value); }
  public void m_128344_(String key, byte value) { values.put(key, value); }
  public void m_128359_(String key, String value) { values.put(key, value); }
  public boolean m_128441_(String key) { return values.containsKey(key); }
  public int m_128451_(String key) { return values.get(key) instanceof Number n ? n.intValue() : 0; }
  public byte m_128445_(String key) { return values.get(key) instanceof Number n ? n.byteValue() : 0; }
  public String m_128461_(String key) { return values.get(key) instanceof String s ? s : ""; }

  public CompoundTag m_128469_(String key) {
    return values.get(key) instanceof CompoundTag tag ? tag : new CompoundTag();
  }

  /**
   * Ignores type, which the game checks against the elements.
   */
  public ListTag m_128437_(String key, int type) {
    return values.get(key) instanceof ListTag list ? list : new ListTag();
  }

  @Override public String toString() {
    return values.entrySet().stream().map(e -> e.getKey() + ":" + (e.getValue() instanceof String s ? '"' + s + '"'
        : e.getValue() instanceof Byte b ? b + "b" : e.getValue())).collect(Collectors.joining(",", "{", "}"));
  }
}
