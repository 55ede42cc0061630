/** Stand-in for Minecraft's ContextNbtProvider. */
package net.minecraft.world.level.storage.loot.providers.nbt;

public record ContextNbtProvider(String name) {
  public static final ContextNbtProvider f_165562_ = new ContextNbtProvider("block_entity");
}
