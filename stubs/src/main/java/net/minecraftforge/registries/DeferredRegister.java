/** Stand-in for Forge's DeferredRegister. */
package net.minecraftforge.registries;

import java.util.*;
import java.util.function.*;

import net.minecraft.core.*;
import net.minecraft.resources.*;
import net.minecraftforge.eventbus.api.*;

public class DeferredRegister<T> {
  private final ResourceKey<? extends Registry<T>> registryKey;
  private final String modId;
  private final Map<RegistryObject<T>, Supplier<? extends T>> entries = new LinkedHashMap<>();

  private DeferredRegister(ResourceKey<? extends Registry<T>> registryKey, String modId) {
    this.registryKey = registryKey;
    this.modId = modId;
  }

  public static <B> DeferredRegister<B> create(ResourceKey<? extends Registry<B>> key, String modId) {
    return new DeferredRegister<>(key, modId);
  }

  @SuppressWarnings("unchecked")
  public <I extends T> RegistryObject<I> register(String name, Supplier<? extends I> supplier) {
    RegistryObject<I> holder = new RegistryObject<>(new ResourceLocation(modId, name));
    entries.put((RegistryObject<T>) holder, supplier);
    return holder;
  }

  public void register(IEventBus bus) { bus.addListener(this::addEntries); }

  private void addEntries(RegisterEvent event) {
    if (!event.getRegistryKey().equals(registryKey)) { return; }
    entries.forEach((holder, supplier) -> {
      T value = supplier.get();
      event.register(registryKey, holder.getId(), () -> value);
      holder.value = value;
    });
  }

  /**
   * Returns a snapshot copy, while Forge returns a live read-only view.
   */
  public Collection<RegistryObject<T>> getEntries() {
    return Collections.unmodifiableCollection(new ArrayList<>(entries.keySet()));
  }
}
