/** Stand-in for Forge's EventBus: a listener hears the event type its Consumer takes. */
package net.minecraftforge.eventbus;

import java.util.*;
import java.util.function.*;

import net.jodah.typetools.*;
import net.minecraftforge.eventbus.api.*;

public class EventBus implements IEventBus {
  private final List<Map.Entry<Class<?>, Consumer<Event>>> listeners = new ArrayList<>();
  @Override @SuppressWarnings("unchecked")
  public <T extends Event> void addListener(Consumer<T> listener) {
    Class<?> type = TypeResolver.resolveRawArgument(Consumer.class, listener.getClass());
    if (type == TypeResolver.Unknown.class) {
      throw new IllegalArgumentException("Cannot tell which event " + listener + " listens to");
    }
    listeners.add(Map.entry(type, (Consumer<Event>) listener));
  }

  /**
   * Runs listeners in the order added; unlike Forge, there are no priorities, no cancelling and no
   * boolean result.
   */
  @Override public void post(Event event) {
    for (Map.Entry<Class<?>, Consumer<Event>> listener : listeners) {
      if (listener.getKey().isInstance(event)) { listener.getValue().accept(event); }
    }
  }
}
