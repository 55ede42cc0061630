/** Stand-in for Minecraft's DataGenerator. */
package net.minecraft.data;

import java.io.*;
import java.nio.file.*;
import java.util.*;

public class DataGenerator {
  private final PackOutput output;
  private final List<DataProvider> providers = new ArrayList<>();
  public DataGenerator(Path outputFolder) { this.output = new PackOutput(outputFolder); }
  public PackOutput getPackOutput() { return output; }

  public <T extends DataProvider> T addProvider(boolean run, T provider) {
    if (run) { providers.add(provider); }
    return provider;
  }

  public void m_123917_() throws IOException {
    // Always writes, unlike the game's generator, whose hash cache skips unchanged files.
    CachedOutput files = (path, data) -> {
      Files.createDirectories(path.getParent());
      Files.write(path, data);
    };
    for (DataProvider provider : providers) { provider.m_213708_(files).join(); }
  }
}
