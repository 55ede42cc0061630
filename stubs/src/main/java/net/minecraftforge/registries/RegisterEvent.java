/** Stand-in for Forge's RegisterEvent. */
package net.minecraftforge.registries;

import java.util.function.*;

import net.minecraft.core.*;
import net.minecraft.resources.*;
import net.minecraftforge.eventbus.api.*;

public class RegisterEvent extends Event {
  private final ResourceKey<? extends Registry<?>> registryKey;
  private final Registry<?> registry;

  public <T> RegisterEvent(ResourceKey<Registry<T>> registryKey, Registry<T> registry) {
    this.registryKey = registryKey;
    this.registry = registry;
  }

  public ResourceKey<? extends Registry<?>> getRegistryKey() { return registryKey; }
  @SuppressWarnings("unchecked")
  public <T> void register(ResourceKey<? extends Registry<T>> key, ResourceLocation name, Supplier<T> valueSupplier) {
    if (registryKey.equals(key)) { Registry.m_122965_((Registry<T>) registry, name, valueSupplier.get()); }
  }
}
