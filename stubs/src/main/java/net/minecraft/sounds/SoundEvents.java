/** Stand-in for Minecraft's SoundEvents. */
package net.minecraft.sounds;

import net.minecraft.resources.*;

public final class SoundEvents {
  public static final SoundEvent f_11671_ = sound("block.anvil.use");
  public static final SoundEvent f_12311_ = sound("block.piston.contract");
  public static final SoundEvent f_12065_ = sound("block.metal.place");
  public static final SoundEvent f_12019_ = sound("entity.item.pickup");
  private SoundEvents() {}
  private static SoundEvent sound(String name) { return new SoundEvent(new ResourceLocation(name)); }
}
