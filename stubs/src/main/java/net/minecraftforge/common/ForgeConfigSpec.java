/** Stand-in for Forge's ForgeConfigSpec: int values read from a loaded config; comments are not written. */
package net.minecraftforge.common;

import com.electronwill.nightconfig.core.*;

import java.util.*;
import java.util.function.*;

public class ForgeConfigSpec {
  private final List<IntValue> values;
  private ForgeConfigSpec(List<IntValue> values) { this.values = List.copyOf(values); }

  /** A missing or out-of-range value keeps its default. */
  public void setConfig(UnmodifiableConfig config) {
    for (IntValue v : values) {
      Object read = config.get(v.path);
      v.value = read instanceof Number n && n.longValue() >= v.min && n.longValue() <= v.max ? n.intValue() : v.defaultValue;
    }
  }

  public static class Builder {
    private final List<String> path = new ArrayList<>();
    private final List<IntValue> values = new ArrayList<>();

    public Builder push(String section) { path.add(section); return this; }
    /**
     * Popping with no open section throws IndexOutOfBoundsException here, while Forge throws
     * IllegalArgumentException.
     */
    public Builder pop() { path.remove(path.size() - 1); return this; }
    public Builder comment(String... comment) { return this; }
    public ForgeConfigSpec build() { return new ForgeConfigSpec(values); }

    public IntValue defineInRange(String name, int defaultValue, int min, int max) {
      List<String> valuePath = new ArrayList<>(path);
      valuePath.add(name);
      values.add(new IntValue(valuePath, defaultValue, min, max));
      return values.get(values.size() - 1);
    }
  }

  public static class IntValue implements Supplier<Integer> {
    private final List<String> path;
    private final int defaultValue;
    private final int min;
    private final int max;
    private Integer value;

    private IntValue(List<String> path, int defaultValue, int min, int max) {
      this.path = path;
      this.defaultValue = defaultValue;
      this.min = min;
      this.max = max;
    }

    @Override public Integer get() {
      if (value == null) { throw new IllegalStateException("Config value read before its config was loaded: " + path); }
      return value;
    }
  }
}
