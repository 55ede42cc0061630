/** Stand-in for Forge's ModContainer. */
package net.minecraftforge.fml;

import java.util.*;

import net.minecraftforge.eventbus.*;
import net.minecraftforge.eventbus.api.*;
import net.minecraftforge.fml.config.*;

public class ModContainer {
  private final String modId;
  private final IEventBus eventBus = new EventBus();
  public final Map<ModConfig.Type, ModConfig> configs = new EnumMap<>(ModConfig.Type.class);
  public ModContainer(String modId) { this.modId = modId; }
  public String getModId() { return modId; }
  public IEventBus getEventBus() { return eventBus; }
  public void addConfig(ModConfig config) { configs.put(config.getType(), config); }
}
