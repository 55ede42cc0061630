/** Stand-in for Minecraft's ParticleTypes. */
package net.minecraft.core.particles;

public final class ParticleTypes {
  public static final ParticleType<ItemParticleOption> f_123752_ = new ParticleType<>("item");
  public static final ParticleType<?> f_123797_ = new ParticleType<>("crit");
  public static final ParticleType<?> f_123810_ = new ParticleType<>("end_rod");

  private ParticleTypes() {}
}
