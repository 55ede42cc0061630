/** Stand-in for Minecraft's LootTableProvider: writes data/<ns>/loot_tables/<path>.json. */
package net.minecraft.data.loot;

import com.google.gson.*;

import java.io.*;
import java.nio.charset.*;
import java.util.*;
import java.util.concurrent.*;
import java.util.function.*;

import net.minecraft.data.*;
import net.minecraft.resources.*;
import net.minecraft.world.level.storage.loot.parameters.*;

public class LootTableProvider implements DataProvider {
  private final PackOutput output;
  private final Set<ResourceLocation> requiredTables;
  private final List<SubProviderEntry> subProviders;

  public LootTableProvider(PackOutput output, Set<ResourceLocation> requiredTables, List<SubProviderEntry> subProviders) {
    this.output = output;
    this.requiredTables = requiredTables;
    this.subProviders = subProviders;
  }

  @Override public CompletableFuture<?> m_213708_(CachedOutput cache) {
    Set<ResourceLocation> missing = new HashSet<>(requiredTables);
    for (SubProviderEntry entry : subProviders) {
      entry.provider().get().m_245126_((id, builder) -> {
        JsonObject table = new JsonObject();
        table.addProperty("type", "minecraft:" + entry.paramSet().name());
        // Only the builder's pools are copied, with no validation of conditions or parameters,
        // unlike the game's provider, which validates every table and also writes table-level
        // functions.
        table.add("pools", builder.json.get("pools"));
        table.addProperty("random_sequence", id.toString());
        String json = new GsonBuilder().setPrettyPrinting().create().toJson(table) + "\n";
        try {
          cache.m_213871_(output.m_245114_().resolve("data/" + id.m_135827_() + "/loot_tables/"
              + id.m_135815_() + ".json"), json.getBytes(StandardCharsets.UTF_8));
        } catch (IOException e) { throw new UncheckedIOException(e); }
        missing.remove(id);
      });
    }
    if (!missing.isEmpty()) { throw new IllegalStateException("Missing built-in tables: " + missing); }
    return CompletableFuture.completedFuture(null);
  }

  public record SubProviderEntry(Supplier<LootTableSubProvider> provider, LootContextParamSet paramSet) {
  }
}
