/** Stand-in for Forge's GatherDataEvent. */
package net.minecraftforge.data.event;

import java.util.concurrent.*;

import net.minecraft.core.*;
import net.minecraft.data.*;
import net.minecraftforge.eventbus.api.*;

public class GatherDataEvent extends Event {
  private final DataGenerator generator;
  private final CompletableFuture<HolderLookup.Provider> lookupProvider;

  public GatherDataEvent(DataGenerator generator, CompletableFuture<HolderLookup.Provider> lookupProvider) {
    this.generator = generator;
    this.lookupProvider = lookupProvider;
  }

  public DataGenerator getGenerator() { return generator; }
  public CompletableFuture<HolderLookup.Provider> getLookupProvider() { return lookupProvider; }
}
