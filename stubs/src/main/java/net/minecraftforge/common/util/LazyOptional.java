/** Stand-in for Forge's LazyOptional. */
package net.minecraftforge.common.util;

import java.util.*;
import java.util.function.*;

public class LazyOptional<T> {
  private static final LazyOptional<Void> EMPTY = new LazyOptional<>(null);
  private final Supplier<T> supplier;
  private T value;
  private LazyOptional(Supplier<T> supplier) { this.supplier = supplier; }

  public static <T> LazyOptional<T> of(Supplier<T> supplier) {
    return supplier == null ? empty() : new LazyOptional<>(supplier);
  }

  @SuppressWarnings("unchecked")
  public static <T> LazyOptional<T> empty() { return (LazyOptional<T>) EMPTY; }
  @SuppressWarnings("unchecked")
  public <X> LazyOptional<X> cast() { return (LazyOptional<X>) this; }

  public Optional<T> resolve() {
    // A supplier that returns null gives empty here and is called again next time, whereas Forge
    // throws IllegalStateException.
    if (value == null && supplier != null) { value = supplier.get(); }
    return Optional.ofNullable(value);
  }
}
