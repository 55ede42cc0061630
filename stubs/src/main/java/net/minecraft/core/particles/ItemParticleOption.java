/** Stand-in for Minecraft's ItemParticleOption. */
package net.minecraft.core.particles;

import net.minecraft.world.item.*;

public record ItemParticleOption(ParticleType<ItemParticleOption> type, ItemStack stack) implements ParticleOptions {
  @Override public String toString() { return type + " " + stack; }
}
