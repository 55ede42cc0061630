/** Stand-in for Minecraft's ParticleType: a named kind of particle, itself the options of a simple one. */
package net.minecraft.core.particles;

public record ParticleType<T extends ParticleOptions>(String name) implements ParticleOptions {
  @Override public String toString() { return "minecraft:" + name; }
}
