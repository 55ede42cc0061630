/** Stand-in for Forge's ModConfig. */
package net.minecraftforge.fml.config;

import java.util.*;

import net.minecraftforge.common.*;
import net.minecraftforge.fml.*;

public class ModConfig {
  private final Type type;
  private final ForgeConfigSpec spec;
  private final String fileName;

  public ModConfig(Type type, ForgeConfigSpec spec, ModContainer container) {
    this.type = type;
    this.spec = spec;
    this.fileName = container.getModId() + "-" + type.name().toLowerCase(Locale.ROOT) + ".toml";
  }

  public Type getType() { return type; }
  public ForgeConfigSpec getSpec() { return spec; }
  public String getFileName() { return fileName; }

  public enum Type {
    COMMON, CLIENT, SERVER
  }
}
