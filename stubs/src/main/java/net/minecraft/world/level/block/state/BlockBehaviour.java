/** Stand-in for Minecraft's BlockBehaviour: the properties keep only the light level the stand-in shows. */
package net.minecraft.world.level.block.state;

import java.util.function.*;

import net.minecraft.core.*;
import net.minecraft.core.registries.*;
import net.minecraft.resources.*;
import net.minecraft.world.*;
import net.minecraft.world.entity.player.*;
import net.minecraft.world.level.*;
import net.minecraft.world.level.block.*;
import net.minecraft.world.level.material.*;
import net.minecraft.world.phys.*;

public abstract class BlockBehaviour {
  protected final Properties properties;
  protected BlockBehaviour(Properties properties) { this.properties = properties; }

  public InteractionResult m_6227_(BlockState state, Level level, BlockPos pos, Player player,
      InteractionHand hand, BlockHitResult hit) {
    return InteractionResult.PASS;
  }

  public RenderShape m_7514_(BlockState state) { return RenderShape.MODEL; }

  /**
   * Always derived from the block id here, while Minecraft lets the properties change the loot
   * table or remove it.
   */
  public ResourceLocation m_60589_() {
    ResourceLocation id = BuiltInRegistries.f_256975_.m_7981_((Block) this);
    return new ResourceLocation(id.m_135827_(), "blocks/" + id.m_135815_());
  }

  public static class Properties {
    ToIntFunction<BlockState> lightEmission = state -> 0;

    public static Properties m_284310_() { return new Properties(); }
    public Properties m_284180_(MapColor mapColor) { return this; }
    public Properties m_60913_(float destroyTime, float explosionResistance) { return this; }
    public Properties m_60918_(SoundType soundType) { return this; }
    public Properties m_60999_() { return this; }

    public Properties m_60953_(ToIntFunction<BlockState> lightEmission) {
      this.lightEmission = lightEmission;
      return this;
    }
  }
}
