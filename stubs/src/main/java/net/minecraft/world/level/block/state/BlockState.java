/** Stand-in for Minecraft's BlockState. */
package net.minecraft.world.level.block.state;

import java.util.*;
import java.util.stream.*;

import net.minecraft.core.registries.*;
import net.minecraft.world.level.block.*;
import net.minecraft.world.level.block.state.properties.*;

public class BlockState {
  private final Block owner;
  private final Map<Property<?>, Comparable<?>> values;

  public BlockState(Block owner, Map<Property<?>, Comparable<?>> values) {
    this.owner = owner;
    this.values = Collections.unmodifiableMap(values);
  }

  public Block m_60734_() { return owner; }
  public boolean m_60713_(Block block) { return owner == block; }
  public boolean m_60795_() { return owner == Blocks.f_50016_; }
  public int m_60791_() { return owner.properties.lightEmission.applyAsInt(this); }
  public boolean m_61138_(Property<?> property) { return values.containsKey(property); }
  @SuppressWarnings("unchecked")
  public <T extends Comparable<T>> T m_61143_(Property<T> property) {
    if (!values.containsKey(property)) {
      throw new IllegalArgumentException("Cannot get property " + property.m_61708_() + " as it does not exist in " + owner);
    }
    return (T) values.get(property);
  }

  /**
   * Builds a new state on each call and never checks that the value is allowed, while Minecraft
   * checks the value and returns a shared cached state, so equal states there are the same object.
   */
  public <T extends Comparable<T>, V extends T> BlockState m_61124_(Property<T> property, V value) {
    if (!values.containsKey(property)) {
      throw new IllegalArgumentException("Cannot set property " + property.m_61708_() + " as it does not exist in " + owner);
    }
    Map<Property<?>, Comparable<?>> changed = new LinkedHashMap<>(values);
    changed.put(property, value);
    return new BlockState(owner, changed);
  }

  public Map<Property<?>, Comparable<?>> m_61148_() { return values; }
  @Override public String toString() {
    String id = String.valueOf(BuiltInRegistries.f_256975_.m_7981_(owner));
    return values.isEmpty() ? id : values.entrySet().stream().map(e -> e.getKey().m_61708_() + "=" + e.getValue())
        .collect(Collectors.joining(",", id + "[", "]"));
  }
}
